/*
 * Stores the insert position for insert-item requests and exposes it either as a plain int or as
 * an Int32Attribute built from the request's definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;

public abstract class InsertItemChangeRequestBase extends OneToManyRelationshipChangeRequest
    implements IInsertItemChangeRequestBase
{
	protected InsertItemChangeRequestBase() {
	}

	protected final void initInsertItemChangeRequestProperties(int insertIndex)
	{
		mInsertIndex = insertIndex;
	}

	@Override
	public abstract InsertItemChangeRequest clone();

	@Override
	public InsertItemChangeRequestClass<? extends InsertItemChangeRequest> getDefinition()
	{
		// This throws unless a subclass overrides it, so getInsertIndexAttribute works only where
		// a real definition is supplied.
		throw new IllegalStateException();
	}

	protected Int32Attribute getInsertIndexAttribute()
	{
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getInsertIndexAttributeDefinition());
	}
	
	@Override
	public int getInsertIndex()
	{
		return mInsertIndex;
	}

	/**
	 * Stays 0 until initInsertItemChangeRequestProperties sets it.
	 */
	protected int mInsertIndex = 0;
}
