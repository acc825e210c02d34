/*
 * Holds the property id shared by property value change requests. The id is exposed both as a
 * plain int getter and as an Int32Attribute bound to the class definition's property_id attribute.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;

public abstract class PropertyValueChangeRequestBase extends ObjectChangeRequest 
        implements IPropertyValueChangeRequestBase {
        
    protected PropertyValueChangeRequestBase() {
        super();
    }
    
    protected final void initPropertyValueChangeRequestProperties(final int propertyId) {
        mPropertyId = propertyId;
    }

    public abstract PropertyValueChangeRequest clone();
    
    /**
     * Throws here, so getPropertyIdAttribute works only through an override that returns a class
     * definition.
     */
    public PropertyValueChangeRequestClass<? extends PropertyValueChangeRequest> getDefinition() {
        throw new IllegalStateException();
    }
    
    protected Int32Attribute getPropertyIdAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getPropertyIdAttributeDefinition());
    }
    
    public int getPropertyId() {
        return mPropertyId;
    }
    
    /**
     * Stays 0 until initPropertyValueChangeRequestProperties or the class definition's int32
     * initializer sets it.
     */
    protected int mPropertyId = 0;
            
}
