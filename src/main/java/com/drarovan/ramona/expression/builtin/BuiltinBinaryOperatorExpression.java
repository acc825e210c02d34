/*
 * Abstract base for built-in binary operators whose operands are already resolved when the node is
 * built, so they skip semantic checking.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.BinaryOperatorExpression;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.SemanticContext;

public abstract class BuiltinBinaryOperatorExpression extends BinaryOperatorExpression
{

    protected BuiltinBinaryOperatorExpression(
            final Expression leftExpression,
            final Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    /**
     * Returning false tells callers not to run checkImpl on these nodes.
     */
    @Override
    public boolean needsToBeChecked()
    {
        return false;
    }

    /**
     * Throws IllegalStateException rather than returning a node, so any code that checks
     * expressions must consult needsToBeChecked first or it will fail here.
     */
    @Override
    protected Expression checkImpl(final SemanticContext context) throws ExpressionSemanticException
    {
        throw new IllegalStateException("This expression has already been checked");
    }

}
