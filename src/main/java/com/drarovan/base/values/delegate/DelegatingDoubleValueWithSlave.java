/*
 * Specialises the slave-aware real-number delegate to Double and exposes it as a DoubleValue.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.DoubleValue;

public class DelegatingDoubleValueWithSlave extends DelegatingRealValueWithSlave<Double> implements DoubleValue
{
    
    public DelegatingDoubleValueWithSlave(DoubleValue delegate)
    {
        super(delegate);
    }
    
    
}
