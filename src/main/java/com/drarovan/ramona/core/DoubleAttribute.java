/*
 * Numeric attribute holding one double, read and written through its definition with the parent
 * object; the boxed, float, int and long accessors all convert to or from that double.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.DoubleValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;

public class DoubleAttribute extends NumericAttribute<Double> implements DoubleValue {
	private final DoubleAttributeDefinition mDefinition;

	public DoubleAttribute(final ModelObject parent, final DoubleAttributeDefinition definition) {
		super(parent);
		assert RamonaCoreJavaProject.nick(parent != null);
		assert RamonaCoreJavaProject.nick(definition != null);
		mDefinition = definition;
	}

	@Override
	public Double getValue() {
		return getDoubleValue();
	}

	@Override
	public final void setValue(final Double value) {
		// Null is rejected before unboxing and the attribute must be settable.
		assert RamonaCoreJavaProject.nick(value != null);
		assert RamonaCoreJavaProject.nick(isSettable());
		setDoubleValue(value);
	}

	@Override
	public double getDoubleValue() {
		return mDefinition.getDoubleValue(getParent());
	}

	@Override
	public void setDoubleValue(final double value) {
		mDefinition.setDoubleValue(getParent(), value);
	}

	@Override
	public float getFloatValue() {
		return (float) getDoubleValue();
	}

	@Override
	public int getIntegerValue() {
		// Math.round returns a long, which is narrowed here to int; halves round up, so 2.5 gives
		// 3 and -2.5 gives -2.
		return (int) Math.round(getDoubleValue());
	}

	@Override
	public long getLongValue() {
		// Same rounding as the int form without the narrowing, so 7.5 gives 8.
		return Math.round(getDoubleValue());
	}

	@Override
	public void setFloatValue(final float value) {
		setDoubleValue(value);
	}

	@Override
	public void setIntegerValue(final int value) {
		setDoubleValue(value);
	}

	/**
	 * Widened to double, so longs above 2^53 in magnitude round to the nearest representable
	 * double.
	 */
	@Override
	public void setLongValue(final long value) {
		setDoubleValue(value);
	}

	/**
	 * Passes straight to the definition's doSetValue, bypassing setDoubleValue.
	 */
	public void doSetValue(final double value) {
		mDefinition.doSetValue(getParent(), value);
	}

	@Override
	public DoubleAttributeDefinition getDefinition() {
		return mDefinition;
	}
}
