/*
 * Forwards every numeric read, write and range query straight to a wrapped NumericValue, with no
 * slave involved. It narrows getDelegate to NumericValue so the typed accessors can reach the
 * numeric methods. Conversion, clamping and range handling are whatever the delegate does.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.NumericValue;

public abstract class DelegatingNumericValue<T extends Number> extends DelegatingValue<T> implements NumericValue<T>
{
    public DelegatingNumericValue(NumericValue<T> delegate)
    {
        super(delegate);
    }
    
    
    @Override
    public NumericValue<T> getDelegate()
    {
        // The unchecked cast always succeeds because the only constructor stores a NumericValue
        // and the field is final.
        return (NumericValue<T>)super.getDelegate();
    }
    
    
    /**
     * The range bounds come from the delegate, so they are the same as for the wrapped value.
     */
    @Override
    public T getMinValue()
    {
        return getDelegate().getMinValue();
    }
    
    
    @Override
    public T getMaxValue()
    {
        return getDelegate().getMaxValue();
    }
    
    
    @Override
    public int getIntegerValue()
    {
        return getDelegate().getIntegerValue();
    }
    
    
    @Override
    public long getLongValue()
    {
        return getDelegate().getLongValue();
    }
    
    
    @Override
    public float getFloatValue()
    {
        return getDelegate().getFloatValue();
    }
    
    
    @Override
    public double getDoubleValue()
    {
        return getDelegate().getDoubleValue();
    }
    
    
    /**
     * Passed on untouched; narrowing or out-of-range handling is left to the delegate.
     */
    @Override
    public void setIntegerValue(int value)
    {
        getDelegate().setIntegerValue(value);
    }
    
    
    @Override
    public void setLongValue(long value)
    {
        getDelegate().setLongValue(value);
    }
    
    
    @Override
    public void setFloatValue(float value)
    {
        getDelegate().setFloatValue(value);
    }
    
    
    @Override
    public void setDoubleValue(double value)
    {
        getDelegate().setDoubleValue(value);
    }
    
}
