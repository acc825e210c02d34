/*
 * Member access that turns a double into text with a conversion function supplied at construction.
 * The apply method runs that function on a given value.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.function.DoubleFunction;

public class DoubleToStringExpression
    extends BuiltinMemberAccess
{
    /**
     * Stored as given, with no null check, so a null function fails only once apply is called.
     */
    private final DoubleFunction<String> mFunction;


    public DoubleToStringExpression (final Expression expression, final ITypeMemberDefinition memberDefinition, final DoubleFunction<String> function)
    {
        super (expression, memberDefinition);

        mFunction = function;
    }


    /**
     * Resolves to the most specific visit overload that accepts this class.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    /**
     * The boxed argument is unboxed to a primitive double first, so a null value throws
     * NullPointerException before the function runs.
     */
    public String apply (final Double value)
    {
        return mFunction.apply (value);
    }
}
