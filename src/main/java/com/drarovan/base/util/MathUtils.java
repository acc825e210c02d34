package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.Locale;
import java.util.Random;

public class MathUtils
{
	/**
	 * Rounds half away from zero, because the cast truncates toward zero: 2.5 gives 3 and -2.5
	 * gives -3.
	 */
	public static long fastRound(final double d) {
		if (d > 0.0) {
			return (long) (d + 0.5);
		} else {
			return (long) (d - 0.5);
		}
	}
	public static boolean withinRange(final double x, final double lo, final double hi)
	{
		// Both bounds are inclusive. A NaN argument yields false.
		return x >= lo && x <= hi;
	}

	public static boolean rangesOverlap(final double startA, final double endA, final double startB, final double endB)
	{
		// These are closed intervals, so ranges that only touch count as overlapping: [0, 1] and
		// [1, 2] gives true.
		return startA <= endB && endA >= startB;
	}

	/**
	 * Forces a value to be at least {@code min} and no more than {@code max}.
	 *
	 * @param value this value is returned unless it's less than {@code min} or greater than {@code max}
	 * @param min if {@code value < min}, the result is {@code min}
	 * @param max if {@code value > max}, the result is {@code max}
	 * @return the {@code value} restricted to the [min, max] range
	 */
	public static double pinToRange(final double value, final double min, final double max)
	{
		assert BaseUtilProject.nick(min <= max);
		// min is applied last, so with min > max (asserts off) the result is min. A NaN value
		// passes through unchanged.
		double result = Math.min(value, max);
		result = Math.max(result, min);
		return result;
	}

	/**
	 * Forces a value into the range [0, 1].
	 *
	 * @param value the value to put into the range [0, 1]
	 * @return if {@code value <= 0}, the result is 0; if {@code value >= 1},
	 * the result is 1; otherwise, the result is equal to {@code value}
 	 *
	 * @see #pinToRange
	 */
	public static double pinTo01(final double value)
	{
		return pinToRange(value, 0.0, 1.0);
	}

	/**
	 * Overload of {@link #pinToRange(double, double, double)} for floats.
	 */
	public static float pinToRange(final float value, final float min, final float max)
	{
		assert BaseUtilProject.nick(min <= max);
		float result = Math.min(value, max);
		result = Math.max(result, min);
		return result;
	}

	/**
	 * Overload of {@link #pinTo01(double)} for floats.
	 */
	public static float pinTo01(final float value)
	{
		return pinToRange(value, 0.0f, 1.0f);
	}

	/**
	 * Overload of {@link #pinToRange(double, double, double)} for longs.
	 */
	public static long pinToRange(final long value, final long min, final long max)
	{
		assert BaseUtilProject.nick(min <= max);
		long result = Math.min(value, max);
		result = Math.max(result, min);
		return result;
	}

	/**
	 * Overload of {@link #pinToRange(double, double, double)} for ints.
	 */
	public static int pinToRange(final int value, final int min, final int max)
	{
		assert BaseUtilProject.nick(min <= max);
		int result = Math.min(value, max);
		result = Math.max(result, min);
		return result;
	}

	/**
	 * @return true if and only if @param value is greater than the least
	 * and less than the greatest of @params A and B.
	 */
	public static boolean isBetween(final double value, final double A, final double B)
	{
		// The order of A and B does not matter. The endpoints themselves are excluded:
		// isBetween(1, 1, 5) is false.
		final double lo = Math.min(A, B);
		final double hi = Math.max(A, B);
	
		return value > lo && value < hi;
	}

	/**
	 * @return true if and only if @param value is greater than the least
	 * and less than the greatest of @params A and B.
	 *
	 * @see #isBetween(double, double, double)
	 */
	public static boolean isBetween(final int value, final int A, final int B)
	{
		final int lo = Math.min(A, B);
		final int hi = Math.max(A, B);
	
		return value > lo && value < hi;
	}

