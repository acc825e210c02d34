package com.drarovan.base.serial.xml;

import org.w3c.dom.Element;

/**
 * An exception indicating that an element is missing an expected attribute.
 */
public class MissingXMLAttributeException extends XMLAttributeException {

    /** Serialization ID. */
    private static final long serialVersionUID = -4664423905211135519L;

    /**
     * Constructs the exception.
     * 
     * @param element the element.
     * @param attributeName the attribute name.
     */
    public MissingXMLAttributeException(final Element element, final String attributeName) {

        // The readers throw this for an absent or empty attribute. DOM getAttribute returns an
        // empty string for an absent one, so both cases end up here.
        super(element, attributeName);
    }
}
