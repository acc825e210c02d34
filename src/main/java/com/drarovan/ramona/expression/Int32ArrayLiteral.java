/*
 * Literal holding an int array, printed as a typed list.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.io.IOException;
import java.io.Writer;

public class Int32ArrayLiteral extends Literal<int[]>
{
	public Int32ArrayLiteral(final int[] value)
	{
		super();
		assert RamonaModelDefinitionJavaProject.nick(value != null);
		mValue = value;
	}
	
	@Override
	public int[] getValue()
	{
		// Returns the stored array itself, so later changes by a caller show in the literal.
		return mValue;
	}
	
	@Override
	public void prettyPrint(Writer out) throws IOException
	{
		// For {1, -2, 3} this writes "int32[1, -2, 3]"; an empty array gives "int32[]".
		out.write("int32");
		out.write('[');
		for(int i = 0; i < mValue.length; ++i)
		{
			if(i > 0)
			{
				out.write(", ");
			}
			out.write(String.valueOf(mValue[i]));
		}
		out.write(']');
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	private final int[] mValue;
}
