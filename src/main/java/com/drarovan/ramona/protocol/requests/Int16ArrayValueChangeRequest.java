/*
 * Holds a request to replace a short-array attribute on a model object, and applies that request.
 * create fills in the object ID, the attribute ID and the array. updateValue later writes that
 * array into the target object through the attribute definition it is given. The request keeps the
 * caller's array itself, not a copy.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

public class Int16ArrayValueChangeRequest extends Int16ArrayValueChangeRequestBase implements IInt16ArrayValueChangeRequest {

    /**
     * The fields are set before afterConstruction runs. The invariant check after both steps runs
     * only when Java assertions are enabled.
     */
    public static Int16ArrayValueChangeRequest create(
            int objectId, 
            int attributeId, 
            short[] value) {

        final Int16ArrayValueChangeRequest object = new Int16ArrayValueChangeRequest();

        object.initInt16ArrayValueChangeRequest(objectId, attributeId, value);

        object.afterConstruction();

        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * The class definition's allocate also calls this constructor, and returns the request with
     * mValue still null.
     */
    protected Int16ArrayValueChangeRequest() {
    }

    protected final void initInt16ArrayValueChangeRequest(
            int objectId, 
            int attributeId, 
            short[] value) {

        super.initAttributeValueChangeRequest(objectId, attributeId);
    
        initInt16ArrayValueChangeRequestProperties(value);
    }

    @Override
    protected void updateValue(
            ClientOrServer clientOrServer, 
            MemberDefinition attributeDefinition, 
            ModelObject object) throws InvalidRequestException {
    
        // A definition of any other attribute kind fails this cast, and the ClassCastException is
        // rethrown as an InvalidRequestException.
        Int16ArrayAttributeDefinition definition;
        try
        {
            definition = (Int16ArrayAttributeDefinition)attributeDefinition;
        }
        catch (ClassCastException e )
        {
            throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
        }

        // A thin client writes with doSetValue. Any other side must not be a client, which is
        // checked only when assertions are on, and writes with setValue.
        if (clientOrServer.isActingAsThinClient())
        {
            definition.doSetValue(object, mValue);
        }
        else
        {
            assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
            
            definition.setValue(object, mValue);
        }
    }

    @Override
    protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property) {
    
        throw new UnsupportedOperationException();
    }
}
