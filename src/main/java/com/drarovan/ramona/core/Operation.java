/*
 * Ties an operation definition to the model object that owns it, so it can be invoked with a list
 * of arguments or run with none as a runnable. Both invoke forms pass the parent and arguments to
 * the definition; the call expression is ignored.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.descriptions.DescribableRunnable;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.eval.ExpressionEvaluationException;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.type.FunctionType;

import java.util.Collections;
import java.util.List;

public class Operation extends Member implements Invokable, DescribableRunnable {
	public Operation(ModelObject parent, OperationDefinition definition) {
		super(parent);
		assert RamonaCoreJavaProject.nick(parent != null);
		assert RamonaCoreJavaProject.nick(definition != null);
		mDefinition = definition;
	}

	@Override
	public OperationDefinition getDefinition() {
		return mDefinition;
	}
	
	@Override
	public FunctionType getType() {
		return mDefinition.getType();
	}
	
	@Override
	public Object invoke(List<?> arguments) {
		return mDefinition.invoke(mParent, arguments);
	}
	
	@Override
	public Object invoke(List<?> arguments, CallExpression callExpression) throws ExpressionEvaluationException {
		return invoke(arguments);
	}
	
	@Override
	public void run() {
		// Only parameterless operations may be run this way; the check is an assertion.
		assert RamonaCoreJavaProject.nick(mDefinition.getParameterDefinitionCount() == 0);
		invoke(Collections.emptyList());
	}

	protected final OperationDefinition mDefinition;
}
