/*
 * Less-than-or-equals comparison node for Int32 operands. Both sides go to the builtin base, with
 * getType left to it.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class Int32LessThanEqualsOperatorExpression
    extends BuiltinLessThanEqualsOperatorExpression
{
    public Int32LessThanEqualsOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Resolves to the most specific visit overload that accepts this class, apart from the float
     * variant.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
