/*
 * Minus operator node whose result is Int32. Both operands are forwarded unchanged to the builtin
 * minus base, and the result type is fixed.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.Int32Type;

public class Int32MinusOperatorExpression
    extends BuiltinMinusOperatorExpression
{
    public Int32MinusOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Java selects the visit overload from this class's static type, giving Int32 subtraction its
     * own visitor entry.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    /**
     * Always the instance Int32Type.getInstance returns, whatever types the operand expressions
     * report.
     */
    @Override
    public Int32Type getType ()
    {
        return Int32Type.getInstance ();
    }
}
