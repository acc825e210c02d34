/*
 * Int64 subtraction node whose operands are kept by BuiltinMinusOperatorExpression; accept
 * dispatches it to its own visitor overload.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.Int64Type;

public class Int64MinusOperatorExpression extends BuiltinMinusOperatorExpression
{
    public Int64MinusOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    @Override
    public Int64Type getType ()
    {
        return Int64Type.getInstance ();
    }
}
