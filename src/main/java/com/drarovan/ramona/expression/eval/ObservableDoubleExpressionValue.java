/*
 * Observable value for an expression of DoubleType. Numeric conversions and the rejection of
 * writes come from the numeric base class.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.DoubleValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.DoubleType;

class ObservableDoubleExpressionValue extends ObservableNumericExpressionValue<Double> implements DoubleValue {
	public ObservableDoubleExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);

		// This type check runs only after the superclass constructor has already evaluated the
		// expression once.
		assert RamonaCoreJavaProject.nick(theExpression.getType() == DoubleType.getInstance());
	}
}
