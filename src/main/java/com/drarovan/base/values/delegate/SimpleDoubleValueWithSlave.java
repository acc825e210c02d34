/*
 * Convenience form that wraps a fresh SimpleDoubleValue built from the given value, and optionally
 * the given min and max.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleDoubleValue;

public class SimpleDoubleValueWithSlave extends DelegatingDoubleValueWithSlave
{
    public SimpleDoubleValueWithSlave(double value)
    {
        super(new SimpleDoubleValue(value));
    }
    
    
    public SimpleDoubleValueWithSlave(double value, double min, double max)
    {
        super(new SimpleDoubleValue(value, min, max));
    }
}
