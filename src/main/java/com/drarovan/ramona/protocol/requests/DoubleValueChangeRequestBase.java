/*
 * Holds the double payload for value change requests. It exposes the payload both through a plain
 * getter and as a DoubleAttribute bound to the class definition's value attribute. clone is
 * delegated to ObjectCloner with the concrete type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class DoubleValueChangeRequestBase extends AttributeValueChangeRequest implements IDoubleValueChangeRequestBase {
	/**
	 * Starts at 0.0 until the properties initialiser or the reflective initialiser assigns it.
	 */
	protected double mValue = 0.0;
	
	protected DoubleValueChangeRequestBase() {
	}
	
	protected final void initDoubleValueChangeRequestProperties(double value) {
		mValue = value;
	}

	public DoubleValueChangeRequest clone() {
		return new ObjectCloner().cloneObject((DoubleValueChangeRequest)this);
	}
	
	@Override
	public DoubleValueChangeRequestClass<? extends DoubleValueChangeRequest> getDefinition() {
		return DoubleValueChangeRequestClass.CLASS_DEFINITION;
	}
	
	/**
	 * Asserts the object manager thread before wrapping this request and the value definition in a
	 * new DoubleAttribute.
	 */
	protected DoubleAttribute getValueAttribute() {
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getValueAttributeDefinition());
	}

	public double getValue() {
		return mValue;
	}								
}
