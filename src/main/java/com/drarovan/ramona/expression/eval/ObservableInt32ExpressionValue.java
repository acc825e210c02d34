/*
 * Observable value for an expression of Int32Type. Numeric conversions and the rejection of writes
 * come from the numeric base class.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.Int32Value;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.Int32Type;

class ObservableInt32ExpressionValue extends ObservableNumericExpressionValue<Integer> implements Int32Value {
	public ObservableInt32ExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);

		// Checked only after the superclass constructor has already evaluated the expression once.
		assert RamonaCoreJavaProject.nick(theExpression.getType() == Int32Type.getInstance());
	}
}
