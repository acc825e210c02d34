/*
 * Abstract base shared by the typed pin-to-range accesses; its protected constructor just forwards
 * to BuiltinMemberAccess.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public abstract class PinToRangeExpression extends BuiltinMemberAccess
{
    protected PinToRangeExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }
}
