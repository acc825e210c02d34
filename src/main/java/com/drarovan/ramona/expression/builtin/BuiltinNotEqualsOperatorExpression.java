/*
 * Fixes "!=" as the operator of built-in inequality comparisons, which inherit a BoolType result.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinNotEqualsOperatorExpression extends BuiltinComparisonOperatorExpression
{

    protected BuiltinNotEqualsOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String getOperator()
    {
        return "!=";
    }

    /**
     * 8 matches "==" and is the lowest precedence among the built-in binary operators.
     */
    @Override
    public int getPrecedence()
    {
        return 8;
    }

}