	/**
	 * Adds two ints while preventing overflow.
	 *
	 * @param value the first int to add
	 * @param increment the second int to add
	 * @return the sum of @param value and @param increment without allowing overflow,
	 *         meaning that the results will be limited to the range [Integer.MIN_VALUE, Integer.MAX_VALUE].
	 *
	 * @see #addNoOverflow(long, long)
	 */
	public static int addNoOverflow(final int value, final int increment)
	{
		// Since both operands are less than 2^31, can safely add without overflow
		// in a long. The result can then be safely cast to an int without loss.

		final long result = value + (long)increment;
		// The sum is already a long. For example, Integer.MAX_VALUE + 1 is 2147483648 and clamps
		// to 2147483647.
		return (int) Math.max(Math.min(result, Integer.MAX_VALUE), Integer.MIN_VALUE);
	}

	/**
	 * Adds two longs while preventing overflow.
	 *
	 * @return the sum of @param value and @param increment with overflow prevented,
	 *         meaning that the result is limited to the range [Long.MIN_VALUE, Long.MAX_VALUE].
	 *
	 * @see #addNoOverflow(int, int)
	 */
	public static long addNoOverflow(final long value, final long increment) {
		// A non-negative increment can only wrap downward, so a result below value means overflow:
		// Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE.
		if (increment >= 0) {
			final long result = value + increment;
			if (result < value)
				return Long.MAX_VALUE;
			return result;
		}
		final long result = value + increment;
		if (result > value)
			return Long.MIN_VALUE;
		return result;
	}

	/**
	 * Converts a decibel value to a linear value.
	 *
	 * @param decibels the decibel value to convert to linear
	 * @return the linear equivalent to the supplied decibel value
	 *
	 * @see #linearToDecibel(double)
	 */
	public static double decibelToLinear(final double decibels)
	{
		// Amplitude scaling, 20 dB per decade: 0 dB gives 1.0, and -6 dB gives about 0.501.
		return Math.pow(10.0, decibels / 20.0);
	}

	public static String decibelToString(final double value) {
		// Values below -160 are shown as "-Inf". Locale.ENGLISH keeps '.' as the decimal
		// separator. %+ always prints the sign, e.g. 0 gives "+0.0 dB", and magnitudes above 100
		// drop the decimals.
		if (value < -160) {
			return "-Inf";
		}

		String format;
		if (Math.abs(value) > 100) {
			format = "%+.0f dB";

		}
		else {
			format = "%+.1f dB";

		}
		return String.format(Locale.ENGLISH, format, value);
	}

	/**
	 * Converts a linear value to a decibel value.
	 *
	 * @param value the linear value to convert into decibels
	 * @return the decibel equivalent to the supplied linear value
	 *
	 * @see #decibelToLinear(double)
	 */
	public static double linearToDecibel(final double value)
	{
		// An input of 0 gives -Infinity and a negative input gives NaN. 1 gives 0, and 0.5 gives
		// about -6.02.
		return 20.0 * Math.log10(value);
	}

	/**
	 * Divides two ints rounding upwards.
	 *
	 * @param numerator the numerator to use for the division
	 * @param denominator the denominator to use for the division
	 * @return the result of the division of @param numerator / @param denominator,
	 *         guaranteed to be at least as large as the mathematical division result
	 */
	public static int divideRoundUpwards(final int numerator, final int denominator)
	{
		// Truncating division plus one when there is a remainder; for positive operands 7 / 2
		// gives 4. A denominator of 0 throws ArithmeticException.
		final int div = numerator / denominator;
		final int remainder = numerator % denominator;
		return (remainder != 0) ? (div + 1) : div;
	}

	/**
	 *  Interpolates along a line described by two points and a given x.
	 */
	public static double interpolateAlongLine(final double x1, final double x2,
									  		  final double y1, final double y2, final double x)
	{
		final double dx = x2 - x1;
		// Coincident x values would divide by zero, so y1 is returned instead.
		if (dx == 0.0)
			return y1;
		
		final double dy = y2 - y1;		
		// There is no clamping, so x outside [x1, x2] extrapolates. With (0,0) to (10,100), x = 5
		// gives 50 and x = 20 gives 200.
		return y1 + ((x - x1) * dy / dx);
	}

