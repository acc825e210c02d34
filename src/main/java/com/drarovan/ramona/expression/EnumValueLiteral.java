/*
 * A resolved enum value that holds the value's definition and takes its type from it. It never
 * needs checking, so checkImpl throws if it is reached. It prints as "#", the owning enum's full
 * name, ".", then the value name.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IEnumValueDefinition;
import com.drarovan.ramona.type.EnumType;

import java.io.IOException;
import java.io.Writer;

public class EnumValueLiteral extends Literal<IEnumValueDefinition>
{
    public EnumValueLiteral(IEnumValueDefinition enumValue)
    {
        assert RamonaModelDefinitionJavaProject.nick(enumValue != null);

        mEnumValue = enumValue;
    }

    @Override
    public IEnumValueDefinition getValue()
    {
        return mEnumValue;
    }

    @Override
    public EnumType getType()
    {
        return mEnumValue.getType();
    }

    @Override
    public boolean needsToBeChecked()
    {
        // Always false, so this literal counts as fully checked inside any enclosing expression.
        return false;
    }
    
    @Override
    protected Term checkImpl(SemanticContext context)
    {
        throw new IllegalStateException(
            "This expression has already been checked or does not need to be checked");
    }

    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        output.write('#');
        // Uses the owning enum's full name, whereas EnumValueByName prints the enum name exactly
        // as it was written.
        output.write(mEnumValue.getEnumDefinition().getFullName());
        output.write('.');
        output.write(mEnumValue.getName());
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }

    private final IEnumValueDefinition mEnumValue;
}
