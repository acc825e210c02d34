package com.drarovan.widget.scaling;

/**
 * Interpret DIPs as referring to actual physical pixels, not a scaling factor in a DIP coordinate system.
 */
public class ActualPixelsDipScalingPolicy
implements DipScalingPolicy
{
    @Override
    public long dipToPixels(long length, int scalingFactor)
    {
        // The scaling factor is ignored, so 10 DIPs are always 10 pixels at any factor.
        return length;
    }

    public static ActualPixelsDipScalingPolicy getInstance()
    {
        return INSTANCE_;
    }

    private static ActualPixelsDipScalingPolicy INSTANCE_ = new ActualPixelsDipScalingPolicy();
}
