/*
 * Specialises the slave-aware integer delegate to Integer and exposes it as an Int32Value.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.Int32Value;

public class DelegatingInt32ValueWithSlave extends DelegatingIntegerValueWithSlave<Integer> implements Int32Value
{
    
    public DelegatingInt32ValueWithSlave(Int32Value delegate)
    {
        super(delegate);
    }
    
}
