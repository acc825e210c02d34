/*
 * Convenience form that wraps a fresh SimpleStringValue holding the given initial text.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.simple.SimpleStringValue;

public class SimpleStringValueWithSlave extends DelegatingStringValueWithSlave
{
    
    public SimpleStringValueWithSlave(String value)
    {
        super(new SimpleStringValue(value));
    }
    
}
