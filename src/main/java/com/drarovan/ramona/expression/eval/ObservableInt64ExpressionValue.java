/*
 * Observable value for an expression of Int64Type. Numeric conversions and the rejection of writes
 * come from the numeric base class.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.Int64Value;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.Int64Type;

class ObservableInt64ExpressionValue extends ObservableNumericExpressionValue<Long> implements Int64Value {
	public ObservableInt64ExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);

		// Checked only after the superclass constructor has already evaluated the expression once.
		assert RamonaCoreJavaProject.nick(theExpression.getType() == Int64Type.getInstance());
	}
}
