/*
 * Models a request that empties a one-to-many relationship on a target object. create stores the
 * object and relationship IDs through the inherited relationship-change init, and applying it
 * hands the target to the relationship definition's doRemoveAllItems.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;

public class RemoveAllItemsChangeRequest extends RemoveAllItemsChangeRequestBase implements com.drarovan.ramona.protocol.requests.IRemoveAllItemsChangeRequest {
    public static RemoveAllItemsChangeRequest create(final int objectId, final int relationshipId) {
        final RemoveAllItemsChangeRequest self = new RemoveAllItemsChangeRequest();
        self.initRemoveAllItemsChangeRequest(objectId, relationshipId);
        // Runs after both init steps so the IDs are in place; the invariant check that follows
        // happens only with assertions enabled.
        self.afterConstruction();
        assert (RamonaClientServerJavaProject.nick(self.isInvariantValid()));
        return self;
    }

    protected RemoveAllItemsChangeRequest() {
    }

    protected final void initRemoveAllItemsChangeRequest(final int objectId, final int relationshipId) {
        super.initOneToManyRelationshipChangeRequest(objectId, relationshipId);
        this.initRemoveAllItemsChangeRequestProperties();
    }

    @Override
    protected void applyToRelationship(final ClientOrServer clientOrServer, final com.drarovan.ramona.reflection.OneToManyRelationshipDefinition relationshipDefinition, final com.drarovan.ramona.core.ModelObject target) throws InvalidRequestException {
        // Unlike single-item removal, no item is looked up first; the whole call goes to
        // doRemoveAllItems on the given target.
        relationshipDefinition.doRemoveAllItems(target);
    }
}
