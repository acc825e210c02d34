/*
 * Abstract base grouping the Abs member accesses; it adds nothing to BuiltinMemberAccess, so name,
 * type and the dot operator come from there.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public abstract class AbsExpression extends BuiltinMemberAccess
{
    protected AbsExpression(final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super(expression, memberDefinition);
    }
}
