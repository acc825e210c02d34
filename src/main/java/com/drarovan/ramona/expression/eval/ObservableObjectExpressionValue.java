/*
 * Observable value for any expression type without a dedicated subclass, exposing the result as a
 * plain Object.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.ObjectValue;
import com.drarovan.ramona.expression.Expression;

class ObservableObjectExpressionValue extends ObservableExpressionValue<Object> implements ObjectValue<Object> {
	public ObservableObjectExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);
	}
}
