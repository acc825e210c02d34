/*
 * Request carrying one boolean for an attribute, together with the code that applies it to the
 * target and turns it into an expression. create runs initBoolValueChangeRequest, which sets the
 * IDs and then the value, before afterConstruction and the invariant check.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * This is a request to set the bool on a property.
 */
public class BoolValueChangeRequest extends BoolValueChangeRequestBase implements IBoolValueChangeRequest
{
	public static BoolValueChangeRequest create(int targetID, int attributeID, boolean newValue)
	{
		BoolValueChangeRequest result = new BoolValueChangeRequest();
		result.initBoolValueChangeRequest(targetID, attributeID, newValue);
		result.afterConstruction();
		assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
		return result;
	}
	
	protected void initBoolValueChangeRequest(int targetID, int attributeID, boolean newValue)
	{
		super.initAttributeValueChangeRequest(targetID, attributeID);
		super.initBoolValueChangeRequestProperties(newValue);
	}
	
	protected BoolValueChangeRequest()
	{
	}
	
	@Override
	protected void updateValue(ClientOrServer clientOrServer, MemberDefinition definition, ModelObject target) throws InvalidRequestException 
	{
		BoolAttributeDefinition attribute = null;
		try
		{
	        attribute = (BoolAttributeDefinition)definition;
		}
		catch(ClassCastException ex)
		{
			// The named attribute is not a bool attribute, so the request is rejected as invalid.
			throw new InvalidRequestException("Incorrect change request type sent for attribute", ex);
		}
		// A thin client writes with doSetValue, while the server uses setBoolValue and passes the
		// primitive directly.
		if(clientOrServer.isActingAsThinClient())
		{
			attribute.doSetValue(target, mValue);
		}
		else
		{
			assert RamonaClientServerJavaProject.nick(clientOrServer.isClient() == false);     // Server
			attribute.setBoolValue(target, mValue);
		}
	}
	
	/**
	 * Convert this request to an expression, using the given property
	 */
	@Override
	protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property) 
	{
		// Returns a shared literal constant instead of building one, so no new expression object
		// is made for either value.
		return mValue ? BooleanLiteral.TRUE : BooleanLiteral.FALSE;
	}
	
	
}
