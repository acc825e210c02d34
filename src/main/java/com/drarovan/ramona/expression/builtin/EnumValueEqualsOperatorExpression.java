/*
 * Equals comparison node for enum values. Operands pass unchanged to the builtin equals base, and
 * getType is not overridden here, so the result type is inherited.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class EnumValueEqualsOperatorExpression
    extends BuiltinEqualsOperatorExpression
{
    public EnumValueEqualsOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Calls the most specific visit overload that accepts this class, so enum equality can be
     * handled apart from other equals nodes.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
