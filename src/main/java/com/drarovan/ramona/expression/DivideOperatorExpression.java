/*
 * The division node before types are resolved: it prints as "/" with precedence 12. It overrides
 * four hooks of the unchecked base class, one for each numeric kind (double, float, 32-bit integer
 * and 64-bit integer). Each hook returns the matching type-specific division node from the builtin
 * package, with the given operands passed through unchanged and in the same order.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleDivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatDivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32DivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64DivideOperatorExpression;

/**
 * {@code DivideOperatorExpression} 指代某个值除以另一个值的表达式.
 */
public class DivideOperatorExpression extends UncheckedBinaryOperatorExpression
{
    public DivideOperatorExpression(Expression leftExpression, Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String getOperator()
    {
        return "/";
    }
    
    @Override
    public int getPrecedence()
    {
        // 12 is above equality (8) and the boolean operators and below calls (14). So (a == b) / c
        // keeps its parentheses, a == b / c needs none, and f(x) / 2 prints bare.
        return 12;
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    @Override
    protected DoubleDivideOperatorExpression createDoubleExpression(
       Expression leftExpression, Expression rightExpression)
    {
        return new DoubleDivideOperatorExpression(leftExpression, rightExpression);
    }
    
    @Override
    protected FloatDivideOperatorExpression createFloatExpression(
        Expression leftExpression, Expression rightExpression)
    {
        return new FloatDivideOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected Int32DivideOperatorExpression createInt32Expression(
        Expression leftExpression, Expression rightExpression)
    {
        return new Int32DivideOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected Int64DivideOperatorExpression createInt64Expression(
        Expression leftExpression, Expression rightExpression)
    {
        return new Int64DivideOperatorExpression(leftExpression, rightExpression);
    }
}
