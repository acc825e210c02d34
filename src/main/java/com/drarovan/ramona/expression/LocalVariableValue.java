/*
 * Resolved read of a local variable, holding its declaration. It is already checked, so
 * needsToBeChecked is false and checkImpl throws. Its printed form is the variable's name.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.ValueType;

import java.io.IOException;
import java.io.Writer;

public class LocalVariableValue extends Term
{
	public LocalVariableValue(LocalVariableDeclaration localVariableDeclaration)
	{
		super();
		// The declaration is asserted non-null, since getType and prettyPrint both read it.
		assert RamonaModelDefinitionJavaProject.nick(localVariableDeclaration != null);
		mLocalVariableDeclaration = localVariableDeclaration;
	}
	
	public LocalVariableDeclaration getLocalVariableDeclaration()
	{
		return mLocalVariableDeclaration;
	}
	
	@Override
	public boolean needsToBeChecked()
	{
		return false;
	}
	
	@Override
	protected Term checkImpl(SemanticContext context) throws ExpressionSemanticException
	{
		throw new IllegalStateException("This expression has already been checked");
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	@Override
	public Type getType()
	{
		// A declared ValueType is unwrapped to the type of the value it holds; any other declared
		// type is returned as is.
		Type type = mLocalVariableDeclaration.getType();
		if(type instanceof ValueType)
		{
			return ((ValueType)type).getTypeOfValue();
		}
		return type;
	}
	
	@Override
	public void prettyPrint(Writer out) throws IOException
	{
		out.write(mLocalVariableDeclaration.getName());
	}
	
	private final LocalVariableDeclaration mLocalVariableDeclaration;
}
