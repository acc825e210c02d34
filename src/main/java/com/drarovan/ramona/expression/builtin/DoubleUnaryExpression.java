/*
 * Member access on a double that keeps a DoubleUnaryOperator from construction. It also reports a
 * fixed JVM class name and method descriptor, which name a double-to-double implementation for
 * callers that need them.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.function.DoubleUnaryOperator;

public class DoubleUnaryExpression
    extends BuiltinMemberAccess
{
    /**
     * Set once in the constructor; getOperator hands back this same reference.
     */
    private final DoubleUnaryOperator mOperator;


    public DoubleUnaryExpression (final Expression expression, final ITypeMemberDefinition memberDefinition, final DoubleUnaryOperator operator)
    {
        super (expression, memberDefinition);

        mOperator = operator;
    }


    /**
     * Overload resolution uses this class's static type, so each unary double node dispatches to
     * the same visitor entry whatever operator it holds.
     */
    @Override
    public Object accept (final ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit (this);
    }


    public DoubleUnaryOperator getOperator ()
    {
        return mOperator;
    }


    // JVM internal name of the class holding the implementation
    public String getImplementingClassName ()
    {
        // The same constant for every instance, whatever mOperator holds.
        return "com/drarovan/ramona/type/DoubleTypeBuiltins";
    }


    // JVM method descriptor: takes a double, returns a double
    public String getFunctionDescriptor ()
    {
        // Matches the shape of DoubleUnaryOperator.applyAsDouble, which takes one double and
        // returns one double.
        return "(D)D";
    }
}
