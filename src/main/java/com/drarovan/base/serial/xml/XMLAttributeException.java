package com.drarovan.base.serial.xml;

import com.drarovan.base.serial.SerializationException;

import org.w3c.dom.Element;

/**
 * An abstract base class for an exception indicating that an XML element attribute is in some way
 * invalid.
 */
public abstract class XMLAttributeException extends SerializationException {

    /** The XML element. */
    private final Element mElement;

    /** The name of the attribute. */
    private final String mAttributeName;

    /** Serialization ID. */
    private static final long serialVersionUID = -4664423905211135519L;

    /**
     * Constructor. Sets the element and attribute name.
     * 
     * @param element the element.
     * @param attributeName the name of the attribute.
     */
    protected XMLAttributeException(final Element element, final String attributeName) {

        // The element must be non-null, because getMessageParams reads its tag name.
        mElement = element;
        mAttributeName = attributeName;
    }

    /**
     * Returns the element.
     * 
     * @return the element.
     */
    public Element getElement() {
        return mElement;
    }

    /**
     * Returns the name of the attribute.
     * 
     * @return the name of the attribute.
     */
    public String getAttributeName() {
        return mAttributeName;
    }

    @Override
    protected Object[] getMessageParams() {
        // The tag name comes first and the attribute name second. Subclasses append after these,
        // so this order is the shared prefix of every message.
        return new String[] { mElement.getTagName(), mAttributeName };
    }
}
