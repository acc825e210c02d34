/*
 * Gives the slave-aware delegating value a BooleanValue face, converting between primitive
 * booleans and the boxed generic calls.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.BooleanValue;

public class DelegatingBooleanValueWithSlave extends DelegatingValueWithSlave<Boolean> implements BooleanValue
{
    
    public DelegatingBooleanValueWithSlave(BooleanValue delegate)
    {
        super(delegate);
    }
    
    
    @Override
    public boolean getBoolValue()
    {
        return getValue();
    }
    
    
    @Override
    public void setBoolValue(boolean value)
    {
        // Goes through the slave-aware setValue, so a settable slave receives the write first.
        setValue(value);
    }
    
    
}
