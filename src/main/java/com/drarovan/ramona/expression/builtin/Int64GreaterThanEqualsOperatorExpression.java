/*
 * Int64 greater-than-or-equal node. BuiltinGreaterThanEqualsOperatorExpression keeps the two
 * operands and supplies the result type, and accept hands the node to the visitor overload for
 * this class.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class Int64GreaterThanEqualsOperatorExpression extends BuiltinGreaterThanEqualsOperatorExpression
{
    public Int64GreaterThanEqualsOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
