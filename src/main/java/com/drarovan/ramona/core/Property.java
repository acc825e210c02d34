/*
 * Base class for a typed value member of a model object. Type, transient flag, default-value
 * checks and writes all go to the property's definition with the owning parent. setValue calls the
 * definition's setValue and doSetValue its doSetValue, so any difference between the two lies in
 * the definition.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.Value;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.type.ValueType;

public abstract class Property<T> extends Member implements Value<T> {
	protected Property(ModelObject parent) {
		super(parent);
	}
	
	@Override
	public abstract PropertyDefinition<T> getDefinition();
	
	public boolean isTransient() {
		return getDefinition().isTransient();
	}
	
	public boolean canHaveDefaultValue() {
		return getDefinition().hasADefaultValue();
	}
	
	public boolean isAtDefaultValue() {
		return getDefinition().isAtDefaultValue(getParent());
	}
	
	@Override
	public ValueType getType() {
		// The no-argument type comes through the IPropertyDefinition view, while getType(context)
		// asks the definition directly.
		return ((IPropertyDefinition) getDefinition()).getType();
	}
	
	public ValueType getType(SemanticContext context) {
		return getDefinition().getType(context);
	}
	
	@Override
	public void setValue(T value) {
		getDefinition().setValue(mParent, value);
	}
	
	public void doSetValue(T value) {
		getDefinition().doSetValue(mParent, value);
	}
	
	@Override
	public String toString() {
		// Reads the current value, so the text shows whatever getValue returns at that moment.
		return getClass().getSimpleName() + "[member_name=" + getDefinition().getName() + ",object=" + mParent.toString() + ",value=" + getValue() + "]";
	}
}
