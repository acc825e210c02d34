/*
 * Shared base for the numeric observable expression values. It maps the primitive getters of
 * NumericValue onto the evaluated Number and rejects every setter, because expression results are
 * read-only.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.NumericValue;
import com.drarovan.ramona.expression.Expression;

abstract class ObservableNumericExpressionValue<T extends Number> extends ObservableExpressionValue<T> implements NumericValue<T> {
	public ObservableNumericExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);
	}

	// NumericValue<T> implementation

	@Override
	public T getMinValue() {
		// No bounds are known for an expression result, so the minimum and maximum are reported as
		// null.
		return null;
	}

	@Override
	public T getMaxValue() {
		return null;
	}

	@Override
	public int getIntegerValue() {
		// Converts through Number, so narrowing follows Java rules: a Long result of 5000000000
		// read through getIntegerValue yields 705032704, and a null result throws
		// NullPointerException.
		return ((Number) getValue()).intValue();
	}

	@Override
	public long getLongValue() {
		return ((Number) getValue()).longValue();
	}

	@Override
	public float getFloatValue() {
		return ((Number) getValue()).floatValue();
	}

	@Override
	public double getDoubleValue() {
		return ((Number) getValue()).doubleValue();
	}

	@Override
	public void setIntegerValue(int theValue) {
		// Every setter throws, consistent with isSettable returning false in the base class.
		throw new IllegalStateException();
	}

	@Override
	public void setLongValue(long theValue) {
		throw new IllegalStateException();
	}

	@Override
	public void setFloatValue(float theValue) {
		throw new IllegalStateException();
	}

	@Override
	public void setDoubleValue(double theValue) {
		throw new IllegalStateException();
	}
}
