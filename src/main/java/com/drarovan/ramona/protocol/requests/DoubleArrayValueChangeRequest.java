/*
 * Carries a new double[] value for one attribute of one object and applies it. create sets the
 * object and attribute ids in the parent, stores the array, runs afterConstruction and asserts the
 * invariant. updateValue casts the target member definition to DoubleArrayAttributeDefinition and
 * reports a type mismatch as InvalidRequestException. It then writes with doSetValue when acting
 * as a thin client, or with setValue otherwise. getValueAsExpression wraps the same array in a
 * DoubleArrayLiteral.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.DoubleArrayLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * 
 * <i><b>DoubleArrayValueChangeRequest</b></i> is a request to change the value of a double array attribute.
 * 
 * @see DoubleArrayValueChangeRequestBase
 * @see DoubleArrayValueChangeRequestClass
 * @see IDoubleArrayValueChangeRequest
 * @see IDoubleArrayValueChangeRequestBase
 * @see Property
 * @see AttributeValueChangeRequest
 * @see DoubleArrayAttribute
 * @see DoubleArrayAttributeDefinition
 */
public class DoubleArrayValueChangeRequest extends DoubleArrayValueChangeRequestBase implements IDoubleArrayValueChangeRequest {
	/**
	 * <i><b>create()</b></i>  creates an instance of DoubleArrayValueChangeRequest.
	 *
	 */
	public static DoubleArrayValueChangeRequest create(final int objectId, final int attributeId, final double[] value) {
		final DoubleArrayValueChangeRequest object = new DoubleArrayValueChangeRequest();
		// The parent's id fields are set before this class's value, then afterConstruction runs on
		// the fully initialised object.
		object.initDoubleArrayValueChangeRequest(objectId, attributeId, value);
		object.afterConstruction();
		assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
		return object;
	}
	
	protected final void initDoubleArrayValueChangeRequest(final int objectId, final int attributeId, final double[] value) {
		super.initAttributeValueChangeRequest(objectId, attributeId);
		initDoubleArrayValueChangeRequestProperties(value);
	}
		
	protected DoubleArrayValueChangeRequest() {}

	@Override
	protected void updateValue(final ClientOrServer clientOrServer, final MemberDefinition memberDefinition, final ModelObject object) throws InvalidRequestException {
		final DoubleArrayAttributeDefinition attributeDefinition;
		// If the attribute id names a member of another type, this cast fails; catching it turns
		// the mismatch into a protocol InvalidRequestException instead of letting
		// ClassCastException escape.
		try {
			attributeDefinition = (DoubleArrayAttributeDefinition) memberDefinition;
		} catch (final ClassCastException e) {
			throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
		}
		// A thin client writes through doSetValue; any other caller must not be a client, as the
		// assertion states, and goes through setValue. Both paths pass the mValue array reference
		// as held.
		if (clientOrServer.isActingAsThinClient()) {
			attributeDefinition.doSetValue(object, mValue);
		} else {
			assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
			attributeDefinition.setValue(object, mValue);
		}
	}

	@Override
	protected Expression getValueAsExpression(ClientOrServer clientOrServer, final Property<?> property) {
		// The literal is built only from mValue; neither clientOrServer nor property is used in
		// this method.
		return new DoubleArrayLiteral(mValue);
	}
}
