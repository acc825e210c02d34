/*
 * Int64 equality node with no state of its own. Both operands and the result type come from
 * BuiltinEqualsOperatorExpression, and accept picks this class's visitor overload.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class Int64EqualsOperatorExpression extends BuiltinEqualsOperatorExpression
{
    public Int64EqualsOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
