/*
 * Makes a DoubleFunctionValue settable by pairing its function with a reverse one, which
 * convertToSourceType applies. Each numeric setter widens its argument to double and hands it to
 * setValue.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.DoubleValue;

import java.util.function.DoubleUnaryOperator;

public class OrthogonalDoubleFunctionValue extends DoubleFunctionValue {
    private final DoubleUnaryOperator mReverseFunction;

    public OrthogonalDoubleFunctionValue(DoubleValue source, DoubleUnaryOperator function, DoubleUnaryOperator reverseFunction)
    {
        super(source, function);
        mReverseFunction = reverseFunction;
    }

    @Override
    public boolean isSettable()
    {
        return true;
    }

    @Override
    public Double convertToSourceType(Double item)
    {
        // For a forward function x * 2 the reverse is x / 2, which maps a set 10.0 back to 5.0.
        return mReverseFunction.applyAsDouble(item);
    }

    @Override
    public void setIntegerValue(int value)
    {
        setValue((double) value);
    }

    @Override
    public void setLongValue(long value)
    {
        setValue((double) value);
    }

    @Override
    public void setFloatValue(float value)
    {
        setValue((double) value);
    }

    @Override
    public void setDoubleValue(double value)
    {
        setValue(value);
    }
}
