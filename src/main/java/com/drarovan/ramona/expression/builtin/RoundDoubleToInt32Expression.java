/*
 * Double-to-Int32 rounding member access node that adds only dispatch. The parent keeps the
 * operand and member definition, and accept selects the visitor overload for this class.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class RoundDoubleToInt32Expression extends BuiltinMemberAccess
{
    public RoundDoubleToInt32Expression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
