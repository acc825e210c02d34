/*
 * Abstract base for the exp member accesses, such as FloatExpExpression. It only passes the target
 * expression and member definition to BuiltinMemberAccess.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public abstract class ExpExpression
    extends BuiltinMemberAccess
{
    protected ExpExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }
}
