/*
 * Applies a String-to-String function to a source's value. get builds a ConstantStringValue for a
 * non-observable source, and a live TransformedStringValue that reapplies the function on each
 * read and source event for an observable one.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantStringValue;

import java.util.function.Function;

public class TransformedStringValue extends AdaptedStringValue
{
    public static StringValue get(final StringValue source, final Function<String, String> function)
    {
        // A source that never changes can be transformed once up front
        if (!source.isObservable())
            return new ConstantStringValue(function.apply(source.get()));
        return new TransformedStringValue(source, function);
    }

    /**
     * Private, so get is the only way to create one.
     */
    private TransformedStringValue(final StringValue source, final Function<String, String> function)
    {
        super(source);
        mFunction = function;
    }

    @Override
    protected String calculateValue(final String value)
    {
        // The function runs on every getValue and every source event, so it should be cheap and
        // free of side effects.
        return mFunction.apply(value);
    }

    private final Function<String, String> mFunction;
}
