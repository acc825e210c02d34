/*
 * Minus operator node whose result is a float. Both operands pass to the builtin minus base
 * unchanged, and the reported type does not depend on them.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.FloatType;

public class FloatMinusOperatorExpression
    extends BuiltinMinusOperatorExpression
{
    public FloatMinusOperatorExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    /**
     * Calls the most specific visit overload that accepts this class, so float subtraction is
     * dispatched on its own.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    /**
     * Declared as FloatType, so callers holding this class get the float type without a cast.
     */
    @Override
    public FloatType getType ()
    {
        return FloatType.getInstance ();
    }
}
