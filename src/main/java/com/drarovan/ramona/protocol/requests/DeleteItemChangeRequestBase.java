/*
 * Abstract base for delete-item requests that adds no fields of its own. It gives the typed clone
 * through ObjectCloner and reports the shared DeleteItemChangeRequestClass definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class DeleteItemChangeRequestBase extends RemoveItemChangeRequest implements IDeleteItemChangeRequestBase {

	protected DeleteItemChangeRequestBase() {
	}
	
	protected final void initDeleteItemChangeRequestProperties() {
	}

	public DeleteItemChangeRequest clone() {
		return new ObjectCloner().cloneObject((DeleteItemChangeRequest)this);
	}
	
	@Override
	public DeleteItemChangeRequestClass<? extends DeleteItemChangeRequest> getDefinition() {
		return DeleteItemChangeRequestClass.CLASS_DEFINITION;
	}
}
