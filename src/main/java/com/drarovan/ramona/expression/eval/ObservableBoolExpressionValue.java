/*
 * Read-only observable value for an expression of BoolType, which adds primitive boolean access to
 * the shared evaluation and change tracking.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.BoolType;

class ObservableBoolExpressionValue extends ObservableExpressionValue<Boolean> implements BooleanValue {
	public ObservableBoolExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);

		assert RamonaCoreJavaProject.nick(theExpression.getType() == BoolType.getInstance());
	}

	@Override
	public boolean getBoolValue() {
		// Unboxes the evaluated result, so a null result throws NullPointerException.
		return getValue().booleanValue();
	}

	@Override
	public void setBoolValue(boolean theValue) {
		// Expression results are derived, so a write always fails, matching isSettable returning
		// false.
		throw new IllegalStateException();
	}
}
