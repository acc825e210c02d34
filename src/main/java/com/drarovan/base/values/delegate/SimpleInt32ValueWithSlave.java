/*
 * Convenience form that wraps a fresh SimpleInt32Value built from the given value, and optionally
 * the given min and max.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleInt32Value;

public class SimpleInt32ValueWithSlave extends DelegatingInt32ValueWithSlave
{
    public SimpleInt32ValueWithSlave(int value)
    {
        super(new SimpleInt32Value(value));
    }
    
    
    public SimpleInt32ValueWithSlave(int value, int min, int max)
    {
        super(new SimpleInt32Value(value, min, max));
    }
    
}
