/*
 * Resolved form of an indexed relationship access such as "order.items[i]". It holds the receiver,
 * the relationship definition found for the name, and an int32 index expression.
 * IndexedMemberAccessByName.checkImpl builds it after resolution, so checking it again is an
 * error. Its type is the class type of the relationship's target.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IRelationshipDefinition;
import com.drarovan.ramona.type.ClassOrInterfaceType;
import com.drarovan.ramona.type.Int32Type;

import java.io.IOException;
import java.io.Writer;

/**
 * The relationship reference should not be null!
 */
public class IndexedMemberAccess extends Term
{
	public IndexedMemberAccess(Expression expression, IRelationshipDefinition relationshipMemberDefinition, Expression indexExpression)
	{
		// These are asserted before any field is set: the receiver and index are present, and the
		// index's type is a subtype of Int32Type. The relationship itself is not asserted here.
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(indexExpression != null);
		assert RamonaModelDefinitionJavaProject.nick(indexExpression.getType().isSubTypeOf(Int32Type.getInstance()));
		mExpression = expression;
		mRelationshipDefinition = relationshipMemberDefinition;
		mIndexExpression = indexExpression;
	}
	
	@Override
	protected IndexedMemberAccess checkImpl(SemanticContext context)
	{
		// Nodes of this class are only built already resolved, so reaching this method means a
		// second check.
		throw new IllegalStateException("This path has already been checked or does not need to be checked");
	}
	
	@Override
	public ClassOrInterfaceType getType()
	{
		return mRelationshipDefinition.getToClass().getType();
	}
	
	public Expression getExpression()
	{
		return mExpression;
	}
	
	public IRelationshipDefinition getMemberDefinition()
	{
		return mRelationshipDefinition;
	}
	
	public Expression getIndexExpression()
	{
		return mIndexExpression;
	}
	
	@Override
	public void prettyPrint(Writer output) throws IOException
	{
		// A receiver of "this" is left out, giving "items[i]" rather than the receiver's text, a
		// dot and "items[i]".
		if(!(mExpression instanceof ThisObjectExpression))
		{
			mExpression.prettyPrint(output);
			output.write('.');
		}
		output.write(mRelationshipDefinition.getName());
		output.write('[');
		mIndexExpression.prettyPrint(output);
		output.write(']');
	}

	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	protected final Expression mExpression;
	protected final IRelationshipDefinition mRelationshipDefinition;
	private final Expression mIndexExpression;
}
