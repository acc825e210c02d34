/*
 * Set-value member access node with no state of its own. BuiltinMemberAccess keeps the target
 * expression and member definition, and accept hands the node to its visitor overload.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class SetValueExpression extends BuiltinMemberAccess
{
    public SetValueExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
