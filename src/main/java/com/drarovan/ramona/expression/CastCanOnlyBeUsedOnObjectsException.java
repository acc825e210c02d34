/*
 * A semantic error for a cast used on a non-object type. It keeps the cast expression and the
 * offending type, and hands both over as message parameters, type first, each converted with
 * toString.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Type;

public class CastCanOnlyBeUsedOnObjectsException extends ExpressionSemanticException
{
    public CastCanOnlyBeUsedOnObjectsException(NamedTypeCastExpression expression, Type type)
    {
        mExpression = expression;
        mType = type;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[]{ mType.toString(), mExpression.toString() };
    }
    
    private final NamedTypeCastExpression mExpression;
    private final Type mType;
}
