/*
 * Divide operator node whose result is Int32. Both operands pass unchanged to the builtin divide
 * base, and the reported type is fixed.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.Int32Type;

public class Int32DivideOperatorExpression
    extends BuiltinDivideOperatorExpression
{
    public Int32DivideOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Resolves to the most specific visit overload accepting this class, separate from float
     * division.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    /**
     * Declared as Int32Type, so callers holding this class get the integer type without a cast.
     */
    @Override
    public Int32Type getType ()
    {
        return Int32Type.getInstance ();
    }
}
