/*
 * Defines the single "double" type of the Ramona model: how a double expression becomes text, its
 * JVM descriptor, the members a double value offers, and which double-specific expression nodes
 * the inherited floor, ceil, exp, abs, min, max and pin-to-range hooks build. Members reach the
 * model through listTypeMemberDefinitions. Each appended definition's createMemberAccess wraps the
 * context expression in a node that carries the captured function. Type checks compare by
 * identity, so the private constructor and the static INSTANCE together guarantee that every
 * double expression refers to one object.
 */
package com.drarovan.ramona.type;

import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.AbsExpression;
import com.drarovan.ramona.expression.builtin.CeilExpression;
import com.drarovan.ramona.expression.builtin.DoubleAbsExpression;
import com.drarovan.ramona.expression.builtin.DoubleCeilExpression;
import com.drarovan.ramona.expression.builtin.DoubleExpExpression;
import com.drarovan.ramona.expression.builtin.DoubleFloorExpression;
import com.drarovan.ramona.expression.builtin.DoubleMaxExpression;
import com.drarovan.ramona.expression.builtin.DoubleMinExpression;
import com.drarovan.ramona.expression.builtin.DoubleToStringExpression;
import com.drarovan.ramona.expression.builtin.DoubleUnaryExpression;
import com.drarovan.ramona.expression.builtin.ExpExpression;
import com.drarovan.ramona.expression.builtin.FloorExpression;
import com.drarovan.ramona.expression.builtin.PinDoubleToRangeExpression;
import com.drarovan.ramona.expression.builtin.RoundDoubleToInt32Expression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;
import java.util.Locale;
import java.util.function.DoubleFunction;
import java.util.function.DoubleUnaryOperator;

/**
 * Type definition for double values.
 */
public class DoubleType extends RealType
{

	public static DoubleType getInstance()
	{
		return INSTANCE;
	}
	
	
	private static final DoubleType INSTANCE = new DoubleType();
	
	
	/**
	 * Private so INSTANCE stays the only DoubleType, which the == checks in isSameTypeAs and
	 * isSubTypeOf depend on.
	 */
	private DoubleType()
	{
	}
	
	
	@Override
	public String toString()
	{
		return NAME;
	}
	
	
	/**
	 * Asserts a non-null double expression and a non-null source. A DoubleLiteral is folded into a
	 * StringLiteral at build time from its value's toString(). Any other expression gets a
	 * DoubleToStringExpression that applies Double::toString when evaluated.
	 */
	@Override
	protected Term createConvertToStringExpression(final Expression expression, final ITypeAttributeDefinition source)
	{
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(expression.getType() == this);
		assert RamonaModelDefinitionJavaProject.nick(source != null);
		if(expression instanceof DoubleLiteral) {
			return new StringLiteral(((DoubleLiteral)expression).getValue().toString());
		} else {
			return new DoubleToStringExpression(expression,
											  source,
											  Double::toString);
		}
	}
	
	
	@Override
	public String getJVMTypeString()
	{
		// "D" is the JVM descriptor of the primitive double.
		return "D";
	}






