/*
 * Member access whose name indicates reading a value. It forwards its target expression and member
 * definition to BuiltinMemberAccess and contributes only accept.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class GetValueExpression
    extends BuiltinMemberAccess
{
    public GetValueExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    /**
     * Java picks the overload from this class's static type, keeping this access separate from
     * other member accesses.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
