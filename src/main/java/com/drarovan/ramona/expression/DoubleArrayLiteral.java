/*
 * A literal holding a double array, printed as "double" followed by the bracketed values in
 * String.valueOf form; for example {1.0, 0.5} prints as double[1.0, 0.5].
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.io.IOException;
import java.io.Writer;

public class DoubleArrayLiteral extends Literal<double[]>
{
    public DoubleArrayLiteral(double[] value)
    {
        // Null is rejected only by assertion, and the array reference is kept as given rather than
        // copied.
        assert RamonaModelDefinitionJavaProject.nick(value != null);
        
        mValue = value;
    }
    
    @Override
    public double[] getValue()
    {
        return mValue;
    }
    
    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        output.write("double");
        output.write('[');
        for (int i = 0; i < mValue.length; i++)
        {
            // An empty array prints as double[].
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
    
    private final double[] mValue;
}
