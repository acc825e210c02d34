/*
 * Boolean "implies" operator node; its precedence of 3 is the lowest among the operators shown,
 * against 9 for comparisons.
 */
package com.drarovan.ramona.expression;

public class ImpliesExpression extends BooleanBinaryOperatorExpression
{
	public ImpliesExpression(Expression leftExpression, Expression rightExpression)
	{
		super(leftExpression, rightExpression);
	}
	
	@Override
	public String getOperator()
	{
		return "implies";
	}
	
	@Override
	public int getPrecedence()
	{
		return 3;
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	/**
	 * Rebuilds an implies node from the given operands, so the result keeps the same operator.
	 */
	@Override
	protected ImpliesExpression createBoolOperatorExpression(Expression leftExpression, Expression rightExpression)
	{
		return new ImpliesExpression(leftExpression, rightExpression);
	}
}