	/**
	 * Appends the inherited members first, then round_int32, the double-to-double functions and
	 * the double-to-string formatters, in that order. Every call creates fresh definition objects,
	 * so calling it twice on one list adds every entry twice.
	 */
	@Override
	public void listTypeMemberDefinitions(final List<ITypeMemberDefinition> target)
	{
		super.listTypeMemberDefinitions(target);

		target.add(new RoundInt32Attribute());

		target.add(createBuiltinFunction("sqrt", DoubleTypeBuiltins::sqrt));
		target.add(createBuiltinFunction("log", DoubleTypeBuiltins::log));
		target.add(createBuiltinFunction("log2", DoubleTypeBuiltins::log2));
		target.add(createBuiltinFunction("log10", DoubleTypeBuiltins::log10));
		target.add(createBuiltinFunction("exp", DoubleTypeBuiltins::exp));
		target.add(createBuiltinFunction("exp2", DoubleTypeBuiltins::exp2));
		target.add(createBuiltinFunction("exp10", DoubleTypeBuiltins::exp10));
		target.add(createBuiltinFunction("sin", DoubleTypeBuiltins::sin));
		target.add(createBuiltinFunction("sinh", DoubleTypeBuiltins::sinh));
		target.add(createBuiltinFunction("cos", DoubleTypeBuiltins::cos));
		target.add(createBuiltinFunction("toDecibel", DoubleTypeBuiltins::toDecibel));
		target.add(createBuiltinFunction("fromDecibel", DoubleTypeBuiltins::fromDecibel));
		target.add(createBuiltinFunction("toSemitones", DoubleTypeBuiltins::toSemitones));
		target.add(createBuiltinFunction("fromSemitones", DoubleTypeBuiltins::fromSemitones));
		target.add(createBuiltinFunction("fromCubic",
										 DoubleTypeBuiltins::fromCubic));
		target.add(createBuiltinFunction("toCubic", DoubleTypeBuiltins::toCubic));
		target.add(createBuiltinFunction("cosh", DoubleTypeBuiltins::cosh));
		target.add(createBuiltinFunction("tan", DoubleTypeBuiltins::tan));
		target.add(createBuiltinFunction("tanh", DoubleTypeBuiltins::tanh));
		target.add(createBuiltinFunction("acos", DoubleTypeBuiltins::acos));
		target.add(createBuiltinFunction("asin", DoubleTypeBuiltins::asin));
		target.add(createBuiltinFunction("atan", DoubleTypeBuiltins::atan));
		target.add(createBuiltinFunction("signum", DoubleTypeBuiltins::signum));
		target.add(createBuiltinFunction("round", DoubleTypeBuiltins::round));

		// From here on the string-returning factory createBuiltInFunction (capital I) is used,
		// unlike the double-valued createBuiltinFunction above.
		target.add(createBuiltInFunction("format1", x -> formatDecimal(x, 1)));
		target.add(createBuiltInFunction("format2", x -> formatDecimal(x, 2)));
		target.add(createBuiltInFunction("format3", x -> formatDecimal(x, 3)));
		target.add(createBuiltInFunction("formatHz", x -> {
			// Magnitudes of 1000 or more switch to kHz, and the decimals are chosen by the signed
			// value: 150000 gives "150kHz", 12345 gives "12.3kHz", 2500 gives "2.50kHz". Values at
			// or below -1000 always take two decimals. Infinity lands here, and its text is
			// replaced by the infinity sign.
			if(Math.abs(x) >= 1000.0) {
				return String.format(Locale.ENGLISH, //
					x >= 100000.0 ? "%.0fkHz" : x >= 10000 ? "%.1fkHz" : "%.2fkHz", //
					x * 0.001)//
					.replace("Infinity", "\u221E");
			} else {
				// Below 1000 the value is padded to width 5: 4.4 gives "  4.4 Hz" and 440 gives "
				// 440 Hz".
				return String.format(Locale.ENGLISH, //
					x < 10.0 ? "%5.1f Hz" : "%5.0f Hz", //
					x) //
					.replace("Infinity", "\u221E");
			}
		}));
		// formatSeconds and formatTime differ only in the boolean passed to
		// StringUtilities.formatSeconds.
		target.add(createBuiltInFunction("formatSeconds", x -> StringUtilities.formatSeconds(x, false)));
		target.add(createBuiltInFunction("formatTime", x -> StringUtilities.formatSeconds(x, true)));
        target.add(createBuiltInFunction("tuningKey", k -> {
            final String MIDI_NOTE_NAMES[] = {
                    "C", "C#", "D", "D#",
                    "E", "F", "F#", "G",
                    "G#", "A", "A#", "B" };

            // Rounds to the nearest whole key and keeps the remainder as cents in about -50..50:
            // 60.25 gives intK 60 and cents 25, while 60.6 gives intK 61 and cents -40.
            final int intK = (int) Math.round(k);
            final int cents = (int) Math.round((k - intK) * 100.0);
            // Adding 1200 keeps the remainder non-negative for keys down to -1200. Below that the
            // index turns negative and "ERR" is returned.
            final int noteNameIndex = (intK + 1200) % 12;
            // Integer division truncates toward zero, so key 60 gives octave 3 ("C3"), while keys
            // -1..-11 all give octave -2.
            final int octave       = intK / 12 - 2;

            if (noteNameIndex < 0)
                return "ERR";

            String hint;
            // Chooses one of five marker characters by cent band: >=30, 10..29, -10..9, -29..-11,
            // <=-30. For 60.25 the result is the second marker, two spaces and "C3".
            if (cents >= 30)
                hint = "\u02E5";
            else if (cents >= 10)
                hint = "\u02E6";
            else if (cents <= -30)
                hint = "\u02E9";
            else if (cents < -10)
                hint = "\u02E8";
            else
                hint = "\u02E7";

            return hint + "  " + MIDI_NOTE_NAMES[noteNameIndex] + octave;
        }));

	}
	
	
	/**
	 * Values beyond plus or minus LIMIT are shown by formatDecimal as an infinity sign instead of
	 * digits.
	 */
	private static final int LIMIT = 999999999;

