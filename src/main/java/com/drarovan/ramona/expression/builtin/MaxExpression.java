/*
 * Abstract base for typed max member accesses such as Int64MaxExpression; it only forwards operand
 * and member definition to BuiltinMemberAccess.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public abstract class MaxExpression extends BuiltinMemberAccess
{
    protected MaxExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }
}
