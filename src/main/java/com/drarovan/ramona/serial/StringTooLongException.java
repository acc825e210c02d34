/*
 * Property exception for a string attribute whose value is longer than the attribute allows. It
 * keeps the rejected value and narrows getPropertyDefinition to StringAttributeDefinition,
 * matching the constructor's parameter type.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.reflection.StringAttributeDefinition;

public class StringTooLongException extends PropertyException {

    public StringTooLongException(StringAttributeDefinition attribute, String value) {
        super(attribute);
        mValue = value;
    }

    @Override
    public StringAttributeDefinition getPropertyDefinition() {
        return (StringAttributeDefinition) super.getPropertyDefinition();
    }

    public String getValue() {
        return mValue;
    }

    @Override
    protected Object[] getMessageParams() {
        // Message parameters in order: class full name, attribute name, rejected value, maximum
        // length.
        return new Object[] { getPropertyDefinition().getClassDefinition().getFullName(),
                              getPropertyDefinition().getName(),
                              mValue,
                              getPropertyDefinition().getMaxLength() };
    }

    private static final long serialVersionUID = 3072436936450177981L;
    private final String mValue;

}
