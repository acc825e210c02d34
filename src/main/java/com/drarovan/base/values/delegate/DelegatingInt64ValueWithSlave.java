/*
 * Specialises the slave-aware integer delegate to Long and exposes it as an Int64Value.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.Int64Value;

public class DelegatingInt64ValueWithSlave extends DelegatingIntegerValueWithSlave<Long> implements Int64Value
{
    
    public DelegatingInt64ValueWithSlave(Int64Value delegate)
    {
        super(delegate);
    }
    
}
