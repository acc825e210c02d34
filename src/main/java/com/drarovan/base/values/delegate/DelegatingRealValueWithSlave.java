/*
 * Abstract slave-aware numeric delegate marked as a RealValue. Its subclasses fix the element type
 * to Float or Double.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.RealValue;

public abstract class DelegatingRealValueWithSlave<T extends Number> extends DelegatingNumericValueWithSlave<T>
    implements RealValue<T>
{
    
    public DelegatingRealValueWithSlave(RealValue<T> delegate)
    {
        super(delegate);
    }
    
    
}