	/**
	 * Tests if a value is a power of two.
 	 *
	 * @param num the value to test
	 * @return true if @param value is a power of 2
	 */
	public static boolean isPowerOfTwo(final int num)
	{
		// In two's complement num & -num keeps only the lowest set bit, which equals num only when
		// a single bit is set.
		return ((num & (-num)) == num) && (num > 0);
	}

	/**
	 * Tests if a value is a power of two.
 	 *
	 * @param num the value to test
	 * @return true if @param value is a power of 2
	 */
	public static boolean isPowerOfTwo(final long num)
	{
		// Clears the lowest set bit. A power of two has nothing left after that.
		final long n = num & (num - 1);
		return (n == 0) && (num > 0);
	}

	/**
	 * Determines the power of two greater than or equal to the supplied value.
	 *
	 * @param num the value to return the next power of two for
	 * @return the power of two greater than or equal to the supplied value,
	 *         or Integer.MIN_VALUE if there is no power of 2 that will fit
	 *         in an int type (the largest power of two in int range is 2^30)
	 *
	 * @see #powerOfTwoGreaterThanOrEqualTo(long)
	 */
	public static int powerOfTwoGreaterThanOrEqualTo(final int num)
	{
		if (isPowerOfTwo(num))
			return num;

		// Exact powers were returned above, so this finds the first power strictly above num,
		// starting at 2: 100 gives 128.
		for (int i = 1; i < 31; i++) {
			final int p = 1 << i;
			if (p > num)
				return p;
		}
	
		assert BaseUtilProject.nick("Next power of 2 doesn't fit in an int");
		
		return Integer.MIN_VALUE;
	}

	/**
	 * Overload of {@link #powerOfTwoGreaterThanOrEqualTo(int)} for longs.
	 */
	public static long powerOfTwoGreaterThanOrEqualTo(final long num)
	{
		if (isPowerOfTwo(num))
			return num;

		for (int i = 1; i < 63; i++) {
			final long p = 1L << i;
			if (p > num)
				return p;
		}
	
		assert BaseUtilProject.nick("Next power of 2 doesn't fit in a long");
		
		return Integer.MIN_VALUE;
	}

	/**
	 * Determines the power of two less than or equal to the supplied value.
	 *
	 * @param num the value to return the previous power of two for
	 * @return the power of two less than or equal to the supplied value,
	 *         or Integer.MIN_VALUE if there is no power of 2 that will fit
	 *         in an int type (the largest power of two in int range is 2^30)
	 *
	 * @see #powerOfTwoLessThanOrEqualTo(long)
	 */
	public static int powerOfTwoLessThanOrEqualTo(final int num)
	{
		if (isPowerOfTwo(num))
			return num;

		// Takes the first power above num and halves it: 100 gives 128 and then 64.
		for (int i = 1; i < 31; i++) {
			final int p = 1 << i;
			if (p > num)
				return p >> 1;
		}
	
		assert BaseUtilProject.nick("Next power of 2 doesn't fit in an int");
		
		return Integer.MIN_VALUE;
	}

	/**
	 * Overload of {@link #powerOfTwoLessThanOrEqualTo(int)} for longs.
	 */
	public static long powerOfTwoLessThanOrEqualTo(final long num)
	{
		if (isPowerOfTwo(num))
			return num;

		for (int i = 1; i < 63; i++) {
			final long p = 1L << i;
			if (p > num)
				return p >> 1;
		}
	
		assert BaseUtilProject.nick("Next power of 2 doesn't fit in a long");
		
		return Integer.MIN_VALUE;
	}

