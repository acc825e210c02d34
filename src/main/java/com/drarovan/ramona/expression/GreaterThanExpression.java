/*
 * Models the unchecked ">" comparison between two operands, with factories that build the
 * type-specific built-in greater-than node for string, double, float, int32 and int64 operands.
 * The shared comparison behaviour comes from UncheckedComparisonOperatorExpression. This class
 * only fixes the operator text, its precedence and which built-in classes the factories create.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32GreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64GreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringGreaterThanOperatorExpression;

public class GreaterThanExpression extends UncheckedComparisonOperatorExpression
{
	public GreaterThanExpression(Expression leftExpression, Expression rightExpression)
	{
		super(leftExpression, rightExpression);
	}
	
	@Override
	public String getOperator()
	{
		return ">";
	}
	
	@Override
	public int getPrecedence()
	{
		// Same precedence 9 as "<", "<=" and "is", so these share one level, while "implies" sits
		// lower at 3.
		return 9;
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	/**
	 * Each factory wraps the two operands, unchanged and in the same left-right order, in the
	 * built-in greater-than node for one operand type.
	 */
	@Override
	protected StringGreaterThanOperatorExpression createCheckedStringExpression(Expression leftExpression, Expression rightExpression)
	{
		return new StringGreaterThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected DoubleGreaterThanOperatorExpression createDoubleExpression(Expression leftExpression, Expression rightExpression)
	{
		return new DoubleGreaterThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected FloatGreaterThanOperatorExpression createFloatExpression(Expression leftExpression, Expression rightExpression)
	{
		return new FloatGreaterThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected Int32GreaterThanOperatorExpression createInt32Expression(Expression leftExpression, Expression rightExpression)
	{
		return new Int32GreaterThanOperatorExpression(leftExpression, rightExpression);
	}
	
	@Override
	protected Int64GreaterThanOperatorExpression createInt64Expression(Expression leftExpression, Expression rightExpression)
	{
		return new Int64GreaterThanOperatorExpression(leftExpression, rightExpression);
	}
}
