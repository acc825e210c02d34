/*
 * Combines numeric forwarding with the slave mechanism. Reads, including min and max, always come
 * from the delegate, which mirrors an observable slave through the inherited listener. Each typed
 * setter sends the value to the slave when one is attached and to the delegate otherwise. The
 * overridden getSlave assumes any attached slave is a NumericValue.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.NumericValue;

public abstract class DelegatingNumericValueWithSlave<T extends Number> extends DelegatingValueWithSlave<T>
    implements NumericValue<T>
{
    
    public DelegatingNumericValueWithSlave(NumericValue<T> delegate)
    {
        super(delegate);
    }
    
    
    @Override
    public NumericValue<T> getDelegate()
    {
        // Safe by construction, since the constructor accepts only a NumericValue as the delegate.
        return (NumericValue<T>)super.getDelegate();
    }
    
    
    @Override
    public NumericValue<T> getSlave()
    {
        // setSlave accepts any Value, so attaching a slave that is not a NumericValue makes this
        // cast throw ClassCastException at the next typed write.
        return (NumericValue<T>)super.getSlave();
    }
    
    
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
        // Read from the delegate even with a slave attached; it matches the slave only if the
        // slave is observable.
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
    
    
    @Override
    public void setIntegerValue(int value)
    {
        // With a slave attached, only the slave is written. The delegate catches up through the
        // slave listener if the slave is observable; otherwise it keeps its old value.
        final NumericValue<T> slave = getSlave();
        if (slave != null)
        {
            slave.setIntegerValue(value);
        }
        else
        {
            getDelegate().setIntegerValue(value);
        }
    }
    
    
    @Override
    public void setLongValue(long value)
    {
        final NumericValue<T> slave = getSlave();
        if (slave != null)
        {
            slave.setLongValue(value);
        }
        else
        {
            getDelegate().setLongValue(value);
        }
    }
    
    
    @Override
    public void setFloatValue(float value)
    {
        final NumericValue<T> slave = getSlave();
        if (slave != null)
        {
            slave.setFloatValue(value);
        }
        else
        {
            getDelegate().setFloatValue(value);
        }
    }
    
    
    @Override
    public void setDoubleValue(double value)
    {
        final NumericValue<T> slave = getSlave();
        if (slave != null)
        {
            slave.setDoubleValue(value);
        }
        else
        {
            getDelegate().setDoubleValue(value);
        }
    }
    
}
