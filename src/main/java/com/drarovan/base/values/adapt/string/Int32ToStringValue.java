package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.Value;

/**
 * Shows an Integer source as decimal text; a null value gives "null" because
 * String.valueOf(Object) is chosen for an Integer argument.
 */
public class Int32ToStringValue extends ValueToStringValue<Integer>
{
    public Int32ToStringValue(final Value<Integer> source)
    {
        super(source);
    }

    @Override
    protected String calculateValue(final Integer value)
    {
        return String.valueOf(value);
    }
}
