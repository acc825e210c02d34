/*
 * Adds an optional slave to a delegating value. When a slave is set, the delegate is seeded from
 * it and, if the slave is observable, kept in step by a listener. Writes and settability go to the
 * slave when present, with the delegate as fallback. setSlave is the only way to change the slave
 * and keeps listener registration balanced.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;

public abstract class DelegatingValueWithSlave<T> extends DelegatingValue<T>
{
    
    public DelegatingValueWithSlave(Value<T> delegate)
    {
        super(delegate);
    }
    
    
    public Value<T> getSlave()
    {
        return mSlave;
    }
    
    
    public void setSlave(Value<T> slave)
    {
        // Identity comparison makes setting the same slave again a no-op. Disconnecting before
        // assigning ensures the listener is removed from the old slave, not the new one.
        if (slave != mSlave)
        {
            disconnectFromSlave();
            mSlave = slave;
            connectToSlave();
        }
    }
    
    
    protected void connectToSlave()
    {
        if (mSlave != null)
        {
            if (mSlave.isObservable())
            {
                mSlave.addListener(mSlaveListener);
            }
            // The delegate is seeded even for non-observable slaves, but afterwards such slaves
            // are never tracked.
            getDelegate().setValue(mSlave.getValue());
        }
    }
    
    
    protected void disconnectFromSlave()
    {
        if (mSlave != null)
        {
            if (mSlave.isObservable())
            {
                mSlave.removeListener(mSlaveListener);
            }
        }
    }
    
    
    @Override
    public boolean isSettable()
    {
        // A non-settable slave makes the whole value report unsettable, even if the delegate could
        // be set.
        return mSlave != null ? mSlave.isSettable() : super.isSettable();
    }
    
    
    @Override
    public void setValue(T value)
    {
        // When the slave rejects writes, the value goes to the delegate instead. The next change
        // from an observable slave then overwrites it.
        if (mSlave != null && mSlave.isSettable())
        {
            mSlave.setValue(value);
        }
        else
        {
            super.setValue(value);
        }
    }
    
    
    private ValueChangedListener<T> mSlaveListener = new ValueChangedListener<T>()
    {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends T> event)
        {
            // Mirrors every slave change into the delegate, which in turn notifies listeners
            // registered through addListener.
            getDelegate().setValue(event.getNewValue());
        }
    };
    
    private Value<T> mSlave;
    
}
