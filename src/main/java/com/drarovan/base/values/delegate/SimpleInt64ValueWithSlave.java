/*
 * Convenience form that wraps a fresh SimpleInt64Value built from the given int as the delegate.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleInt64Value;

public class SimpleInt64ValueWithSlave extends DelegatingInt64ValueWithSlave
{
    public SimpleInt64ValueWithSlave(int value)
    {
        super(new SimpleInt64Value(value));
    }
    
}
