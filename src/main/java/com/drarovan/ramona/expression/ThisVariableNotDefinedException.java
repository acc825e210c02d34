/*
 * Semantic exception that carries no data, so its class alone identifies the failure.
 */
package com.drarovan.ramona.expression;

/**
 * Thrown when "this" is used where no context declares a this class.
 */
public class ThisVariableNotDefinedException extends ExpressionSemanticException
{
	private static final long serialVersionUID = 1L;
}
