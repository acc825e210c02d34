/*
 * Concrete numeric delegate marked as a RealValue. All behaviour is inherited forwarding to the
 * wrapped NumericValue.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.RealValue;

public class DelegatingRealValue<T extends Number> extends DelegatingNumericValue<T> implements RealValue<T>
{
    public DelegatingRealValue(NumericValue<T> delegate)
    {
        super(delegate);
    }
    
}
