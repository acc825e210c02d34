/*
 * Request carrying a whole boolean array for one attribute, together with the code that writes
 * that array onto the target object. create runs the initialisation chain and then
 * afterConstruction. updateValue checks that the member definition is a bool array attribute and
 * picks the setter according to whether this side acts as a thin client.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * This is a request to set the bool[] list on an instance property.
 */
public class BoolArrayValueChangeRequest extends BoolArrayValueChangeRequestBase implements IBoolArrayValueChangeRequest
{
	public static BoolArrayValueChangeRequest create(int targetID, int attributeID, boolean[] newValue)
	{
		BoolArrayValueChangeRequest result = new BoolArrayValueChangeRequest();
		result.initBoolArrayValueChangeRequest(targetID, attributeID, newValue);
		// afterConstruction runs only once the init chain has set the IDs and the array, and the
		// invariant check follows it.
		result.afterConstruction();
		assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
		return result;
	}
	
	protected BoolArrayValueChangeRequest()
	{
	}
	
	protected final void initBoolArrayValueChangeRequest(int targetID, int attributeID, boolean[] newValue)     // final
	{
		super.initAttributeValueChangeRequest(targetID, attributeID);
		initBoolArrayValueChangeRequestProperties(newValue);
	}
	
	@Override
	protected void updateValue(ClientOrServer clientOrServer, MemberDefinition definition, ModelObject target) throws InvalidRequestException 
	{
		BoolArrayAttributeDefinition attribute = null;
		try
		{
	        attribute = (BoolArrayAttributeDefinition)definition;
		}
		catch(ClassCastException ex)
		{
			// A definition of any other kind means the request's type does not match the attribute
			// it names, so the cast failure is reported as an invalid request instead of a
			// ClassCastException.
			throw new InvalidRequestException("Incorrect change request type sent for attribute", ex);
		}
		if(clientOrServer.isActingAsThinClient())     // This is a client
		{
			// A thin client writes through doSetValue and the server through setValue; which side
			// this is comes from clientOrServer, not from this object.
			attribute.doSetValue(target, mValue);
		}
		else
		{
			assert RamonaClientServerJavaProject.nick(clientOrServer.isClient() == false);     // Server
			attribute.setValue(target, mValue);
		}
	}
	
	/**
	 * Convert this request to an expression, using the given property
	 */
	@Override
	protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property) 
	{
		// Array values are not supported as expressions
		throw new UnsupportedOperationException(); 
	}
	
}
