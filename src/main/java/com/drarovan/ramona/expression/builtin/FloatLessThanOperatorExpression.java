/*
 * Less-than comparison node for float operands. It forwards both sides to the builtin less-than
 * base, with no result type override.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class FloatLessThanOperatorExpression
    extends BuiltinLessThanOperatorExpression
{
    public FloatLessThanOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Resolves to the most specific visit overload that accepts this class.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
