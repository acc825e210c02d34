package com.drarovan.base.serial.xml;

import org.w3c.dom.Element;

/**
 * An abstract base class for an exception indicating that an XML attribute is invalid.
 */
public abstract class InvalidXMLAttributeException extends XMLAttributeException {

    /** Serialization ID. */
    private static final long serialVersionUID = -4802163195271772114L;

    /** The (invalid) attribute value. */
    private final String mAttributeValue;

    /**
     * Constructs the exception.
     * 
     * @param element the parent element.
     * @param attributeName the attribute name.
     * @param attributeValue the (invalid) attribute value.
     */
    protected InvalidXMLAttributeException(final Element element, final String attributeName,
            final String attributeValue) {
        super(element, attributeName);

        // The raw text that failed to parse, kept so the message can show it.
        mAttributeValue = attributeValue;
    }

    /**
     * Returns the (invalid) attribute value.
     * 
     * @return the (invalid) attribute value.
     */
    public String getAttributeValue() {
        return mAttributeValue;
    }

    @Override
    protected Object[] getMessageParams() {
        // Appends the value as the third parameter after tag name and attribute name, so
        // subclasses that add entries keep this order.
        return new String[] { getElement().getTagName(), getAttributeName(), mAttributeValue };
    }
}
