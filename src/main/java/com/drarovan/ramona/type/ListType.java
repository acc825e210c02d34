/*
 * Models a list type with an item type, created per use rather than shared. The item type may
 * start as null, in which case init fills it with the core module's object class type. It may also
 * start unresolved, in which case check replaces it with its checked form. Equality and subtyping
 * compare item types, and a list is passed on unchanged on conversion, so a list of int32 counts
 * as a subtype of a list of int64. Scripts see two members, count and is_empty.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.InvalidTypeException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.builtin.GetItemCountExpression;
import com.drarovan.ramona.expression.builtin.IsListEmptyExpression;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

public class ListType
extends Type
{
	public static final String NAME = "list";

	public ListType(Type itemType)
	{
		mItemType = itemType;
	}

	@Override
	public void init(IModel model)
	{
		super.init(model);

		// A null item type stands for lists of objects, which is also what toString prints before
		// init runs.
		if (mItemType == null)
			mItemType = model.getCoreModuleDefinition().getObjectClassDefinition().getType();
	}

	@Override
	public IModel getModel()
	{
		// Delegates to the item type, so it needs init or a non-null constructor argument first.
		return mItemType.getModel();
	}

	public Type getItemType()
	{
		assert RamonaModelDefinitionJavaProject.nick(mItemType != null);

		return mItemType;
	}

	@Override
	public String toString()
	{
		return NAME + "<" + (mItemType == null ? "object" : mItemType.toString()) + ">";
	}

	@Override
	public Type check(SemanticContext context) throws InvalidTypeException
	{
		// Replaces the item type in place, for example a NamedType by the type it names, and keeps
		// returning this same list object.
		mItemType = mItemType.check(context);

		return this;
	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		if (!(other instanceof ListType))
			return false;

		return mItemType.isSameTypeAs(((ListType)other).mItemType);
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		if (other == AnyType.getInstance())
			return true;

		if (!(other instanceof ListType))
			return false;

		// Covariant: the answer is the item types' own subtype test.
		return mItemType.isSubTypeOf(((ListType)other).mItemType);
	}

	@Override
	public Expression createTypeConversionExpression(Expression expression, Type toType)
	{
		assert RamonaModelDefinitionJavaProject.nick(!isSameTypeAs(toType));
		assert RamonaModelDefinitionJavaProject.nick(isSubTypeOf(toType));

		// The list is used as is, no conversion expression is needed
		return expression;
	}

	@Override
	public void listTypeMemberDefinitions(List<ITypeMemberDefinition> memberDefinitions)
	{
		super.listTypeMemberDefinitions(memberDefinitions);

		// New definition objects on each call; both are inner classes bound to this list instance.
		memberDefinitions.add(new GetItemCountMemberDefinition());
		memberDefinitions.add(new IsEmptyMemberDefinition());
	}

	private class GetItemCountMemberDefinition
	extends BuiltinTypeAttributeDefinition
	{
		protected GetItemCountMemberDefinition()
		{
			super("count");
		}

		@Override
		public Int32Type getType()
		{
			// The count is typed int32.
			return Int32Type.getInstance();
		}

		@Override
		public GetItemCountExpression createMemberAccess(Expression thisExpression)
		{
			return new GetItemCountExpression(thisExpression, this);
		}
	}

	private class IsEmptyMemberDefinition
	extends BuiltinTypeAttributeDefinition
	{
		protected IsEmptyMemberDefinition()
		{
			super("is_empty");
		}

		@Override
		public BoolType getType()
		{
			return BoolType.getInstance();
		}

		@Override
		public IsListEmptyExpression createMemberAccess(Expression thisExpression)
		{
			return new IsListEmptyExpression(thisExpression, this);
		}
	}

	private Type mItemType;
}
