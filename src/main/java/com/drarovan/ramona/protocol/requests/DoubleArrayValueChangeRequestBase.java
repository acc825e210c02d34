/*
 * Holds the double[] payload for array value change requests. It exposes the payload both through
 * a plain getter and as a DoubleArrayAttribute bound to the class definition's value attribute.
 * clone is delegated to ObjectCloner with the concrete type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.DoubleArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class DoubleArrayValueChangeRequestBase extends AttributeValueChangeRequest implements IDoubleArrayValueChangeRequestBase {
	/**
	 * Null until the properties initialiser or the reflective initialiser sets it; it is stored
	 * and returned by reference.
	 */
	protected double[] mValue = null;
	
	protected DoubleArrayValueChangeRequestBase() {
	}
	
	protected final void initDoubleArrayValueChangeRequestProperties(double[] value) {
		mValue = value;
	}

	public DoubleArrayValueChangeRequest clone() {
		return new ObjectCloner().cloneObject((DoubleArrayValueChangeRequest)this);
	}
	
	@Override
	public DoubleArrayValueChangeRequestClass<? extends DoubleArrayValueChangeRequest> getDefinition() {
		return DoubleArrayValueChangeRequestClass.CLASS_DEFINITION;
	}
	
	/**
	 * Asserts the call is on the object manager thread before wrapping this request and the value
	 * definition in a new DoubleArrayAttribute.
	 */
	protected DoubleArrayAttribute getValueAttribute() {
		assert checkIsObjectManagerThread();
		return new DoubleArrayAttribute(this, getDefinition().getValueAttributeDefinition());
	}

	public double[] getValue() {
		return mValue;
	}								
}
