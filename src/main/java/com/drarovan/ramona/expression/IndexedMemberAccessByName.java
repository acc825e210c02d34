/*
 * Unresolved indexed access written by name, such as "items[i]" or "order.items[i]". checkImpl
 * resolves it: it checks the receiver, looks the name up on the receiver's type and requires that
 * member to be a relationship. It then checks the index and returns an IndexedMemberAccess. Until
 * then the node has no type, so getType must not be called on an unchecked node.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IRelationshipDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

public class IndexedMemberAccessByName extends Term
{
	public IndexedMemberAccessByName(Expression expression, String memberName, Expression indexExpression)
	{
		// The name is asserted to be non-null, non-empty and free of '.', so it names one member,
		// not a path.
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(memberName != null);
		assert RamonaModelDefinitionJavaProject.nick(!memberName.isEmpty());
		assert RamonaModelDefinitionJavaProject.nick(memberName.indexOf('.') == -1);
		assert RamonaModelDefinitionJavaProject.nick(indexExpression != null);
		mExpression = expression;
		mMemberName = memberName;
		mIndexExpression = indexExpression;
	}
	
	public Expression getExpression()
	{
		return mExpression;
	}
	
	public String getMemberName()
	{
		return mMemberName;
	}
	
	public Expression getIndexExpression()
	{
		return mIndexExpression;
	}
	
	@Override
	public void prettyPrint(Writer output) throws IOException
	{
		if(!(mExpression instanceof ThisObjectExpression))
		{
			// Unlike IndexedMemberAccess, the receiver is printed with the flag always true,
			// whatever its precedence.
			mExpression.prettyPrint(output, true);
			output.write('.');
		}
		output.write(String.valueOf(mMemberName));
		output.write('[');
		mIndexExpression.prettyPrint(output);
		output.write(']');
	}
	
	@Override
	protected IndexedMemberAccess checkImpl(SemanticContext context) throws ExpressionSemanticException
	{
		// Resolve the primary expression
		Expression expression = mExpression.check(context);
		Type type = expression.getType();
		assert RamonaModelDefinitionJavaProject.nick(type != null);
		ITypeMemberDefinition memberDefinition = type.getTypeMemberDefinition(mMemberName);
		// A missing member and a member that is not a relationship both end in
		// MemberDoesNotExistException, carrying the receiver's type and the name.
		if(memberDefinition != null)
		{
			// Found a member with that name.
			// For indexed access, members have to be relationships
			if(!(memberDefinition instanceof IRelationshipDefinition))
			{
				assert RamonaModelDefinitionJavaProject.nick(false);
				// No relationship with that name exists for indexed access
				throw new MemberDoesNotExistException(type, mMemberName);
			}
		}
		else
		{
			// No member declared for that type...
			throw new MemberDoesNotExistException(type, mMemberName);
		}
		// The index is checked only after the member has resolved, so an unknown or
		// non-relationship member is reported before any error inside the index expression.
		Expression indexExpression = mIndexExpression.check(context);
		assert RamonaModelDefinitionJavaProject.nick(indexExpression.getType().isSubTypeOf(Int32Type.getInstance()));
		return new IndexedMemberAccess(expression, (IRelationshipDefinition)memberDefinition, indexExpression);
	}
	
	@Override
	public Type getType()
	{
		throw new IllegalStateException("This path should be checked first by calling check");
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	private final Expression mExpression;
	private final String mMemberName;
	private final Expression mIndexExpression;
}
