package com.drarovan.widget.scaling;

/**
 * In the scaling policies here, a factor of 4 maps one DIP to one pixel.
 */
public interface DipScalingPolicy
{
    /**
     * Given a length in DIPs and a scaling factor, return a length in pixels
     */
    long dipToPixels(long length, int scalingFactor);

    /**
     * A fractional length: whole DIPs go through dipToPixels(long, int) and the fraction is scaled between them, so
     * with the truncating policy 1.5 DIP at factor 8 gives 3 pixels, between the 2 of 1 DIP and the 4 of 2 DIP.
     */
    default double dipToPixels(double length, int scalingFactor)
    {
        final long wholeDips = (long) length;
        final long pixels = dipToPixels(wholeDips, scalingFactor);
        return pixels + (length - wholeDips) * (dipToPixels(wholeDips + 1, scalingFactor) - pixels);
    }
}
