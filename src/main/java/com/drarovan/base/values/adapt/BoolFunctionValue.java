package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.Value;

import java.util.function.Function;

/**
 * This class adapts a general value to a new value by a custom function.
 */
public class BoolFunctionValue<SourceType> extends FunctionValue<SourceType, Boolean> implements BooleanValue
{
    /**
     * Constructor.
     *
     * @param source   the source value
     * @param function the function that is mapping the soure value to the result value
     */
    public BoolFunctionValue(Value<SourceType> source, Function<SourceType, Boolean> function)
    {
        // The function result becomes this value's state; when it returns null, getBoolValue below
        // fails on unboxing.
        super(source, function);
    }

    /**
     * A more specific getValue() method.
     *
     * @return the current value
     */
    public boolean getBoolValue()
    {
        // Unboxes the function's Boolean, so a null result throws a NullPointerException here.
        return getValue();
    }

    @Override
    public void setBoolValue(boolean value)
    {
        // Boxes the flag and hands it to the inherited setter.
        setValue(value);
    }
}
