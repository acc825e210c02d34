/*
 * Models a request that removes one item, picked by index, from a one-to-many relationship. create
 * stores the object and relationship IDs plus the index. Applying it looks up the item at that
 * index and passes both the item and the index to doRemoveItem.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;

public class RemoveItemChangeRequest extends RemoveItemChangeRequestBase implements com.drarovan.ramona.protocol.requests.IRemoveItemChangeRequest {
    public static RemoveItemChangeRequest create(final int objectId, final int relationshipId, final int indexToRemove) {
        final RemoveItemChangeRequest self = new RemoveItemChangeRequest();
        self.initRemoveItemChangeRequest(objectId, relationshipId, indexToRemove);
        self.afterConstruction();
        assert (RamonaClientServerJavaProject.nick(self.isInvariantValid()));
        return self;
    }

    protected RemoveItemChangeRequest() {
    }

    protected final void initRemoveItemChangeRequest(final int objectId, final int relationshipId, final int indexToRemove) {
        super.initOneToManyRelationshipChangeRequest(objectId, relationshipId);
        this.initRemoveItemChangeRequestProperties(indexToRemove);
    }

    @Override
    protected void applyToRelationship(final ClientOrServer clientOrServer, final com.drarovan.ramona.reflection.OneToManyRelationshipDefinition relationshipDefinition, final com.drarovan.ramona.core.ModelObject target) throws InvalidRequestException {
        // The item is fetched before removal because doRemoveItem takes both the object and its
        // index; for index 2, the entry at position 2 is read and then removed.
        final com.drarovan.ramona.core.ModelObject entry = relationshipDefinition.getItemAt(target, mIndexToRemove).getModelObject();
        relationshipDefinition.doRemoveItem(target, entry, mIndexToRemove, isRemoveDeletingSubHierarchy());
    }

    /**
     * Whether removing the item also deletes its sub-hierarchy.
     */
    protected boolean isRemoveDeletingSubHierarchy() {
        // Protected and non-final so a subclass can return true; this class always passes false to
        // doRemoveItem.
        return false;
    }
}
