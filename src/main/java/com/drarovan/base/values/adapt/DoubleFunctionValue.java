package com.drarovan.base.values.adapt;

import com.drarovan.base.values.DoubleValue;

import java.util.function.DoubleUnaryOperator;

/**
 * Converts one DoubleValue into another by a provided static transform
 */
public class DoubleFunctionValue extends ConvertedValue<Double, Double> implements DoubleValue
{
    /**
     * The source must be a DoubleValue, because getSource casts it back.
     */
    public DoubleFunctionValue(final DoubleValue source, final DoubleUnaryOperator function)
    {
        super(source);
        mFunction = function;
    }

    // Value
    @Override
    public boolean isSettable()
    {
        // Always read-only, whatever the source allows, matching convertToSourceType and the
        // setters that throw.
        return false;
    }

    // Convert from source to dest.
    @Override
    public Double convertToDestType(final Double item)
    {
        return mFunction.applyAsDouble(item);
    }

    // This value is read-only so should never be called
    @Override
    public Double convertToSourceType(final Double item)
    {
        throw new IllegalStateException("Not settable");
    }

    @Override
    public DoubleValue getSource()
    {
        return (DoubleValue)super.getSource();
    }

    /**
     * A decreasing function swaps the roles of the bounds: negating a source range of 0 to 1 gives
     * min 0 and max -1.
     */
    @Override
    public Double getMinValue()
    {
        // Return the very same transformer with the min and max applied which leads
        // to a new min/max, that is in case the transform is narrowing.
        return convertToDestType(getSource().getMinValue());
    }

    @Override
    public Double getMaxValue()
    {
        return convertToDestType(getSource().getMaxValue());
    }

    @Override
    public int getIntegerValue()
    {
        // Narrowing truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
        return getValue().intValue();
    }

    @Override
    public long getLongValue()
    {
        return getValue().longValue();
    }

    @Override
    public float getFloatValue()
    {
        return getValue().floatValue();
    }

    @Override
    public double getDoubleValue()
    {
        return getValue().doubleValue();
    }

    /**
     * All setters throw; this value cannot be written.
     */
    @Override
    public void setIntegerValue(final int value)
    {
        throw new IllegalStateException();
    }

    @Override
    public void setLongValue(final long value)
    {
        throw new IllegalStateException();
    }

    @Override
    public void setFloatValue(final float value)
    {
        throw new IllegalStateException();
    }

    @Override
    public void setDoubleValue(final double value)
    {
        throw new IllegalStateException();
    }

    private final DoubleUnaryOperator mFunction;
}
