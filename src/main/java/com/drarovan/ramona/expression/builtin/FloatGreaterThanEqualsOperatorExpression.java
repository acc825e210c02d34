/*
 * Greater-than-or-equals comparison node for float operands. Both operands go unchanged to the
 * builtin base of the same operator, which also supplies the result type.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class FloatGreaterThanEqualsOperatorExpression
    extends BuiltinGreaterThanEqualsOperatorExpression
{
    public FloatGreaterThanEqualsOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Calls the most specific visit overload that accepts this class, so the float form of this
     * comparison can be handled on its own.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
