/*
 * Observable value for an expression of FloatType. Numeric conversions and the rejection of writes
 * come from the numeric base class.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.FloatValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.FloatType;

class ObservableFloatExpressionValue extends ObservableNumericExpressionValue<Float> implements FloatValue {
	public ObservableFloatExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);

		// Checked only after the superclass constructor has already evaluated the expression once.
		assert RamonaCoreJavaProject.nick(theExpression.getType() == FloatType.getInstance());
	}
}
