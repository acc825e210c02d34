/*
 * Applies an insert into a one-to-many relationship. A subclass supplies the object to insert, and
 * this class adds it to the target object at the stored insert index. Setup goes through
 * initInsertItemChangeRequest, which first initializes the object and relationship ids in the
 * parent class and then stores the index.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

public abstract class InsertItemChangeRequest extends InsertItemChangeRequestBase
    implements IInsertItemChangeRequest
{
	protected InsertItemChangeRequest()
	{
	}

	protected final void initInsertItemChangeRequest(int objectId, int relationshipId, int insertIndex)
	{
		super.initOneToManyRelationshipChangeRequest(objectId, relationshipId);
		// Relationship ids must be positive and insert indexes non-negative; these checks run only
		// when assertions are enabled.
		assert RamonaClientServerJavaProject.nick(relationshipId > 0);
		assert RamonaClientServerJavaProject.nick(insertIndex >= 0);
		initInsertItemChangeRequestProperties(insertIndex);
	}

	@Override
	protected final void applyToRelationship(ClientOrServer clientOrServer,
			OneToManyRelationshipDefinition relationshipDefinition, ModelObject object)
		throws InvalidRequestException
	{
		// The object is resolved first, so if getObjectToInsert throws InvalidRequestException,
		// doAddItem is never reached.
		ModelObject objectToInsert = getObjectToInsert(clientOrServer, relationshipDefinition, object);
		relationshipDefinition.doAddItem(object, objectToInsert, mInsertIndex);
	}
	
    /**
     * Subclasses decide where the inserted object comes from; throwing InvalidRequestException
     * here aborts the apply before anything is added.
     */
    protected abstract ModelObject getObjectToInsert(ClientOrServer clientOrServer,
            OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
            ModelObject object) throws InvalidRequestException;
}
