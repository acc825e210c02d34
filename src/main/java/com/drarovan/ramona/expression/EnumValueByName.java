/*
 * An enum reference known only by the names as written, printed as, for example, #Color.Red.
 * getType throws until the node has been checked. Checking looks up the enum by name in the
 * semantic context, then the value within that enum, and returns a new EnumValueLiteral bound to
 * the value found.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.model_interface.IEnumDefinition;
import com.drarovan.ramona.model_interface.IEnumValueDefinition;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

public class EnumValueByName extends Term
{
    public EnumValueByName(String enumName, String valueName)
    {
        mEnumName = enumName;
        mValueName = valueName;
    }

    public String getEnumName()
    {
        return mEnumName;
    }

    public String getValueName()
    {
        return mValueName;
    }

    @Override
    protected EnumValueLiteral checkImpl(SemanticContext context)
        throws ExpressionSemanticException
    {
        final IEnumDefinition enumDefinition = context.getEnumDefinition(mEnumName);
        
        // A null lookup means no enum has that name. The value is then not looked up at all, and
        // the error names only the enum.
        if (enumDefinition == null)
        {
            throw new UnknownEnumNameException(mEnumName);
        }
        
        final IEnumValueDefinition value = enumDefinition.getValueDefinition(mValueName);
        
        // A null result here means the enum exists but has no such value; the exception carries
        // the enum definition and the missing name.
        if (value == null)
        {
            throw new UnknownEnumValueNameException(enumDefinition, mValueName);
        }
        
        return new EnumValueLiteral(value);
    }

    @Override
    public Type getType()
    {
        // The type is known only once the enum is resolved, and the node that has it is the
        // literal returned by checkImpl.
        throw new IllegalStateException("This expression must be checked first");
    }

    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        // The names are printed as written, not as the resolved full name that EnumValueLiteral
        // prints.
        output.write('#');
        output.write(mEnumName);
        output.write('.');
        output.write(mValueName);
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    private final String mEnumName;
    private final String mValueName;
}
