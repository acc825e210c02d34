/*
 * Plus operator node whose result is a double. Both operands pass unchanged to the builtin plus
 * base, and visitors reach the node through accept.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.DoubleType;

public class DoublePlusOperatorExpression
    extends BuiltinPlusOperatorExpression
{
    public DoublePlusOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Java picks the visit overload at compile time from this class's static type, so double
     * addition gets its own visitor entry.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    /**
     * The result type is fixed to double and is not read from the operand expressions.
     */
    @Override
    public DoubleType getType ()
    {
        return DoubleType.getInstance ();
    }
}
