/*
 * Fixes ">" as the operator of built-in greater-than comparisons, whose result type is inherited
 * as BoolType.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinGreaterThanOperatorExpression extends BuiltinComparisonOperatorExpression
{

    protected BuiltinGreaterThanOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String getOperator()
    {
        return ">";
    }

    /**
     * 9 is the same for ">", ">=", "<" and "<=", above "==" and "!=" at 8 and below arithmetic at
     * 11 and 12.
     */
    @Override
    public int getPrecedence()
    {
        return 9;
    }

}
