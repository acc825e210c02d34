/*
 * Abstract base for built-in comparisons: whatever the operand types, the result type is the
 * shared BoolType instance, so subclasses only supply operator text and precedence.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.type.BoolType;

public abstract class BuiltinComparisonOperatorExpression extends BuiltinBinaryOperatorExpression
{

    protected BuiltinComparisonOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public BoolType getType()
    {
        return BoolType.getInstance();
    }

}
