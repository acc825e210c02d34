package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

import java.util.function.Function;

/**
 * Converts one value into another by a provided static transform
 */
public class FunctionValue<SourceType, DestType> extends ConvertedValue<SourceType, DestType>
{
    /**
     * Read-only: isSettable reports false, and setValue throws through convertToSourceType.
     */
    public FunctionValue(final Value<SourceType> source, final Function<SourceType, DestType> function)
    {
        super(source);
        mFunction = function;
    }

    // Value
    @Override
    public boolean isSettable()
    {
        // Always read-only, whatever the source allows, as convertToSourceType always throws.
        return false;
    }

    // Convert from source to dest.
    @Override
    public DestType convertToDestType(final SourceType item)
    {
        // Applied on every getValue, and to both the old and the new value on each source change.
        return mFunction.apply(item);
    }

    // This value is read-only so should never be called
    @Override
    public SourceType convertToSourceType(final DestType item)
    {
        throw new IllegalStateException("Not settable");
    }

    private final Function<SourceType, DestType> mFunction;
}
