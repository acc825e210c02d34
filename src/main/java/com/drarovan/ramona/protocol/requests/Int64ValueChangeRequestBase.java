/*
 * Holds the int64 payload of a value-change request and links it to the shared
 * Int64ValueChangeRequestClass definition. mValue stays at 0 until
 * initInt64ValueChangeRequestProperties sets it.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class Int64ValueChangeRequestBase extends AttributeValueChangeRequest implements IInt64ValueChangeRequestBase
{
    protected Int64ValueChangeRequestBase()
    {
        super();
    }
    
    protected final void initInt64ValueChangeRequestProperties(long value)
    {
        mValue = value;
    }
    
    public Int64ValueChangeRequest clone()
    {
        return new com.drarovan.ramona.core.ObjectCloner()
            .cloneObject((Int64ValueChangeRequest)this);
    }
    
    @Override
    public Int64ValueChangeRequestClass<? extends Int64ValueChangeRequest> getDefinition()
    {
        return com.drarovan.ramona.protocol.requests.Int64ValueChangeRequestClass.CLASS_DEFINITION;
    }
    
    /**
     * Builds a fresh Int64Attribute view over this request on each call, using the definition's
     * "value" attribute. It may only be called on the object manager thread.
     */
    protected com.drarovan.ramona.core.Int64Attribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.Int64Attribute(this, 
            ((Int64ValueChangeRequestClass<?>)getDefinition()).getValueAttributeDefinition());
    }
    
    @Override
    public long getValue()
    {
        return mValue;
    }
    
    protected long mValue = 0;
    
    
}
