package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

import java.util.List;

/**
 * Value that operates on a list of input values and computes the boolean AND value of those values. The values
 * are either set once in the constructor or added a runtime via the addSource() method.
 */
public class BooleanAndValue extends BooleanOperationValue<Boolean>
{
    /**
     * Constructor.
     */
    public BooleanAndValue()
    {
        super();
    }

    /**
     * Constructor.
     *
     * @param values the list of boolean source values to be ANDed
     */
    public BooleanAndValue(Value<Boolean>... values)
    {
        super(values);
    }

    @Override
    protected boolean calculateCombinedValue(List<Value<Boolean>> values)
    {
        // With no sources the result is true.
        boolean newValue = true;
        for (Value<Boolean> value : values)
        {
            // Once the result is false, the loop stops, so the remaining sources are never read.
            newValue = newValue && value.getValue();
            // Shortcut for efficiency
            if (!newValue)
                return false;
        }

        // Only reached when every source was true.
        return newValue;
    }
}
