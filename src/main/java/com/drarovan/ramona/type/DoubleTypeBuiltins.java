/*
 * Static double-to-double functions, most passing straight through to Math or MathUtils; each
 * to/from pair is inverse, so a value converted to a scale and back returns to where it started,
 * within rounding.
 */
package com.drarovan.ramona.type;

import com.drarovan.base.util.MathUtils;

/**
 * The double-to-double functions that DoubleType offers as members of double values in expressions.
 * Each "to" conversion goes from a linear value to the named scale and each "from" conversion back.
 */
public final class DoubleTypeBuiltins
{
	/**
	 * No instances; every member is static.
	 */
	private DoubleTypeBuiltins()
	{
	}

	public static double sqrt(final double x)
	{
		return Math.sqrt(x);
	}

	public static double log(final double x)
	{
		return Math.log(x);
	}

	public static double log2(final double x)
	{
		return MathUtils.log2(x);
	}

	public static double log10(final double x)
	{
		return Math.log10(x);
	}

	public static double exp(final double x)
	{
		return Math.exp(x);
	}

	public static double exp2(final double x)
	{
		return Math.pow(2.0, x);
	}

	public static double exp10(final double x)
	{
		return Math.pow(10.0, x);
	}

	public static double sin(final double x)
	{
		return Math.sin(x);
	}

	public static double sinh(final double x)
	{
		return Math.sinh(x);
	}

	public static double cos(final double x)
	{
		return Math.cos(x);
	}

	public static double cosh(final double x)
	{
		return Math.cosh(x);
	}

	public static double tan(final double x)
	{
		return Math.tan(x);
	}

	public static double tanh(final double x)
	{
		return Math.tanh(x);
	}

	public static double acos(final double x)
	{
		return Math.acos(x);
	}

	public static double asin(final double x)
	{
		return Math.asin(x);
	}

	public static double atan(final double x)
	{
		return Math.atan(x);
	}

	public static double signum(final double x)
	{
		// Returns -1.0, 0.0 or 1.0, and a zero keeps its sign.
		return Math.signum(x);
	}

	public static double round(final double x)
	{
		// Math.round gives a long, widened back to double; halves go toward positive infinity, so
		// 2.5 gives 3.0 and -2.5 gives -2.0.
		return Math.round(x);
	}

	/**
	 * Linear gain to decibels: 1 gives 0 dB.
	 */
	public static double toDecibel(final double x)
	{
		return MathUtils.linearToDecibel(x);
	}

	public static double fromDecibel(final double x)
	{
		return MathUtils.decibelToLinear(x);
	}

	/**
	 * Frequency ratio to semitones: 2 gives 12.
	 */
	public static double toSemitones(final double x)
	{
		// Half the frequency, 0.5, gives -12.
		return 12.0 * MathUtils.log2(x);
	}

	public static double fromSemitones(final double x)
	{
		// Inverse of toSemitones: 12 gives 2 and -12 gives 0.5.
		return Math.pow(2.0, x / 12.0);
	}

	/**
	 * Linear value to its cube root, the scale on which cubic controls move.
	 */
	public static double toCubic(final double x)
	{
		// Keeps the sign: -8 gives -2.
		return Math.cbrt(x);
	}

	public static double fromCubic(final double x)
	{
		// Inverse of toCubic: 2 gives 8.
		return x * x * x;
	}
}
