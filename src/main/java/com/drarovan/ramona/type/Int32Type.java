/*
 * Models the 32-bit integer type as one shared instance. It decides which types an int32 value may
 * widen to, and it builds the expression nodes that convert, stringify, take abs/min/max of or pin
 * such values. It also supplies the members scripts can access on them. Conversions run through
 * three attribute definitions held as fields: each one turns a literal operand into a literal of
 * the target type right away, and wraps any other operand in a runtime conversion node.
 * listTypeMemberDefinitions adds those shared definitions after the inherited ones, then adds new
 * note-name and mode-test members built from lambdas.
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
import com.drarovan.ramona.expression.builtin.Int32AbsExpression;
import com.drarovan.ramona.expression.builtin.Int32MaxExpression;
import com.drarovan.ramona.expression.builtin.Int32MinExpression;
import com.drarovan.ramona.expression.builtin.Int32ToBoolExpression;
import com.drarovan.ramona.expression.builtin.Int32ToDoubleExpression;
import com.drarovan.ramona.expression.builtin.Int32ToFloatExpression;
import com.drarovan.ramona.expression.builtin.Int32ToInt64Expression;
import com.drarovan.ramona.expression.builtin.Int32ToStringExpression;
import com.drarovan.ramona.expression.builtin.PinInt32ToRangeExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;

public class Int32Type extends IntegerType
{
	public static final String NAME = "int32";

	/**
	 * Built during class initialization; the instance fields at the end of the class are set
	 * before the private constructor body runs, so the singleton's three attribute definitions are
	 * never null.
	 */
	private static final Int32Type INSTANCE = new Int32Type();

	public static Int32Type getInstance()
	{
		return INSTANCE;
	}

	private Int32Type()
	{
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		// Compares by reference against each target's getInstance result, so int32 widens to
		// int64, float, double and any, and to no other type.
		return (other == this) ||
			   (other == Int64Type.getInstance()) ||
			   (other == FloatType.getInstance()) ||
			   (other == DoubleType.getInstance()) ||
			   (other == AnyType.getInstance());

	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		return other == this;
	}

	@Override
	protected Term createConvertToStringExpression(Expression expression, ITypeAttributeDefinition attributeDefinition)
	{
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(expression.getType() == this);
		assert RamonaModelDefinitionJavaProject.nick(attributeDefinition != null);

		// A literal operand is converted now, so the literal 42 becomes the string literal "42";
		// any other operand gets a runtime node that formats with Integer.toString.
		if (expression instanceof Int32Literal)
			return new StringLiteral(((Int32Literal)expression).getValue().toString());
		else
			return new Int32ToStringExpression(expression, attributeDefinition, Integer::toString);
	}

	/**
	 * Builds a string-typed member whose access wraps the receiver in an Int32ToStringExpression
	 * carrying the given formatter, so each note-name member below needs only a name and a lambda.
	 */
	private BuiltinTypeMemberDefinition createBuiltInFunction(final String name, final IntFunction<String> function)
	{
		return new BuiltinTypeMemberDefinition(name)
		{	
			@Override
			public Term createMemberAccess(Expression thisExpression)
			{
				return new Int32ToStringExpression(thisExpression, this, function);
			}
			
			public Type getType()
			{
				return StringType.getInstance();
			}			
		};
	}
	
	/**
	 * Same pattern as createBuiltInFunction, but the member is bool-typed and the receiver goes
	 * into an Int32ToBoolExpression with the given test.
	 */
	private BuiltinTypeMemberDefinition createBuiltInPredicate(final String name, final IntPredicate function)
	{
		return new BuiltinTypeMemberDefinition(name)
		{	
			@Override
			public Term createMemberAccess(Expression thisExpression)
			{
				return new Int32ToBoolExpression(thisExpression, this, function);
			}
			
			public Type getType()
			{
				return BoolType.getInstance();
			}
		};
	}

	
	@Override
	public void listTypeMemberDefinitions(List<ITypeMemberDefinition> memberDefinitions)
	{
		// Inherited members come first; the three conversion attributes added next are the same
		// field objects on every call, while the members built below are new instances each time.
		super.listTypeMemberDefinitions(memberDefinitions);
		
		memberDefinitions.add(mDoubleAttributeDefinition);
		memberDefinitions.add(mFloatAttributeDefinition);
		memberDefinitions.add(mInt64AttributeDefinition);

		memberDefinitions.add(createBuiltInFunction("midiKey", (k) ->
		{
			final String[] MIDI_NOTE_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
			
			// Adding 1200 keeps the remainder non-negative for keys down to -1200; Java's % keeps
			// the dividend's sign, so any smaller key gives a negative index and the lambda
			// returns "ERR" instead of indexing the array.
			final int noteNameIndex = (k + 1200) % 12;
			// Example: key 60 gives index 0 and octave 60 / 12 - 2 = 3, so the result is "C3"; key
			// 61 gives "C#3".
			final int octave = k / 12 - 2;
			
			if (noteNameIndex < 0) return "ERR";
			
			return MIDI_NOTE_NAMES[noteNameIndex] + octave;
		}));
		
		memberDefinitions.add(createBuiltInFunction("pitchClass", (k) -> 
		{
			final String[] MIDI_NOTE_NAMES = {"C", "C♯", "D", "D♯", "E", "F", "F♯", "G", "G♯", "A", "A♯", "B"};
			
			// Same index rule as midiKey but without an octave, and with the ♯ sign, so key 61
			// gives "C♯".
			final int noteNameIndex = (k + 1200) % 12;
			if (noteNameIndex < 0) return "ERR";
			
			return MIDI_NOTE_NAMES[noteNameIndex];
		}));

		memberDefinitions.add(createBuiltInFunction("pitchClassFlat", (k) -> 
		{
			// Black keys are spelled as flats in this table, so key 61 gives "D♭" and key 70 gives
			// "B♭".
			final String[] MIDI_NOTE_NAMES = {"C", "D♭", "D", "E♭", "E", "F", "G♭", "G", "A♭", "A", "B♭", "B"};
			
			final int noteNameIndex = (k + 1200) % 12;
			if (noteNameIndex < 0) return "ERR";
			
			return MIDI_NOTE_NAMES[noteNameIndex];
		}));
	
		// True for every mode except 9, 10 and 13.
		memberDefinitions.add(createBuiltInPredicate("svfSupportQ", (mode) -> mode != 13 && mode != 9 && mode != 10));
		// True only for modes 3, 5 and 6.
		memberDefinitions.add(createBuiltInPredicate("svfSupportGain", (mode) -> mode == 3 || mode == 5 || mode == 6));
	}	

	
	@Override
	public Expression createTypeConversionExpression(Expression expression, Type toType)
	{
		// Callers must pass a strict supertype; the three numeric targets reuse the attribute
		// definitions so literals are turned into literals here as well, and any other target,
		// such as any, is passed to the parent.
		assert RamonaModelDefinitionJavaProject.nick(isSubTypeOf(toType));
		assert RamonaModelDefinitionJavaProject.nick(!isSameTypeAs(toType));

		if (toType == DoubleType.getInstance())
			return mDoubleAttributeDefinition.createMemberAccess(expression);
		else
		if (toType == FloatType.getInstance())
			return mFloatAttributeDefinition.createMemberAccess(expression);
		else
		if (toType == Int64Type.getInstance())
			return mInt64AttributeDefinition.createMemberAccess(expression);
		
		return super.createTypeConversionExpression(expression, toType);
	}

	@Override
	public String getJVMTypeString()
	{
		// JVM descriptor letter for int.
		return "I";
	}

	@Override
	protected AbsExpression createAbsExpression(Expression expression, BuiltinTypeMemberDefinition memberDefinition)
	{
		return new Int32AbsExpression(expression, memberDefinition);
	}

	@Override
	protected Int32MinExpression createMinExpression(Expression expression, BuiltinTypeOperationDefinition memberDefinition)
	{
		return new Int32MinExpression(expression, memberDefinition);
	}
	
	@Override
	protected Int32MaxExpression createMaxExpression(Expression expression, BuiltinTypeOperationDefinition memberDefinition)
	{
		return new Int32MaxExpression(expression, memberDefinition);
	}

	@Override
	protected PinInt32ToRangeExpression createPinToRangeExpression(Expression expression, BuiltinTypeOperationDefinition memberDefinition)
	{
		return new PinInt32ToRangeExpression(expression, memberDefinition);
	}

	@Override
	public String toString()
	{
		return NAME;
	}

	/**
	 * Serves both the script-visible double attribute and implicit widening to double; a literal 5
	 * becomes the double literal 5.0 rather than a runtime conversion.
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
			if (thisExpression instanceof Int32Literal)
				return new DoubleLiteral(((Int32Literal)thisExpression).getValue().doubleValue());
			else
				return new Int32ToDoubleExpression(thisExpression, this);
		}
	}

	/**
	 * Same pattern for float: a literal 5 becomes the float literal 5.0f, any other operand an
	 * Int32ToFloatExpression.
	 */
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
			if (thisExpression instanceof Int32Literal)
				return new FloatLiteral(((Int32Literal)thisExpression).getValue().floatValue());
			else
				return new Int32ToFloatExpression(thisExpression, this);
		}
	}

	/**
	 * Same pattern for int64: a literal 5 becomes the int64 literal 5L, any other operand an
	 * Int32ToInt64Expression.
	 */
	private final static class Int64AttributeDefinition
	extends BuiltinTypeAttributeDefinition
	{
		public Int64AttributeDefinition()
		{
			super("int64");
		}

		@Override
		public Type getType()
		{
			return Int64Type.getInstance();
		}

		@Override
		public Term createMemberAccess(Expression thisExpression)
		{
			if (thisExpression instanceof Int32Literal)
				return new Int64Literal(((Int32Literal)thisExpression).getValue().longValue());
			else
				return new Int32ToInt64Expression(thisExpression, this);
		}
	}

	private final DoubleAttributeDefinition mDoubleAttributeDefinition = new DoubleAttributeDefinition();
	private final FloatAttributeDefinition mFloatAttributeDefinition = new FloatAttributeDefinition();
	private final Int64AttributeDefinition mInt64AttributeDefinition = new Int64AttributeDefinition();
}
