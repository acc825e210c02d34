/*
 * Marks a slave-aware numeric delegate as an IntegerValue while inheriting all forwarding and
 * slave behaviour unchanged.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.IntegerValue;

public abstract class DelegatingIntegerValueWithSlave<T extends Number> extends DelegatingNumericValueWithSlave<T>
    implements IntegerValue<T>
{
    
    public DelegatingIntegerValueWithSlave(IntegerValue<T> delegate)
    {
        super(delegate);
    }
    
    
}
