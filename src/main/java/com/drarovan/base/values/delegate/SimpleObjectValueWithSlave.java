/*
 * Convenience form that wraps a fresh SimpleObjectValue, with an optional default that is written
 * whenever a slave is detached.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleObjectValue;

public class SimpleObjectValueWithSlave<T> extends DelegatingObjectValueWithSlave<T>
{
    public SimpleObjectValueWithSlave(T value)
    {
        super(new SimpleObjectValue<T>(value));
    }
    
    
    public SimpleObjectValueWithSlave(T value, T defaultValue)
    {
        super(new SimpleObjectValue<T>(value), defaultValue);
    }
    
}
