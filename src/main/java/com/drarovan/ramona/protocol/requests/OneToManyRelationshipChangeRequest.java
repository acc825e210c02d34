/*
 * Base for requests that change a one-to-many relationship on a model object. apply finds the
 * relationship definition in the object's class using the stored relationship id. It then runs the
 * subclass's applyToRelationship between the startedUpdatingMemberFromOtherSide and
 * finishedUpdatingMemberFromOtherSide calls. The change is carried out only when clientOrServer is
 * acting as thin client; in every other case apply throws InvalidRequestException.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.script.Instruction;

public abstract class OneToManyRelationshipChangeRequest extends OneToManyRelationshipChangeRequestBase implements IOneToManyRelationshipChangeRequest {
    
    
    protected OneToManyRelationshipChangeRequest() {
        super();
    }

    /**
     * Sets the inherited object id first and then the relationship id.
     */
    protected final void initOneToManyRelationshipChangeRequest(final int objectId, final int relationshipId) {
        super.initObjectChangeRequest(objectId);
        initOneToManyRelationshipChangeRequestProperties(relationshipId);
    }

    protected final void apply(final ClientOrServer clientOrServer, final ModelObject object) throws InvalidRequestException {
        // Relationship changes are only applied when acting as thin client
        if (clientOrServer.isActingAsThinClient()) {
            @SuppressWarnings("unchecked")
            final 
            OneToManyRelationshipDefinition<? extends ModelObject> relationshipDef;
            
            // A member id that names something other than a one-to-many relationship fails the
            // cast below. It is then reported as an InvalidRequestException that wraps the
            // ClassCastException.
            final MemberDefinition memberDef = object.getDefinition().getMemberDefinition(mRelationshipId);
            
            try {
                relationshipDef = (OneToManyRelationshipDefinition<? extends ModelObject>) memberDef;
            } catch (ClassCastException e) {
                throw new InvalidRequestException("Expected 1-many relationship", e);
            }
            
            // Notifies clientOrServer before and after the subclass edits the relationship,
            // passing the same definition and object both times.
            clientOrServer.startedUpdatingMemberFromOtherSide(relationshipDef, object);
            applyToRelationship(clientOrServer, relationshipDef, object);
            clientOrServer.finishedUpdatingMemberFromOtherSide(relationshipDef, object);
        } else {
            throw new InvalidRequestException("Thin client cannot change 1-many relationships");
        }
    }

    @Override
    protected Instruction getInstruction(final ClientOrServer clientOrServer, final ModelObject object, final Expression objectExpression) {
        // No instruction is recorded for relationship changes
        return null;
    }
    
    /**
     * Subclasses change the given relationship of object, and they may throw
     * InvalidRequestException to reject the request.
     */
    protected abstract void applyToRelationship(ClientOrServer clientOrServer, OneToManyRelationshipDefinition oneToManyRelationship, ModelObject object) 
            throws InvalidRequestException;

}
