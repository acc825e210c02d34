/*
 * Carries a new double value for one attribute of one object and applies it. create sets the
 * object and attribute ids, stores the value, runs afterConstruction and asserts the invariant.
 * updateValue casts the target member definition to DoubleAttributeDefinition and reports a
 * mismatch as InvalidRequestException. It then writes with doSetValue when acting as a thin
 * client, or with setDoubleValue otherwise. getValueAsExpression turns the same value into a
 * DoubleLiteral.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * 
 * <i><b>DoubleValueChangeRequest</b></i> is a request to change the value of a double attribute.<br>
 * 
 * @see DoubleValueChangeRequestBase
 * @see DoubleValueChangeRequestClass
 * @see IDoubleValueChangeRequest
 * @see IDoubleValueChangeRequestBase
 * @see Property
 * @see AttributeValueChangeRequest
 * @see DoubleAttribute
 * @see DoubleAttributeDefinition
 */
public class DoubleValueChangeRequest extends DoubleValueChangeRequestBase implements IDoubleValueChangeRequest {
	/**
	 * <i><b>create()</b></i> creates an instance of DoubleValueChangeRequest.
	 */
	public static DoubleValueChangeRequest create(final int objectId, final int attributeId, final double value) {
		final DoubleValueChangeRequest object = new DoubleValueChangeRequest();
		// The ids are set before the value, and afterConstruction runs only once both are in
		// place.
		object.initDoubleValueChangeRequest(objectId, attributeId, value);
		object.afterConstruction();
		assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
		return object;
	}
	
	protected void initDoubleValueChangeRequest(final int objectId, final int attributeId, final double value) {
		// Sets the object and attribute ids through the inherited initialiser before storing the
		// double value.
		initAttributeValueChangeRequest(objectId, attributeId);
		initDoubleValueChangeRequestProperties(value);
	}
	
	protected DoubleValueChangeRequest() {}

	@Override
	protected void updateValue(final ClientOrServer clientOrServer, final MemberDefinition memberDefinition, final ModelObject object) throws InvalidRequestException {
		final DoubleAttributeDefinition attributeDefinition;
		// A request aimed at a member that is not a double attribute fails this cast; the catch
		// turns that into InvalidRequestException for the protocol layer.
		try {
			attributeDefinition = (DoubleAttributeDefinition) memberDefinition;
		} catch (final ClassCastException e) {
			throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
		}
		// A thin client writes with doSetValue; any other caller must not be a client, as the
		// assertion states, and uses setDoubleValue.
		if (clientOrServer.isActingAsThinClient()) {
			attributeDefinition.doSetValue(object, mValue);
		} else {
			assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
			attributeDefinition.setDoubleValue(object, mValue);
		}
	}

	@Override
	protected Expression getValueAsExpression(ClientOrServer clientOrServer, final Property<?> property) {
		// Wraps mValue in a DoubleLiteral; clientOrServer and property are not used in this
		// method.
		return new DoubleLiteral(mValue);
	}
}
