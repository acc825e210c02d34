/*
 * Fixes "==" as the operator of built-in equality comparisons, which inherit a BoolType result.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinEqualsOperatorExpression extends BuiltinComparisonOperatorExpression
{

    protected BuiltinEqualsOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String getOperator()
    {
        return "==";
    }

    /**
     * 8 matches "!=" and is below the ordering comparisons at 9; unlike the arithmetic operators
     * these getters are not final.
     */
    @Override
    public int getPrecedence()
    {
        return 8;
    }

}
