/*
 * Adapts a generic Boolean value to the BooleanValue interface by routing primitive reads and
 * writes through the inherited forwarding calls.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.Value;

public class DelegatingBooleanValue extends DelegatingValue<Boolean> implements BooleanValue
{
    
    public DelegatingBooleanValue(Value<Boolean> delegate)
    {
        super(delegate);
    }
    
    
    @Override
    public boolean getBoolValue()
    {
        // Auto-unboxing throws NullPointerException if the delegate holds null.
        return getValue();
    }
    
    
    @Override
    public void setBoolValue(boolean value)
    {
        setValue(value);
    }
    
    
}
