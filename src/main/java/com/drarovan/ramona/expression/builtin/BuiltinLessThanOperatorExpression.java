/*
 * Fixes "<" as the operator of built-in less-than comparisons, whose result type is inherited as
 * BoolType.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinLessThanOperatorExpression extends BuiltinComparisonOperatorExpression
{

    protected BuiltinLessThanOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String getOperator()
    {
        return "<";
    }

    /**
     * 9 matches the other ordering comparisons, above equality at 8 and below arithmetic at 11 and
     * 12.
     */
    @Override
    public int getPrecedence()
    {
        return 9;
    }

}
