/*
 * Member access on an Int32 operand that yields a bool by running an IntPredicate supplied by the
 * builder. A visitor reaches the node through accept and can compute the result with apply.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.function.IntPredicate;

public class Int32ToBoolExpression extends BuiltinMemberAccess
{
    private final IntPredicate mFunction;


    public Int32ToBoolExpression (final Expression expression, final ITypeMemberDefinition memberDefinition, final IntPredicate function)
    {
        super (expression, memberDefinition);

        mFunction = function;
    }


    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    /**
     * Delegates to the predicate fixed at construction; a null predicate fails here with
     * NullPointerException.
     */
    public boolean apply (final int value)
    {
        return mFunction.test (value);
    }
}
