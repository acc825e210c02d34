/*
 * Builds a remove-item change request whose removal also deletes the removed item's sub-hierarchy,
 * because isRemoveDeletingSubHierarchy returns true. create runs a fixed sequence: initialise the
 * ids, then afterConstruction, then an asserted invariant check.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class DeleteItemChangeRequest extends DeleteItemChangeRequestBase implements IDeleteItemChangeRequest {
	public static DeleteItemChangeRequest create(int objectId, int relationshipId, int indexToRemove) {
		final DeleteItemChangeRequest object = new DeleteItemChangeRequest();
		object.initDeleteItemChangeRequest(objectId, relationshipId, indexToRemove);
		object.afterConstruction();
		assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
		return object;
	}


	protected DeleteItemChangeRequest() {
	}

	/**
	 * The parent's object id, relationship id and index are set first, then this class's property
	 * initialiser runs, which is empty.
	 */
	protected final void initDeleteItemChangeRequest(int objectId, int relationshipId, int indexToRemove) {
		super.initRemoveItemChangeRequest(objectId, relationshipId, indexToRemove);
		initDeleteItemChangeRequestProperties();
	}
	
	@Override
	protected boolean isRemoveDeletingSubHierarchy() {
		return true;
	}
}
