/*
 * Reports a pair of operand types that an expression cannot combine, keeping the left and right
 * types separately so handlers can tell which side is which.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Type;

public class UnsupportedTypesUsedInExpressionException extends ExpressionSemanticException
{

    private static final long serialVersionUID = -1106287394155481730L;

    private final Type mLeftType;
    private final Type mRightType;

    public UnsupportedTypesUsedInExpressionException(final Type leftType, final Type rightType)
    {
        mLeftType = leftType;
        mRightType = rightType;
    }

    public Type getLeftType()
    {
        return mLeftType;
    }

    public Type getRightType()
    {
        return mRightType;
    }

    /**
     * Left comes first and right second; both go through toString here, so a null type fails only
     * when the message is formatted.
     */
    @Override
    protected Object[] getMessageParams()
    {
        return new String[] {
                mLeftType.toString(), mRightType.toString()
        };
    }

}
