package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

import java.util.List;

/**
 * Value that operates on a list of input values and computes the boolean OR value of those values. The values
 * are either set once in the constructor or added a runtime via the addSource() method.
 */
public class BooleanOrValue extends BooleanOperationValue<Boolean>
{
    /**
     * Constructor.
     */
    public BooleanOrValue()
    {
        super();
    }

    /**
     * Constructor.
     *
     * @param values the list of boolean source values to be ORed
     */
    public BooleanOrValue(Value<Boolean>... values)
    {
        super(values);
    }

    @Override
    protected boolean calculateCombinedValue(List<Value<Boolean>> values)
    {
        // With no sources the result is false.
        boolean newValue = false;
        for (Value<Boolean> value : values)
            newValue = newValue || value.getValue();

        return newValue;
    }
}
