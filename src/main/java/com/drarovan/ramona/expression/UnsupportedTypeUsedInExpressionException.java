/*
 * Reports one type that cannot be used in an expression, keeping it for handlers and rendering it
 * with toString as the only message parameter.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.Type;

public class UnsupportedTypeUsedInExpressionException extends ExpressionSemanticException
{
    private static final long serialVersionUID = 62465011091170574L;

    private final Type mType;

    public UnsupportedTypeUsedInExpressionException(final Type type)
    {
        // The non-null condition is evaluated only when assertions are enabled; otherwise a null
        // type shows up as a NullPointerException when the message parameters are built.
        assert RamonaModelDefinitionJavaProject.nick(type != null);

        mType = type;
    }

    public Type getType()
    {
        return mType;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] {
                mType.toString()
        };
    }
}