	/**
	 * Determines the closest power of two to the supplied value.
	 *
	 * @param num the value to return the closest power of two for
	 * @return the closest power of two to the supplied value,
	 *         or Integer.MIN_VALUE if there is no power of 2 that will fit
	 *         in an int type (the largest power of two in int range is 2^30)
	 *
	 * @see #nearestPowerOfTwo(long)
	 */
	public static int nearestPowerOfTwo(final int num)
	{
		if (isPowerOfTwo(num))
			return num;

		final int powerOfTwoLessThan = powerOfTwoLessThanOrEqualTo(num);
		assert BaseUtilProject.nick(powerOfTwoLessThan < num);
		assert BaseUtilProject.nick(isPowerOfTwo(powerOfTwoLessThan));

		// The power just below num shifted left once is the power just above it, e.g. 64 becomes
		// 128 for num = 100.
		final int powerOfTwoGreaterThan = powerOfTwoLessThan << 1;
		assert BaseUtilProject.nick(powerOfTwoGreaterThan > num);
		assert BaseUtilProject.nick(isPowerOfTwo(powerOfTwoGreaterThan));

		// When the result is true the greater power is returned, so ties go upward: 96 is 32 from
		// both 64 and 128 and gives 128, while 80 gives 64.
		final boolean lesserIsNearerNum = (powerOfTwoGreaterThan - num) <= (num - powerOfTwoLessThan);

		return lesserIsNearerNum ? powerOfTwoGreaterThan : powerOfTwoLessThan;
	}

	/**
	 * Overload of {@link #nearestPowerOfTwo(int)} for longs.
	 */
	public static long nearestPowerOfTwo(final long num)
	{
		if (isPowerOfTwo(num))
			return num;

		final long powerOfTwoLessThan = powerOfTwoLessThanOrEqualTo(num);
		assert BaseUtilProject.nick(powerOfTwoLessThan < num);
		assert BaseUtilProject.nick(isPowerOfTwo(powerOfTwoLessThan));

		final long powerOfTwoGreaterThan = powerOfTwoLessThan << 1;
		assert BaseUtilProject.nick(powerOfTwoGreaterThan > num);
		assert BaseUtilProject.nick(isPowerOfTwo(powerOfTwoGreaterThan));

		final boolean lesserIsNearerNum = (powerOfTwoGreaterThan - num) <= (num - powerOfTwoLessThan);

		return lesserIsNearerNum ? powerOfTwoGreaterThan : powerOfTwoLessThan;
	}

	/**
	 * Rounds the supplied value up to a power of two.
	 *
	 * @param v the value to round up to a power of two
	 * @return the smallest power of two greater than or equal to the supplied value
	 */
	public static int toPowerOfTwo(int v)
	{
		// Subtracting first makes exact powers map to themselves. The shifts copy the highest set
		// bit into every lower bit, and the increment carries into the next power: 100 becomes 99,
		// then 127, then 128.
		v--;
		v |= v >> 1;
		v |= v >> 2;
		v |= v >> 4;
		v |= v >> 8;
		v |= v >> 16;
		v++;
		return v;
	}

	/**
	 * Transforms a long into an int, clamping the value to the int range of
	 * [Integer.MIN_VALUE, Integer.MAX_VALUE] to prevent overflow.
	 */
	public static int longToIntNoOverflow(final long value)
	{
		// The long argument selects the long overload of pinToRange, and the int bounds widen to
		// long.
		return (int) pinToRange(value, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Returns a random int. Convenience function around java.util.Random.
	 */
	public static int randomInt()
	{
		return RANDOM.nextInt();
	}

	/**
	 * Returns a random long. Convenience function around java.util.Random.
	 */
	public static long randomLong()
	{
		return RANDOM.nextLong();
	}
	
	/**
	 * Returns a random float between 0.0 and 1.0. Convenience function around 
	 * java.util.Random.
	 */
	public static float randomFloat()
	{
		// java.util.Random.nextFloat returns values in [0, 1), so 1.0 is never produced.
		return RANDOM.nextFloat();
	}

	/**
	 * @return the Log2 of a number
     */
	public static double log2(double x)
	{
		// Change of base, ln x / ln 2. log2(8) is 3 up to rounding.
		return Math.log(x) * (1.0 / Math.log(2.0));
	}

	/*
		Private methods and variables 
	 */

	private static Random RANDOM = new Random();
}
