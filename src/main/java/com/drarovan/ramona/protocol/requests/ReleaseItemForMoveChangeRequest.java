/*
 * Models a request that releases an item for a move. create fills the object and property IDs
 * through the inherited property-change init. Applying it casts the member to a movable one-to-one
 * relationship and calls doReleaseItemForMove on the target. The request carries no value of its
 * own, so its value expression is always a fresh NullValueExpression.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.NullValueExpression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;

public class ReleaseItemForMoveChangeRequest extends ReleaseItemForMoveChangeRequestBase implements com.drarovan.ramona.protocol.requests.IReleaseItemForMoveChangeRequest {
    public static ReleaseItemForMoveChangeRequest create(final int objectId, final int propertyId) {
        final ReleaseItemForMoveChangeRequest self = new ReleaseItemForMoveChangeRequest();
        self.initReleaseItemForMoveChangeRequest(objectId, propertyId);
        // afterConstruction runs only after both init steps have stored the IDs. The invariant is
        // then checked on the finished object, and the assert with its nick call is skipped unless
        // assertions are enabled.
        self.afterConstruction();
        assert (RamonaClientServerJavaProject.nick(self.isInvariantValid()));
        return self;
    }

    protected ReleaseItemForMoveChangeRequest() {
    }

    protected final void initReleaseItemForMoveChangeRequest(final int objectId, final int propertyId) {
        super.initPropertyValueChangeRequest(objectId, propertyId);
        this.initReleaseItemForMoveChangeRequestProperties();
    }

    @Override
    protected void updateValue(final ClientOrServer clientOrServer, final MemberDefinition memberDefinition, final com.drarovan.ramona.core.ModelObject targetObject) throws InvalidRequestException {
        // The try also wraps doReleaseItemForMove, so a ClassCastException raised inside that call
        // gets the same message as a wrong member type.
        try {
            final com.drarovan.ramona.reflection.MovableOneToOneRelationshipDefinition movingRelationshipDefinition = (com.drarovan.ramona.reflection.MovableOneToOneRelationshipDefinition) memberDefinition;
            movingRelationshipDefinition.doReleaseItemForMove(targetObject);
        } catch (final ClassCastException cast) {
            throw new InvalidRequestException("Expected a movable 1-1 relationship", cast);
        }
    }

    @Override
    protected Expression getValueAsExpression(final ClientOrServer clientOrServer, final Property<?> property) {
        return new NullValueExpression();
    }
}
