/*
 * Slave-aware delegate exposed as a StringValue, adding no behaviour beyond the inherited
 * forwarding.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.StringValue;

public class DelegatingStringValueWithSlave extends DelegatingValueWithSlave<String> implements StringValue
{
    
    public DelegatingStringValueWithSlave(StringValue delegate)
    {
        super(delegate);
    }
    
    
}
