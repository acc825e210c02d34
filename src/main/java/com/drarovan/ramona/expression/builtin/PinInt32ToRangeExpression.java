/*
 * Int32 variant of the pin-to-range member access. PinToRangeExpression and its parent store the
 * operand and member definition, and accept routes the node to this class's visitor overload.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class PinInt32ToRangeExpression extends PinToRangeExpression
{
    public PinInt32ToRangeExpression (final Expression expression, final ITypeMemberDefinition memberDefinition)
    {
        super (expression, memberDefinition);
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }
}
