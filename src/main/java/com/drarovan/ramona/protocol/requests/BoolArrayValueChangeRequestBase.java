/*
 * Stores the boolean array of a bool-array change request and links the request to
 * BoolArrayValueChangeRequestClass for its reflection metadata.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.BoolArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * This is a request to set the bool[] list on an instance property.
 */
public abstract class BoolArrayValueChangeRequestBase extends AttributeValueChangeRequest implements IBoolArrayValueChangeRequestBase
{
	protected BoolArrayValueChangeRequestBase()     // noninstantiable
	{
	}
	
	protected final void initBoolArrayValueChangeRequestProperties(boolean[] newValue)     // final
	{
		// Keeps the caller's array reference, so later changes the caller makes to that array show
		// through getValue.
		mValue = newValue;
	}
	
	@Override
	public BoolArrayValueChangeRequest clone()
	{
		return new ObjectCloner().<BoolArrayValueChangeRequest>cloneObject((BoolArrayValueChangeRequest)this);
	}
	
	/**
	 * Overrides the inherited getDefinition, which throws IllegalStateException.
	 */
	@Override
	public BoolArrayValueChangeRequestClass<? extends BoolArrayValueChangeRequest> getDefinition()
	{
	    return BoolArrayValueChangeRequestClass.CLASS_DEFINITION;
	}
	
	protected BoolArrayAttribute getValueAttribute()
	{
		assert checkIsObjectManagerThread();
		// The assertion requires the object manager thread, and each call builds a new wrapper.
		return new BoolArrayAttribute(this, getDefinition().getValueAttributeDefinition());
	}
	
	@Override
	public boolean[] getValue()     // override
	{
		return mValue;
	}
	
	protected boolean[]  mValue = null;
	
}