	/**
	 * Always prints a sign and exactly numDecimalDigits decimals in the English locale, then swaps
	 * the ASCII hyphen for the Unicode minus sign: (3.14159, 2) gives "+3.14" and (-2.5, 1) gives
	 * "−2.5".
	 */
	private String formatDecimal(final double x, final int numDecimalDigits)
	{
		if(x > +LIMIT) {
			return "\u221E";
		} else if(x < -LIMIT) {
			return "\u2212\u221E"; // minus sign plus infinity
		} else {
			final String formatString = "%+." + numDecimalDigits + "f";
			return String.format(Locale.ENGLISH, formatString, x).replace("-", "\u2212");
		}
	}
	
	
	/**
	 * Wraps a double-to-double function as a member of type double. Each access builds a
	 * DoubleUnaryExpression holding the context, this definition and the captured function.
	 */
	private BuiltinTypeMemberDefinition createBuiltinFunction(final String name, final DoubleUnaryOperator function)
	{
		return new BuiltinTypeMemberDefinition(name)
		{
			@Override
			public Term createMemberAccess(final Expression context)
			{
				return new DoubleUnaryExpression(context, this, function);
			}


			@Override
			public Type getType()
			{
				return DoubleType.INSTANCE;
			}
		};
	}


	/**
	 * Same pattern for double-to-string functions, producing members of type string evaluated
	 * through DoubleToStringExpression.
	 */
	private BuiltinTypeMemberDefinition createBuiltInFunction(final String name, final DoubleFunction<String> function)
	{
		return new BuiltinTypeMemberDefinition(name)
		{
			@Override
			public Term createMemberAccess(final Expression context)
			{
				return new DoubleToStringExpression(context, this, function);
			}


			@Override
			public Type getType()
			{
				return StringType.getInstance();
			}
		};
	}



	@Override
	public boolean isSameTypeAs(final Type type)
	{
		return type == this;
	}


	/**
	 * Double accepts only itself or AnyType. A float is assignable to double only because
	 * FloatType.isSubTypeOf says so; the relation is not symmetric.
	 */
	@Override
	public boolean isSubTypeOf(final Type type)
	{
		return type == this ||
			   type == AnyType.getInstance();
	}






	/**
	 * These overrides supply double-specific nodes for the generic floor, ceil, exp, abs, min, max
	 * and pin-to-range members declared higher in the type hierarchy.
	 */
	@Override
	protected FloorExpression createFloorExpression(final Expression context,
													final BuiltinTypeMemberDefinition member)
	{
		return new DoubleFloorExpression(context, member);
	}


	@Override
	protected CeilExpression createCeilExpression(final Expression context, final BuiltinTypeMemberDefinition member)
	{
		return new DoubleCeilExpression(context, member);
	}


	@Override
	protected ExpExpression createExpExpression(final Expression context, final BuiltinTypeMemberDefinition member)
	{
		return new DoubleExpExpression(context, member);
	}


	@Override
	protected AbsExpression createAbsExpression(final Expression context, final BuiltinTypeMemberDefinition member)
	{
		return new DoubleAbsExpression(context, member);
	}


	@Override
	protected DoubleMinExpression createMinExpression(final Expression context, final BuiltinTypeOperationDefinition operation)
	{
		return new DoubleMinExpression(context, operation);
	}


	@Override
	protected DoubleMaxExpression createMaxExpression(final Expression context, final BuiltinTypeOperationDefinition operation)
	{
		return new DoubleMaxExpression(context, operation);
	}


	@Override
	protected PinDoubleToRangeExpression createPinToRangeExpression(final Expression context,
		final BuiltinTypeOperationDefinition operation)
	{
		return new PinDoubleToRangeExpression(context, operation);
	}



	/**
	 * Attribute "round_int32", whose accesses yield an Int32 value built by
	 * RoundDoubleToInt32Expression.
	 */
	private static class RoundInt32Attribute extends BuiltinTypeAttributeDefinition
	{
		public RoundInt32Attribute()
		{
			super("round_int32");
		}


		@Override
		public Type getType()
		{
			return Int32Type.getInstance();
		}


		@Override
		public Term createMemberAccess(final Expression context)
		{
			return new RoundDoubleToInt32Expression(context, this);
		}
	}



	public static final String NAME = "double";
}
