/*
 * Quantizes display scaling factors to quarter steps and converts lengths between dips and device
 * pixels. A factor times SCALING_STEPS_TO_DOUBLE_SIZE, rounded and bounded via pinToRange by 1 and
 * 20, gives an integer step, and the quantize methods round-trip through that step. The pixel
 * conversions count every four dips as one unit worth pixelsPerDefaultSizedDip pixels and scale
 * only the leftover fractionally.
 */
package com.drarovan.base.geom;

import static com.drarovan.base.util.MathUtils.pinToRange;
import static java.lang.Math.ceil;
import static java.lang.Math.floor;
import static java.lang.Math.round;

public class DIP
{
    public static final double MIN_SCALING_FACTOR = 0.25F;

    /**
     * The smallest scaling factor a monitor can be set to, 1.0x (100%).
     */
    public static final double MIN_MONITOR_SCALING_FACTOR = 1.0F;

    public static final int MAX_SCALING_FACTOR = 4;

    /*
     * The products of MIN_SCALING_FACTOR and this constant MUST be integers!
     */
    public static final int SCALING_STEPS_TO_DOUBLE_SIZE = 4;
    public static final int STEPPED_SCALING_FACTOR_FOR_NORMAL_SIZE = 4;

    private static final int MAX_STEPPED_SCALING_FACTOR = 20;
    /**
     * Works out to 1, since 0.25 * 4 + 0.5 truncates to 1.
     */
    private static final int MIN_STEPPED_SCALING_FACTOR =
            (int) (MIN_SCALING_FACTOR * SCALING_STEPS_TO_DOUBLE_SIZE + 0.5);

    public static final int PERCENT_SCALING_PER_STEP = 25;

    public static int convertScalingFactorToSteppedScalingFactor(final double scalingFactor)
    {
        return pinToRange((int) round(scalingFactor * SCALING_STEPS_TO_DOUBLE_SIZE),
                MIN_STEPPED_SCALING_FACTOR, MAX_STEPPED_SCALING_FACTOR);
    }

    public static double convertSteppedScalingFactorToScalingFactor(final int steppedScalingFactor)
    {
        return ((double) pinToRange(steppedScalingFactor, MIN_STEPPED_SCALING_FACTOR,
                MAX_STEPPED_SCALING_FACTOR)) / SCALING_STEPS_TO_DOUBLE_SIZE;
    }

    public static double quantizeScalingFactor(final double scalingFactor)
    {
        return convertSteppedScalingFactorToScalingFactor(convertScalingFactorToSteppedScalingFactor(scalingFactor));
    }

    /**
     * Moves one step from the rounded step, not to the next step above the input: 1.3 rounds to
     * step 5 and yields step 6, which is 1.5.
     */
    public static double quantizeScalingFactorUp(final double scalingFactor)
    {
        return convertSteppedScalingFactorToScalingFactor(convertScalingFactorToSteppedScalingFactor(scalingFactor) + 1);
    }

    public static double quantizeScalingFactorDown(final double scalingFactor)
    {
        return convertSteppedScalingFactorToScalingFactor(convertScalingFactorToSteppedScalingFactor(scalingFactor) - 1);
    }

    public static long convertDipToDevicePixel(final long dips, final int pixelsPerDefaultSizedDip)
    {
        // Zero and Long.MAX_VALUE are returned as they are rather than scaled.
        if (dips == 0 || dips == Long.MAX_VALUE)
            return dips;

        final int N = 4;
        // The rounded unit count can overshoot, leaving a negative remainder. For 7 dips at 5
        // pixels per unit, round(1.75) gives 2 units and a remainder of -1, so the result is 10 +
        // floor(-1.25) = 8.
        long scaledDipUnitsFitInDips = round((double) dips / N);
        long remainingDips = dips - scaledDipUnitsFitInDips * N;

        long result = pixelsPerDefaultSizedDip * scaledDipUnitsFitInDips;
        if (remainingDips == 0)
            return result;
        return result + (int) floor(remainingDips * ((double) pixelsPerDefaultSizedDip / N));
    }

    public static long convertDevicePixelToDip(final long pixels, final int pixelsPerDefaultSizedDip)
    {
        if (pixels == 0 || pixels == Long.MAX_VALUE)
            return pixels;

        final int N = 4;
        // Mirrors the dip conversion but rounds the leftover up. For 8 pixels at 5 per unit,
        // round(1.6) gives 2 with a remainder of -2, so the result is 8 + ceil(-1.6) = 7, undoing
        // the dip example.
        long pixelUnitsFitInPixels = round((1.0 / pixelsPerDefaultSizedDip) * pixels);
        long remainingPixels = pixels - pixelUnitsFitInPixels * pixelsPerDefaultSizedDip;

        long result = N * pixelUnitsFitInPixels;

        if (remainingPixels == 0)
            return result;

        return result + (int) ceil(remainingPixels * ((double) N / pixelsPerDefaultSizedDip));
    }
}
