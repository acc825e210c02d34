/*
 * Abs member access for Int32 values. Like FloatAbsExpression, it hands construction to
 * AbsExpression and adds only visitor dispatch.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class Int32AbsExpression
    extends AbsExpression
{
    public Int32AbsExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    /**
     * Bound at compile time to the visit overload for this class, so the Int32 and float abs nodes
     * reach different visitor entries.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
