/*
 * Concrete built-in member access for BoolToString; its name and result type come from the member
 * definition passed in, and it is never semantically checked.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class BoolToStringExpression extends BuiltinMemberAccess
{
    public BoolToStringExpression(final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super(expression, memberDefinition);
    }

    /**
     * Passing this lets overload resolution pick the visitor method for this exact class; the
     * visitor's result and exceptions pass through unchanged.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }

}
