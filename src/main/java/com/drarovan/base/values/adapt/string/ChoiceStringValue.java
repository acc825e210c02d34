/*
 * Chooses between two strings according to a BooleanValue, leaving all selection and change
 * tracking to ChoiceValue; the four constructors cover every mix of fixed strings and Value
 * sources for the false and true cases.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.ChoiceValue;

/**
 * Implementing StringValue lets a choice be used wherever a StringValue is expected.
 */
public class ChoiceStringValue extends ChoiceValue<String> implements StringValue
{
    public ChoiceStringValue(final BooleanValue choice,
        final String falseValue,
        final String trueValue)
    {
        super(choice, falseValue, trueValue);
    }

    public ChoiceStringValue(final BooleanValue choice,
        final Value<? extends String> falseValue,
        final Value<? extends String> trueValue)
    {
        super(choice, falseValue, trueValue);
    }

    public ChoiceStringValue(final BooleanValue choice,
        final Value<? extends String> falseValue,
        final String trueValue)
    {
        super(choice, falseValue, trueValue);
    }

    public ChoiceStringValue(final BooleanValue choice, 
        final String falseValue,
        final Value<? extends String> trueValue)
    {
        super(choice, falseValue, trueValue);
    }
}
