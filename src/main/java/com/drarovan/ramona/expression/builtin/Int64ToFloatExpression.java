/*
 * Int64-to-float member access node with no state of its own: the parent holds the operand and
 * member definition, and accept routes the node to the visitor overload for this class.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class Int64ToFloatExpression extends BuiltinMemberAccess
{
    public Int64ToFloatExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
