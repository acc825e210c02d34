/*
 * Carries a new 64-bit value for one attribute of one object and applies it on the receiving side.
 * create runs construction, field setup and afterConstruction in that order before it checks the
 * invariant. updateValue writes mValue through the attribute's definition, and
 * getValueAsExpression turns the same value into a literal.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.Int64Literal;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

public class Int64ValueChangeRequest extends Int64ValueChangeRequestBase implements IInt64ValueChangeRequest
{
    public static Int64ValueChangeRequest create(int objectId, int attributeId, long value)
    {
        Int64ValueChangeRequest object = new Int64ValueChangeRequest();
        object.initInt64ValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected void initInt64ValueChangeRequest(int objectId, int attributeId, long value)
    {
        initAttributeValueChangeRequest(objectId, attributeId);
        initInt64ValueChangeRequestProperties(value);
    }
    
    protected Int64ValueChangeRequest()
    {
        super();
    }
    
    @Override
    protected void updateValue(ClientOrServer clientOrServer, MemberDefinition memberDefinition,
        ModelObject object) throws InvalidRequestException
    {
        Int64AttributeDefinition attributeDef;
        try
        {
            // If the member id names a member that is not an int64 attribute, the cast throws a
            // ClassCastException, which is reported as an invalid request.
            attributeDef = (Int64AttributeDefinition)memberDefinition;
        }
        catch(ClassCastException ex)
        {
            throw new InvalidRequestException("Incorrect change request type sent for attribute", ex);
        }
        
        // Thin clients go through doSetValue. Otherwise the side must be a server, as asserted
        // below, and the value is set through setLongValue.
        if(clientOrServer.isActingAsThinClient())
        {
            attributeDef.doSetValue(object, mValue);
        }
        else
        {
            assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
            attributeDef.setLongValue(object, mValue);
        }
    }
    
    @Override
    protected Expression getValueAsExpression(ClientOrServer clientOrServer,
            Property<?> aProperty)
    {
        // Both parameters are unused; the expression depends only on mValue.
        return new Int64Literal(mValue);
    }    
}
