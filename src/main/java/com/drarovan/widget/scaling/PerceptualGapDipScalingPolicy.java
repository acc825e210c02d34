package com.drarovan.widget.scaling;

/**
 * Round the coordinates of a descendant widget so that there is always a gap when this widget is
 * at non-minimum coordinates
 */
public class PerceptualGapDipScalingPolicy
implements DipScalingPolicy
{
    @Override
    public long dipToPixels(long dx, int scalingFactor)
    {
        if (dx == 0) {
            return 0;
        } else if (dx == 1) {
            return 1;
        } else if (dx < 0) {
            // Negative lengths are returned unscaled.
            return dx;
        } else {
            // The first DIP stays one pixel and only the rest scale. For example, 9 at factor 8
            // gives 1 + 8*8/4 = 17.
            dx = dx - 1;
            long scaled;
            try {
                scaled = Math.multiplyExact(dx, (long) scalingFactor);
            } catch (ArithmeticException e) {
                return Long.MAX_VALUE;
            }
            return 1 + scaled / 4;
        }
    }

    public static PerceptualGapDipScalingPolicy getInstance()
    {
        return INSTANCE_;
    }

    private static PerceptualGapDipScalingPolicy INSTANCE_ = new PerceptualGapDipScalingPolicy();
}
