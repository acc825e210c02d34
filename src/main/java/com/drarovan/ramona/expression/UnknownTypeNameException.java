/*
 * Reports a type name that matched no known type, as a kind of InvalidTypeException, exposing the
 * name and using it as the sole message parameter.
 */
package com.drarovan.ramona.expression;

public class UnknownTypeNameException extends InvalidTypeException
{
    private static final long serialVersionUID = -882704626042359787L;

    private final String mTypeName;

    public UnknownTypeNameException(final String typeName)
    {
        mTypeName = typeName;
    }

    public String getTypeName()
    {
        return mTypeName;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new String[] {
                mTypeName
        };
    }

}
