/*
 * Equals comparison node for float operands. Both sides pass to the builtin equals base, and the
 * result type is inherited, not overridden.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class FloatEqualsOperatorExpression
    extends BuiltinEqualsOperatorExpression
{
    public FloatEqualsOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Calls the most specific visit overload that accepts this class, keeping float equality
     * separate from other equals nodes.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
