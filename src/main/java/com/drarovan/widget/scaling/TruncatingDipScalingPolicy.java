/*
 * Scales linearly with 4 as the unit factor and truncates toward zero: length 10 at factor 8 gives
 * 80/4=20, and factor 4 returns the length unchanged.
 */
package com.drarovan.widget.scaling;

public class TruncatingDipScalingPolicy
implements DipScalingPolicy
{
    @Override
    public long dipToPixels(long length, int scalingFactor)
    {
        // An unbounded length stays unbounded instead of overflowing.
        if (length == Long.MAX_VALUE)
        {
            return Long.MAX_VALUE;
        }
        return (length * scalingFactor) / 4;
    }

    public static TruncatingDipScalingPolicy getInstance()
    {
        return INSTANCE_;
    }

    private static TruncatingDipScalingPolicy INSTANCE_ = new TruncatingDipScalingPolicy();
}
