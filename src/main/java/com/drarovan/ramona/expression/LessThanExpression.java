/*
 * Unchecked "<" comparison node with factories for the built-in less-than node of each operand
 * type: string, double, float, int32 and int64. Besides accept, it adds only the operator text,
 * the precedence and these five built-in classes to UncheckedComparisonOperatorExpression.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32LessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64LessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringLessThanOperatorExpression;

public class LessThanExpression extends UncheckedComparisonOperatorExpression
{
	public LessThanExpression(Expression leftExpression, Expression rightExpression)
	{
		super(leftExpression, rightExpression);
	}
	
	@Override
	public String getOperator()
	{
		return "<";
	}
	
	@Override
	public int getPrecedence()
	{
		// Same level 9 as the other comparisons and "is".
		return 9;
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	@Override
	protected StringLessThanOperatorExpression createCheckedStringExpression(Expression leftExpression, Expression rightExpression)
	{
		return new StringLessThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected DoubleLessThanOperatorExpression createDoubleExpression(Expression leftExpression, Expression rightExpression)
	{
		return new DoubleLessThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected FloatLessThanOperatorExpression createFloatExpression(Expression leftExpression, Expression rightExpression)
	{
		return new FloatLessThanOperatorExpression(leftExpression, rightExpression);
	}
	
	/**
	 * The left operand must stay first: swapping the two arguments here would turn "a < b" into "b
	 * < a".
	 */
	@Override
	protected Int32LessThanOperatorExpression createInt32Expression(Expression leftExpression, Expression rightExpression)
	{
		return new Int32LessThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected Int64LessThanOperatorExpression createInt64Expression(Expression leftExpression, Expression rightExpression)
	{
		return new Int64LessThanOperatorExpression(leftExpression, rightExpression);
	}
}
