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
}
