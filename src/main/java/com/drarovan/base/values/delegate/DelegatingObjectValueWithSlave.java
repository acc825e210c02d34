/*
 * Slave-aware delegate for arbitrary object types that resets the delegate to a fixed default
 * whenever a slave is detached. Because setSlave always disconnects before connecting, the reset
 * also runs when a slave replaces another or is cleared to null.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.Value;

public class DelegatingObjectValueWithSlave<T> extends DelegatingValueWithSlave<T>
    implements ObjectValue<T>
{
    public DelegatingObjectValueWithSlave(Value<? extends T> delegate)
    {
        this(delegate, null);
    }
    
    
    public DelegatingObjectValueWithSlave(Value<? extends T> delegate, T defaultValue)
    {
        // Unchecked widening from Value of a subtype to Value of T, so values read back keep the
        // subtype.
        super((Value<T>)delegate);
        mDefaultValue = defaultValue;
    }
    
    
    @Override
    protected void disconnectFromSlave()
    {
        super.disconnectFromSlave();
        
        final Value<T> delegate = getDelegate();
        if (delegate.isSettable())
        {
            // Example: with default "none", replacing slave A by B first writes "none" and then
            // B's current value into the delegate. This is skipped when the delegate is not
            // settable.
            delegate.setValue(mDefaultValue);
        }
    }
    
    
    /**
     * Null when the single-argument constructor is used.
     */
    private final T mDefaultValue;
    
}
