/*
 * Fixes the text and precedence of built-in division as final, leaving only the result type and
 * visitor dispatch to subclasses.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinDivideOperatorExpression extends BuiltinBinaryOperatorExpression
{
    protected BuiltinDivideOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public final String getOperator()
    {
        return "/";
    }

    /**
     * 12 ties with multiply and is above plus and minus at 11 and comparisons at 9.
     */
    @Override
    public final int getPrecedence()
    {
        return 12;
    }

}
