/*
 * Convenience form that wraps a fresh SimpleBooleanValue holding the given initial value.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleBooleanValue;

public class SimpleBooleanValueWithSlave extends DelegatingBooleanValueWithSlave
{
    
    public SimpleBooleanValueWithSlave(boolean value)
    {
        super(new SimpleBooleanValue(value));
    }
}
