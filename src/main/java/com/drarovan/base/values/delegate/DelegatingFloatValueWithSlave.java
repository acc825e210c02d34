/*
 * Specialises the slave-aware real-number delegate to Float and exposes it as a FloatValue.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.FloatValue;

public class DelegatingFloatValueWithSlave extends DelegatingRealValueWithSlave<Float> implements FloatValue
{
    
    public DelegatingFloatValueWithSlave(FloatValue delegate)
    {
        super(delegate);
    }
    
}
