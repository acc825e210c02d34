package com.drarovan.base.serial.xml;

import org.w3c.dom.Element;

/**
 * An exception indicating that an attribute of an XML element specifies an invalid integer value.
 */
public class InvalidIntegerValueForXMLAttributeException extends InvalidXMLAttributeException {

    /** Serialization ID. */
    private static final long serialVersionUID = 4022111642450392477L;

    /** A reason for the error. */
    private final String mReason;

    /**
     * Constructs the exception.
     * 
     * @param element the parent element.
     * @param attributeName the attribute name.
     * @param attributeValue the (invalid) attribute value.
     * @param reason a reason for the error.
     */
    public InvalidIntegerValueForXMLAttributeException(final Element element, final String attributeName,
            final String attributeValue, final String reason) {
        // Also thrown for boolean, float and double values in XMLDOMObjectInput, not only for
        // integers.
        super(element, attributeName, attributeValue);

        mReason = reason;
    }

    @Override
    protected Object[] getMessageParams() {
        // The reason follows tag name, attribute name and value as the fourth parameter, keeping
        // the base order so messages can refer to entries by position.
        return new String[] { getElement().getTagName(), getAttributeName(), getAttributeValue(), mReason };
    }
}
