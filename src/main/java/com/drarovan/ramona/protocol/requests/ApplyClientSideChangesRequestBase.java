package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

/**
 * This request is used by the client. Instead of sending the server a
 * ServerSideRequest, we instead send the changes that the client wants to apply.
 */
public abstract class ApplyClientSideChangesRequestBase extends ServerSideRequest implements IApplyClientSideChangesRequestBase
{
	protected ApplyClientSideChangesRequestBase()     // noninstantiable
	{
	}
	
	protected final void initApplyClientSideChangesRequestProperties(Request changesToApply)     // final
	{
		// changesToApply must not be null. With assertions disabled, null is not caught here and
		// the next line but one throws NullPointerException.
		assert RamonaProtocolModule.check(changesToApply != null);
		mChangesToApply = changesToApply;
		// Registers this request as the parent of the wrapped request through the changes_to_apply
		// relationship, which the class definition declares with strong ownership.
		mChangesToApply.setParentRelationship(getDefinition().getChangesToApplyRelationshipDefinition(), this);
	}
	
	@Override
	public ApplyClientSideChangesRequest clone()
	{
		return new ObjectCloner().<ApplyClientSideChangesRequest>cloneObject((ApplyClientSideChangesRequest)this);
	}
	
	@Override
	public ApplyClientSideChangesRequestClass<? extends ApplyClientSideChangesRequest> getDefinition()
	{
	    return ApplyClientSideChangesRequestClass.CLASS_DEFINITION;
	}
	
	/**
	 * The request contains the changes that the client wants to apply
	 */
	@Override
	public Request getChangesToApply()     // override
	{
		return mChangesToApply;
	}
	
	protected OneToOneRelationship<? extends Request> getChangesToApplyRelationship()
	{
		assert checkIsObjectManagerThread();
		// Builds a new wrapper on every call and may only be used on the object manager thread.
		return new OneToOneRelationship<>(this, getDefinition().getChangesToApplyRelationshipDefinition());
	}
	
	protected Request mChangesToApply;
}
