/*
 * Int32-to-string member access node that carries an IntFunction producing the text. A visitor is
 * reached through accept and can call apply to turn the operand's int into a String.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.function.IntFunction;

public class Int32ToStringExpression extends BuiltinMemberAccess
{
    private final IntFunction<String> mFunction;


    public Int32ToStringExpression (final Expression expression, final ITypeMemberDefinition memberDefinition, final IntFunction<String> function)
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
     * Passes the value straight to the function given at construction, so the text format is
     * decided by whoever builds the node.
     */
    public String apply (final int value)
    {
        return mFunction.apply (value);
    }
}
