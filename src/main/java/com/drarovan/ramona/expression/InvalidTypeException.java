/*
 * Semantic error with no fields, wrapped by InvalidTypeInExpressionException.
 */
package com.drarovan.ramona.expression;

public class InvalidTypeException extends ExpressionSemanticException
{
	private static final long serialVersionUID = -6757030598381594207L;
}
