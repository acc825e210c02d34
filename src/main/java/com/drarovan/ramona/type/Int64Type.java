/*
 * Models the 64-bit integer type as one shared instance, in the same shape as the int32 type. It
 * widens to double and any, builds the nodes for string conversion, abs, min, max and range
 * pinning, and exposes double and float attributes. Both attributes are held as fields and reused
 * by createTypeConversionExpression, so a conversion written as a member access and an implicit
 * one produce the same nodes.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.Int32Literal;
import com.drarovan.ramona.expression.Int64Literal;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.AbsExpression;
import com.drarovan.ramona.expression.builtin.Int64AbsExpression;
import com.drarovan.ramona.expression.builtin.Int64MaxExpression;
import com.drarovan.ramona.expression.builtin.Int64MinExpression;
import com.drarovan.ramona.expression.builtin.Int64ToDoubleExpression;
import com.drarovan.ramona.expression.builtin.Int64ToFloatExpression;
import com.drarovan.ramona.expression.builtin.Int64ToStringExpression;
import com.drarovan.ramona.expression.builtin.PinInt64ToRangeExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

public class Int64Type
extends IntegerType
{
	public static final String NAME = "int64";

	private static final Int64Type INSTANCE = new Int64Type();

	public static Int64Type getInstance()
	{
		return INSTANCE;
	}

	private Int64Type()
	{
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		// Reference comparison against the target singletons; float is not in this list, so only
		// int64, double and any are accepted.
		return (other == this) ||
			   (other == DoubleType.getInstance()) ||
			   (other == AnyType.getInstance());

	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		return other == this;
	}

	@Override
	public String toString()
	{
		return NAME;
	}

	@Override
	public void listTypeMemberDefinitions(List<ITypeMemberDefinition> memberDefinitions)
	{
		// Parent members first, then the same two attribute objects on every call.
		super.listTypeMemberDefinitions(memberDefinitions);

		memberDefinitions.add(mDoubleAttributeDefinition);
		memberDefinitions.add(mFloatAttributeDefinition);
	}	
	
	@Override
	public Expression createTypeConversionExpression(Expression expression, Type toType)
	{
		// Requires a strict supertype; double and float targets reuse the attribute definitions,
		// and every other target, such as any, is handled by the parent.
		assert RamonaModelDefinitionJavaProject.nick(isSubTypeOf(toType));
		assert RamonaModelDefinitionJavaProject.nick(!isSameTypeAs(toType));

		if (toType == DoubleType.getInstance())
			return mDoubleAttributeDefinition.createMemberAccess(expression);
		else
		if (toType == FloatType.getInstance())
			return mFloatAttributeDefinition.createMemberAccess(expression);
		
		return super.createTypeConversionExpression(expression, toType);
	}

	@Override
	public String getJVMTypeString()
	{
		// JVM descriptor letter for long.
		return "J";
	}

	@Override
	protected Term createConvertToStringExpression(Expression expression, ITypeAttributeDefinition attributeDefinition)
	{
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(expression.getType() == this);
		assert RamonaModelDefinitionJavaProject.nick(attributeDefinition != null);

		// A literal operand is converted now, so the int64 literal 7 becomes the string literal
		// "7"; any other operand gets a runtime Int64ToStringExpression, which here takes no
		// formatter.
		if (expression instanceof Int64Literal)
			return new StringLiteral(((Int64Literal)expression).getValue().toString());
		else
			return new Int64ToStringExpression(expression, attributeDefinition);
	}

	@Override
	protected AbsExpression createAbsExpression(Expression expression, BuiltinTypeMemberDefinition memberDefinition)
	{
		return new Int64AbsExpression(expression, memberDefinition);
	}

	@Override
	protected Int64MinExpression createMinExpression(Expression expression, BuiltinTypeOperationDefinition memberDefinition)
	{
		return new Int64MinExpression(expression, memberDefinition);
	}
	
	@Override
	protected Int64MaxExpression createMaxExpression(Expression expression, BuiltinTypeOperationDefinition memberDefinition)
	{
		return new Int64MaxExpression(expression, memberDefinition);
	}

	@Override
	protected PinInt64ToRangeExpression createPinToRangeExpression(Expression expression, BuiltinTypeOperationDefinition memberDefinition)
	{
		return new PinInt64ToRangeExpression(expression, memberDefinition);
	}

	/**
	 * Shared by the script-visible double attribute and implicit widening to double.
	 */
	private final static class DoubleAttributeDefinition
	extends BuiltinTypeAttributeDefinition
	{
		public DoubleAttributeDefinition()
		{
			super("double");
		}

		@Override
		public Type getType()
		{
			return DoubleType.getInstance();
		}

		@Override
		public Term createMemberAccess(Expression thisExpression)
		{
			// A literal operand becomes a double literal computed here with doubleValue; any other
			// operand is wrapped in a runtime Int64ToDoubleExpression.
			if (thisExpression instanceof Int64Literal)
				return new DoubleLiteral(((Int64Literal)thisExpression).getValue().doubleValue());
			else
				return new Int64ToDoubleExpression(thisExpression, this);
		}
	}

	private final static class FloatAttributeDefinition
	extends BuiltinTypeAttributeDefinition
	{
		public FloatAttributeDefinition()
		{
			super("float");
		}

		@Override
		public Type getType()
		{
			return FloatType.getInstance();
		}

		@Override
		public Term createMemberAccess(Expression thisExpression)
		{
			// Only operands that are Int32Literal instances become a float literal here; every
			// other operand is wrapped in an Int64ToFloatExpression.
			if (thisExpression instanceof Int32Literal)
				return new FloatLiteral(((Int32Literal)thisExpression).getValue().floatValue());
			else
				return new Int64ToFloatExpression(thisExpression, this);
		}
	}

	/**
	 * Created per instance; because the type is a singleton, each exists once and is reused on
	 * every listing and conversion.
	 */
	private final DoubleAttributeDefinition mDoubleAttributeDefinition = new DoubleAttributeDefinition();
	private final FloatAttributeDefinition mFloatAttributeDefinition = new FloatAttributeDefinition();
}
