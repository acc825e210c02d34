/*
 * Unchecked "<=" comparison node. Its factories build the built-in less-than-or-equal node for
 * string, double, float, int32 or int64 operands, and UncheckedComparisonOperatorExpression
 * supplies the rest of its behaviour.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32LessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64LessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringLessThanEqualsOperatorExpression;

public class LessThanEqualsExpression extends UncheckedComparisonOperatorExpression
{
	public LessThanEqualsExpression(Expression leftExpression, Expression rightExpression)
	{
		super(leftExpression, rightExpression);
	}
	
	@Override
	public String getOperator()
	{
		return "<=";
	}
	
	@Override
	public int getPrecedence()
	{
		// Precedence 9, equal to "<", ">" and "is", so these share one level above "implies" at 3.
		return 9;
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		// The visitor's overload for this exact class runs, so a visitor can tell "<=" apart from
		// "<".
		return visitor.visit(this);
	}
	
	/**
	 * Each factory passes both operands on unchanged and in the same left-right order; only the
	 * built-in class differs.
	 */
	@Override
	protected StringLessThanEqualsOperatorExpression createCheckedStringExpression(Expression leftExpression, Expression rightExpression)
	{
		return new StringLessThanEqualsOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected DoubleLessThanEqualsOperatorExpression createDoubleExpression(Expression leftExpression, Expression rightExpression)
	{
		return new DoubleLessThanEqualsOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected FloatLessThanEqualsOperatorExpression createFloatExpression(Expression leftExpression, Expression rightExpression)
	{
		return new FloatLessThanEqualsOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected Int32LessThanEqualsOperatorExpression createInt32Expression(Expression leftExpression, Expression rightExpression)
	{
		return new Int32LessThanEqualsOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected Int64LessThanEqualsOperatorExpression createInt64Expression(Expression leftExpression, Expression rightExpression)
	{
		return new Int64LessThanEqualsOperatorExpression(leftExpression, rightExpression);
	}
}
