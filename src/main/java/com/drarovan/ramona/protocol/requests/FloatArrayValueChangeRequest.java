/*
 * Carries a request to replace a float array attribute of a model object, named by object id and
 * attribute id, with the array held in the request. create fills and validates an instance.
 * updateValue writes that array into the target object. getValueAsExpression wraps the same array
 * in a FloatArrayLiteral.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.FloatArrayLiteral;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

public class FloatArrayValueChangeRequest extends FloatArrayValueChangeRequestBase
        implements IFloatArrayValueChangeRequest {

    public static FloatArrayValueChangeRequest create(final int objectId,
            final int attributeId,
            final float[] value) {
        final FloatArrayValueChangeRequest o = new FloatArrayValueChangeRequest();
        // The fields are set before afterConstruction and the invariant check run.
        o.initFloatArrayValueChangeRequest(objectId, attributeId, value);
        o.afterConstruction();
        assert RamonaClientServerJavaProject.nick(o.isInvariantValid());
        return o;
    }

    /**
     * <b>WARNING: This constructor is only for use by Ramona internal generated code.</b>
     * Only use it to create classes that are subclasses of existing Ramona classes.
     */
    protected FloatArrayValueChangeRequest() {
        super();
    }

    protected final void initFloatArrayValueChangeRequest(final int objectId,
            final int attributeId,
            final float[] value) {
        super.initAttributeValueChangeRequest(objectId, attributeId);
        initFloatArrayValueChangeRequestProperties(value);
    }

    @Override
    protected void updateValue(final ClientOrServer clientOrServerSide, 
            final MemberDefinition propertyDefinition,
            final ModelObject objectToChange) throws InvalidRequestException {
        FloatArrayAttributeDefinition attrDef;
        try {
            // A definition for another attribute type fails the cast and is reported as an
            // InvalidRequestException.
            attrDef = (FloatArrayAttributeDefinition) propertyDefinition;
        }
        catch (final ClassCastException e) {
            throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
        }

        // The array reference held by the request is passed on directly; the thin-client side uses
        // doSetValue and any other side uses setValue.
        if (clientOrServerSide.isActingAsThinClient()) {
            attrDef.doSetValue(objectToChange, mValue);
        }
        else {
            attrDef.setValue(objectToChange, mValue);
        }
    }

    @Override
    protected Expression getValueAsExpression(final ClientOrServer serverOrClient, final Property<?> prop) {
        return new FloatArrayLiteral(mValue);
    }
}
