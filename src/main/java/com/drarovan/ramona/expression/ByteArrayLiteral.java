/*
 * A literal holding a byte array, printed as the element type name followed by the values in
 * brackets; for example {1, -2} prints as byte[1, -2].
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.io.IOException;
import java.io.Writer;

public class ByteArrayLiteral extends Literal<byte[]>
{
    public ByteArrayLiteral(byte[] value)
    {
        // The array must be non-null. It is stored as given, so later changes to the caller's
        // array show through getValue and printing.
        assert RamonaModelDefinitionJavaProject.nick(value != null);
        
        mValue = value;
    }
    
    @Override
    public byte[] getValue()
    {
        return mValue;
    }

    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        output.write("byte");
        output.write('[');
        for (int i = 0; i < mValue.length; i++)
        {
            // The separator goes before every element except the first, and an empty array prints
            // as byte[].
            if (i > 0)
            {
                output.write(", ");
            }
            output.write(String.valueOf(mValue[i]));
        }
        output.write(']');
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }

private final byte[] mValue;
}
