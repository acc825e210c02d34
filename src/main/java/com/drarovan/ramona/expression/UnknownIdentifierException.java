/*
 * Reports an identifier that could not be resolved; the name is kept only to fill the single
 * message parameter.
 */
package com.drarovan.ramona.expression;

public class UnknownIdentifierException extends ExpressionSemanticException
{
    private final String mIdentifierName;

    public UnknownIdentifierException(final String identifierName)
    {
        mIdentifierName = identifierName;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] {
                mIdentifierName
        };
    }

}
