/*
 * Defines the single "float" type and its widening to double. A float is accepted where a double,
 * the float type itself or AnyType is expected. Conversion to double goes through a "double"
 * attribute, both as a member listed for the model and through createTypeConversionExpression.
 * That attribute folds float literals into DoubleLiteral at build time and wraps other expressions
 * in FloatToDoubleExpression. String conversion folds literals the same way. The factory hooks
 * build float-specific nodes for abs, floor, ceil, exp, min, max and pin-to-range.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.AbsExpression;
import com.drarovan.ramona.expression.builtin.CeilExpression;
import com.drarovan.ramona.expression.builtin.ExpExpression;
import com.drarovan.ramona.expression.builtin.FloatAbsExpression;
import com.drarovan.ramona.expression.builtin.FloatCeilExpression;
import com.drarovan.ramona.expression.builtin.FloatExpExpression;
import com.drarovan.ramona.expression.builtin.FloatFloorExpression;
import com.drarovan.ramona.expression.builtin.FloatMaxExpression;
import com.drarovan.ramona.expression.builtin.FloatMinExpression;
import com.drarovan.ramona.expression.builtin.FloatToDoubleExpression;
import com.drarovan.ramona.expression.builtin.FloatToStringExpression;
import com.drarovan.ramona.expression.builtin.FloorExpression;
import com.drarovan.ramona.expression.builtin.PinFloatToRangeExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

public class FloatType extends RealType
{

	public static FloatType getInstance()
	{
		return INSTANCE;
	}
	
	
	private static final FloatType INSTANCE = new FloatType();
	
	
	private FloatType()
	{
	}
	
	
	@Override
	public String toString()
	{
		return NAME;
	}
	
	
	@Override
	public void listTypeMemberDefinitions(final List<ITypeMemberDefinition> target)
	{
		super.listTypeMemberDefinitions(target);
		// Adds the "double" attribute after the inherited members, so a float value offers an
		// explicit widening member. Each call creates a new instance, separate from
		// mDoubleAttributeDefinition.
		target.add(new DoubleAttributeDefinition());
	}
	
	
	@Override
	public boolean isSameTypeAs(final Type type)
	{
		return this == type;
	}
	
	
	@Override
	public boolean isSubTypeOf(final Type type)
	{
		return type == this ||
			   type == DoubleType.getInstance() ||
			   type == AnyType.getInstance();
	}
	
	
	@Override
	protected Term createConvertToStringExpression(final Expression expression, final ITypeAttributeDefinition source)
	{
		// Requires a non-null float expression and a non-null source. A FloatLiteral becomes a
		// StringLiteral from its value's toString() without any runtime node, and other
		// expressions get a FloatToStringExpression.
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(expression.getType() == this);
		assert RamonaModelDefinitionJavaProject.nick(source != null);
		if(expression instanceof FloatLiteral) {
			return new StringLiteral(((FloatLiteral)expression).getValue().toString());
		} else {
			return new FloatToStringExpression(expression, source);
		}
	}


	@Override
	public Expression createTypeConversionExpression(final Expression context, final Type targetType)
	{
		// Only a double target is handled here, through the shared attribute instance; every other
		// target, including float itself, is delegated to the superclass.
		if(targetType == DoubleType.getInstance()) {
			return mDoubleAttributeDefinition.createMemberAccess(context);
		}
        return super.createTypeConversionExpression(context, targetType);
	}


	@Override
	public String getJVMTypeString()
	{
		return "F";
	}




	/**
	 * Attribute "double" of type double that widens a float expression.
	 */
	private static class DoubleAttributeDefinition extends BuiltinTypeAttributeDefinition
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
		public Term createMemberAccess(final Expression expression)
		{
			// Callers must pass a non-null expression whose type is the float singleton; asserts
			// check this only when assertions are enabled.
			assert RamonaModelDefinitionJavaProject.nick(expression != null);
			assert RamonaModelDefinitionJavaProject.nick(expression.getType() == FloatType.getInstance());
			// Literals are widened at build time with doubleValue(), so no conversion node remains
			// for constants.
			if(expression instanceof FloatLiteral) {
				return new DoubleLiteral(((FloatLiteral)expression).getValue().doubleValue());
			} else {
				return new FloatToDoubleExpression(expression, this);
			}
		}
	}

	@Override
	protected AbsExpression createAbsExpression(final Expression context, final BuiltinTypeMemberDefinition member)
	{
		return new FloatAbsExpression(context, member);
	}


	@Override
	protected FloorExpression createFloorExpression(final Expression context,
													final BuiltinTypeMemberDefinition member)
	{
		return new FloatFloorExpression(context, member);
	}


	@Override
	protected CeilExpression createCeilExpression(final Expression context, final BuiltinTypeMemberDefinition member)
	{
		return new FloatCeilExpression(context, member);
	}


	@Override
	protected ExpExpression createExpExpression(final Expression context, final BuiltinTypeMemberDefinition member)
	{
		return new FloatExpExpression(context, member);
	}


	@Override
	protected FloatMinExpression createMinExpression(final Expression context, final BuiltinTypeOperationDefinition operation)
	{
		return new FloatMinExpression(context, operation);
	}


	@Override
	protected FloatMaxExpression createMaxExpression(final Expression context, final BuiltinTypeOperationDefinition operation)
	{
		return new FloatMaxExpression(context, operation);
	}


    @Override
    protected PinFloatToRangeExpression createPinToRangeExpression(final Expression context,
        final BuiltinTypeOperationDefinition operation)
    {
		return new PinFloatToRangeExpression(context, operation);
    }






	/**
	 * One instance per FloatType object, which in practice is one, used for every conversion that
	 * createTypeConversionExpression builds.
	 */
	private final DoubleAttributeDefinition mDoubleAttributeDefinition = new DoubleAttributeDefinition();
	
	
	public static final String NAME = "float";
}
