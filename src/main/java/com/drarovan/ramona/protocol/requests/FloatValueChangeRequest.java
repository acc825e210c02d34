/*
 * Carries a request to set a float attribute of a model object, named by object id and attribute
 * id, to the float held in the request. create fills and validates an instance. updateValue writes
 * the float into the target object. getValueAsExpression wraps the same float in a FloatLiteral.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

public class FloatValueChangeRequest extends FloatValueChangeRequestBase implements IFloatValueChangeRequest {

    public static FloatValueChangeRequest create(final int objectId, final int attributeId, final float value) {
        final FloatValueChangeRequest o = new FloatValueChangeRequest();
        // The fields are set before afterConstruction and the invariant check run.
        o.initFloatValueChangeRequest(objectId, attributeId, value);
        o.afterConstruction();
        assert RamonaClientServerJavaProject.nick(o.isInvariantValid());
        return o;
    }

    protected void initFloatValueChangeRequest(final int objectId, final int attributeId, final float value) {
        initAttributeValueChangeRequest(objectId, attributeId);
        initFloatValueChangeRequestProperties(value);
    }

    protected FloatValueChangeRequest() {
        super();
    }

    @Override
    protected void updateValue(final ClientOrServer clientOrServerSide, 
            final MemberDefinition propertyDefinition,
            final ModelObject objectToChange) throws InvalidRequestException {
        FloatAttributeDefinition attrDef;
        try {
            // A definition for another attribute type fails the cast and is reported as an
            // InvalidRequestException.
            attrDef = (FloatAttributeDefinition) propertyDefinition;
        }
        catch (final ClassCastException e) {
            throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
        }

        // The thin-client side writes with doSetValue; otherwise an assertion expects the side not
        // to be a client, and the float is written through setFloatValue.
        if (clientOrServerSide.isActingAsThinClient()) {
            attrDef.doSetValue(objectToChange, mValue);
        }
        else {
            assert RamonaClientServerJavaProject.nick(!clientOrServerSide.isClient());
            attrDef.setFloatValue(objectToChange, mValue);
        }
    }

    @Override
    protected Expression getValueAsExpression(final ClientOrServer serverOrClient, final Property<?> prop) {
        return new FloatLiteral(mValue);
    }
}
