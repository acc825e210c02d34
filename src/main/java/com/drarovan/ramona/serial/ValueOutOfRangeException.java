/*
 * Property exception for a numeric attribute whose value falls outside the attribute's bounds. It
 * stores the value and narrows the property definition to NumericAttributeDefinition.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.reflection.NumericAttributeDefinition;

public class ValueOutOfRangeException extends PropertyException {

    public ValueOutOfRangeException(NumericAttributeDefinition<? extends Number> attribute, Number value) {
        super(attribute);
        mValue = value;
    }

    @Override
    public NumericAttributeDefinition<? extends Number> getPropertyDefinition() {
        return (NumericAttributeDefinition<? extends Number>) super.getPropertyDefinition();
    }

    public Number getValue() {
        return mValue;
    }

    @Override
    protected Object[] getMessageParams() {
        // Either bound may be null, and placeholder text stands in for it. For example, a null
        // minimum and a maximum of 10 yield "(no min)" and "10".
        String minValue = getPropertyDefinition().getMinValue() != null ? getPropertyDefinition().getMinValue().toString() : "(no min)";
        String maxValue = getPropertyDefinition().getMaxValue() != null ? getPropertyDefinition().getMaxValue().toString() : "(no max)";

        // Parameters are class full name, attribute name, value text, minimum and maximum; mValue
        // must be non-null because toString is called on it.
        return new Object[] { getPropertyDefinition().getClassDefinition().getFullName(),
                              getPropertyDefinition().getName(),
                              mValue.toString(),
                              minValue,
                              maxValue };
    }

    private static final long serialVersionUID = -1230939364105254529L;
    private final Number mValue;

}
