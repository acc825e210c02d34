/*
 * Member access on a float whose name indicates conversion to double. Unlike
 * DoubleUnaryExpression, it stores no function, so its only added behavior is visitor dispatch.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class FloatToDoubleExpression
    extends BuiltinMemberAccess
{
    public FloatToDoubleExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    /**
     * Overload resolution uses this class's static type, so this conversion has a visitor entry of
     * its own.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
