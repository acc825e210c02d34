/*
 * Fixes ">=" as the operator of built-in greater-or-equal comparisons, whose result type is
 * inherited as BoolType.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinGreaterThanEqualsOperatorExpression extends BuiltinComparisonOperatorExpression
{

    protected BuiltinGreaterThanEqualsOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String getOperator()
    {
        return ">=";
    }

    /**
     * 9 is shared by all four ordering comparisons, above equality at 8 and below plus and minus
     * at 11.
     */
    @Override
    public int getPrecedence()
    {
        return 9;
    }

}
