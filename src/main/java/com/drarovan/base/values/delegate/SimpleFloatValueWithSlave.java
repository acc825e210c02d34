/*
 * Convenience form that wraps a fresh SimpleFloatValue built from the given value, and optionally
 * the given min and max.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleFloatValue;

public class SimpleFloatValueWithSlave extends DelegatingFloatValueWithSlave
{
    
    public SimpleFloatValueWithSlave(float value)
    {
        super(new SimpleFloatValue(value));
    }
    
    
    public SimpleFloatValueWithSlave(float value, float min, float max)
    {
        super(new SimpleFloatValue(value, min, max));
    }
    
    
}
