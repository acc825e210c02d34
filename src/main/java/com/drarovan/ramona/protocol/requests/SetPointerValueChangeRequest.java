/*
 * Sets a one-to-one relationship on a target object to a model object. A subclass supplies the new
 * value through getNewValue, and the final updateValue casts the member, fetches that value and
 * stores it. Thin-client callers store it with doSetValue, and every other caller uses setValue.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

/**
 * Abstract base class for properties (or relationships) that accept a pointer to a model object.
 */
public abstract class SetPointerValueChangeRequest extends SetPointerValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISetPointerValueChangeRequest {
    protected SetPointerValueChangeRequest() {
    }

    protected final void initSetPointerValueChangeRequest(final int objectId, final int propertyId) {
        super.initPropertyValueChangeRequest(objectId, propertyId);
        this.initSetPointerValueChangeRequestProperties();
    }

    protected abstract ModelObject getNewValue(final ClientOrServer clientOrServer) throws InvalidRequestException;

    @Override
    protected final void updateValue(final ClientOrServer clientOrServer, final MemberDefinition memberDefinition, final ModelObject targetObject) throws InvalidRequestException {
        try {
            final OneToOneRelationshipDefinition relationshipDefinition = (OneToOneRelationshipDefinition) memberDefinition;
            // The cast runs first, so a member of the wrong type fails before getNewValue is asked
            // for the value.
            final ModelObject newValue = getNewValue(clientOrServer);
            if (clientOrServer.isActingAsThinClient()) {
                relationshipDefinition.doSetValue(targetObject, newValue);
            } else {
                relationshipDefinition.setValue(targetObject, newValue);
            }
        } catch (final ClassCastException cast) {
            // Because the try also covers getNewValue and both setters, a ClassCastException
            // thrown inside them is reported as a wrong relationship type too.
            throw new InvalidRequestException("Expected 1-1 relationship", cast);
        }
    }
}
