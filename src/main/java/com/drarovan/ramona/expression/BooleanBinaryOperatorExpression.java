/*
 * Base for operators whose operands and result all have the plain boolean type, and getType
 * returns the boolean singleton without checking anything. Checking validates both operands. It
 * then asks the subclass for a fresh node of its own kind built around the checked operands, so
 * the original node is not modified.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.BoolType;

public abstract class BooleanBinaryOperatorExpression extends BinaryOperatorExpression
{
    public BooleanBinaryOperatorExpression(Expression leftExpression, Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }
    
    @Override
    public BoolType getType()
    {
       return BoolType.getInstance();
    }
    
    @Override
    protected BooleanBinaryOperatorExpression checkImpl(SemanticContext context)
        throws ExpressionSemanticException
    {
        // The left operand is checked before the right, so an error inside the left side is the
        // one reported.
        final Expression leftExpression = mLeftExpression.check(context);
        final Expression rightExpression = mRightExpression.check(context);
        // Types are compared by identity with the singleton, so only the plain boolean type
        // passes. Any other type on either side throws, and the exception carries both operand
        // types.
        if (leftExpression.getType() == BoolType.getInstance()
            && rightExpression.getType() == BoolType.getInstance())
        {
            return createBoolOperatorExpression(leftExpression, rightExpression);
        }
        else
        {
            throw new UnsupportedTypesUsedInExpressionException(leftExpression.getType(),
                rightExpression.getType());
        }
    }
    
    protected abstract BooleanBinaryOperatorExpression createBoolOperatorExpression(
        Expression leftExpression, Expression rightExpression);
}
