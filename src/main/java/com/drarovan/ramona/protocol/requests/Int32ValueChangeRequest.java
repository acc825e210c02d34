/*
 * Holds a request to set a plain int attribute on a model object, applies it, and can turn its
 * value into an Int32Literal. create fills in the object ID, the attribute ID and the value.
 * updateValue writes the value into the target through the attribute definition it is given.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.Int32Literal;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

public class Int32ValueChangeRequest extends Int32ValueChangeRequestBase implements IInt32ValueChangeRequest {

    /**
     * The fields are set before afterConstruction runs. The invariant check runs only when Java
     * assertions are enabled.
     */
    public static Int32ValueChangeRequest create(int objectId, int attributeId, int value) {

        Int32ValueChangeRequest object = new Int32ValueChangeRequest();

        object.initInt32ValueChangeRequest(
                objectId, 
                attributeId,
                value);

        object.afterConstruction();

        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * Sets the inherited object and attribute IDs first, then the value.
     */
    protected void initInt32ValueChangeRequest(int objectId, int attributeId, int value) {
    
        initAttributeValueChangeRequest(objectId, attributeId);
        
        initInt32ValueChangeRequestProperties(value);
    }

    /**
     * The class definition's allocate also calls this constructor, which leaves mValue at 0.
     */
    protected Int32ValueChangeRequest() {
    }

    @Override
    protected void updateValue(
            ClientOrServer clientOrServer, 
            MemberDefinition attributeDefinition, 
            ModelObject object) throws InvalidRequestException {
    
        // A definition that is not an Int32AttributeDefinition fails this cast, and the failure is
        // rethrown as an InvalidRequestException.
        Int32AttributeDefinition definition;
        try
        {
            definition = (Int32AttributeDefinition)attributeDefinition;
        }
        catch (ClassCastException e )
        {
            throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
        }

        // A thin client writes with doSetValue. Any other side is asserted not to be a client and
        // writes the primitive value with setIntValue.
        if (clientOrServer.isActingAsThinClient())
        {
            definition.doSetValue(object, mValue);
        }
        else
        {
            assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
            
            definition.setIntValue(object, mValue);
        }
    }

    @Override
    protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property) {
    
        return new Int32Literal(mValue);
    }
}
