package com.drarovan.ramona.expression;

import com.drarovan.ramona.model_interface.IClassOrInterfaceDefinition;

import java.io.IOException;
import java.io.Writer;

/**
 * Represents an expression containing either a local variable or a member access expression (on "this").
 * Checking resolves it to one of the two.
 */
public class LocalVariableOrMemberAccess extends Term
{
	public LocalVariableOrMemberAccess(String name)
	{
		super();
		mName = name;
	}
	
	public String getName()
	{
		return mName;
	}
	
	@Override
	protected Term checkImpl(SemanticContext context) throws ExpressionSemanticException
	{
		// First check if it's a valid LV
		LocalVariableDeclaration variableDeclaration = context.getLocalVariableDeclaration(mName);
		if(variableDeclaration == null)
		{
			// Not found in the local scope, check if it's a member if we're inside the scope of a class definition
			IClassOrInterfaceDefinition thisClassDefinition = context.getThisClassDefinition();
			// Outside a class definition there is no implicit receiver, so an unmatched name is an
			// unknown identifier.
			if(thisClassDefinition == null)
			{
				throw new UnknownIdentifierException(mName);
			}
			// Otherwise the name is treated as a member access on an implicit "this" of the
			// current class.
			return SemanticCheckingUtilities.checkMemberValueAccess(new ThisObjectExpression(context.getThisClassDefinition()), mName);
		}
		else
		{
			// Local variable access
			return new LocalVariableValue(variableDeclaration);
		}
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	private final String mName;
	
	@Override
	public void prettyPrint(Writer output) throws IOException
	{
		output.write(mName);
	}
}
