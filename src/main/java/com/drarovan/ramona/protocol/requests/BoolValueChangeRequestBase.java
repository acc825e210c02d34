/*
 * Stores the boolean of a bool change request and links the request to BoolValueChangeRequestClass
 * for its reflection metadata.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * This is a request to set the bool on a property.
 */
public abstract class BoolValueChangeRequestBase extends AttributeValueChangeRequest implements IBoolValueChangeRequestBase
{
	protected BoolValueChangeRequestBase()     // noninstantiable
	{
	}
	
	protected final void initBoolValueChangeRequestProperties(boolean newValue)     // final
	{
		mValue = newValue;
	}
	
	@Override
	public BoolValueChangeRequest clone()
	{
		return new ObjectCloner().<BoolValueChangeRequest>cloneObject((BoolValueChangeRequest)this);
	}
	
	/**
	 * Overrides the inherited getDefinition, which throws IllegalStateException.
	 */
	@Override
	public BoolValueChangeRequestClass<? extends BoolValueChangeRequest> getDefinition()
	{
	    return BoolValueChangeRequestClass.CLASS_DEFINITION;
	}
	
	protected BoolAttribute getValueAttribute()
	{
		// The assertion requires the object manager thread, and each call returns a new
		// BoolAttribute wrapper.
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getValueAttributeDefinition());
	}
	
	@Override
	public boolean getValue()     // override
	{
		return mValue;
	}
	
	/**
	 * Stays false until initBoolValueChangeRequestProperties sets it.
	 */
	protected boolean  mValue = false;
	
}
