/*
 * Reports that an enum definition has no value with a given name, keeping both the definition and
 * the missing name so handlers can read them and the message can be built from them.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.model_interface.IEnumDefinition;

public class UnknownEnumValueNameException extends ExpressionSemanticException
{
    private static final long serialVersionUID = 1113684463943781388L;

    private final IEnumDefinition mEnumDefinition;
    private final String mValueName;

    public UnknownEnumValueNameException(final IEnumDefinition enumDefinition, final String valueName)
    {
        mEnumDefinition = enumDefinition;
        mValueName = valueName;
    }

    public IEnumDefinition getEnumDefinition()
    {
        return mEnumDefinition;
    }

    public String getValueName()
    {
        return mValueName;
    }

    /**
     * Enum name comes first and value name second; getName runs only here, so a null definition
     * fails when the message parameters are requested, not at construction.
     */
    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] {
                mEnumDefinition.getName(), mValueName
        };
    }

}
