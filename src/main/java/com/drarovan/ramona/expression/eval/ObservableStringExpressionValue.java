package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.StringValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.StringType;

/**
 * Read-only view of an expression that the updater created for the string type.
 */
class ObservableStringExpressionValue extends ObservableExpressionValue<String> implements StringValue {
	public ObservableStringExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		super(theExpression, theContext, theExpressionValueUpdater);

		// Checked after super has already evaluated the expression once.
		assert RamonaCoreJavaProject.nick(theExpression.getType() == StringType.getInstance());
	}
}
