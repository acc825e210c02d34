/*
 * String concatenation modelled as a plus operator. It reuses BuiltinPlusOperatorExpression for
 * its two operands, dispatches to its own visitor overload, and overrides getType to return
 * StringType.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.StringType;

public class StringConcatExpression extends BuiltinPlusOperatorExpression
{
    public StringConcatExpression (final Expression leftExpression, final Expression rightExpression)
    {
        super (leftExpression, rightExpression);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    @Override
    public StringType getType ()
    {
        return StringType.getInstance ();
    }
}
