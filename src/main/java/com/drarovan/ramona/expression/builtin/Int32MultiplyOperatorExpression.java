/*
 * Int32 multiplication node: the parent keeps both operands, accept routes the node to a visitor,
 * and getType narrows the result type to Int32Type.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.Int32Type;

public class Int32MultiplyOperatorExpression extends BuiltinMultiplyOperatorExpression
{
    public Int32MultiplyOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        // Java picks the visitor overload from the static type of this, so this exact class gets
        // its own handler.
        return visitor.visit (this);
    }


    @Override
    public Int32Type getType ()
    {
        return Int32Type.getInstance ();
    }
}
