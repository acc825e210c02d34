/*
 * Member access that yields text for a float. Unlike DoubleToStringExpression, it holds no
 * conversion function; it only passes construction to BuiltinMemberAccess and adds accept.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class FloatToStringExpression
    extends BuiltinMemberAccess
{
    public FloatToStringExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    /**
     * Binds at compile time to the visit overload for this exact class, separating it from the
     * double-to-string node.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
