/*
 * Applies an alpha-weighted overlay blend of one fixed color onto each incoming RGB channel and
 * passes alpha through. The overlay is weakened for strongly saturated inputs, so vivid colors
 * keep most of their hue.
 */
package com.drarovan.widget.color_transform;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.color_transform.ColorTransform;

public class OverlayWithSaturationAvoidanceColorTransform implements ColorTransform {

    private final Color mColor;

    public OverlayWithSaturationAvoidanceColorTransform(Color color) {
        mColor = color;
    }

    @Override
    public double[] transform(double red, double green, double blue, double alpha) {
        double[] result = new double[4];

        Color color = mColor;
        // The input is wrapped in a Color only to read its saturation; the blend below still uses
        // the original double channels.
        Color inColor = new Color((float) red, (float) green, (float) blue, (float) alpha);

        double oRed = color.getRed();
        double oGreen = color.getGreen();
        double oBlue = color.getBlue();
        double oAlpha = color.getAlpha();

        // The overlay alpha is scaled by 1 minus input saturation, clamped at zero: saturation 0.6
        // leaves 40% of the overlay alpha, and saturation 1 or more leaves none.
        oAlpha *= Math.max(0.0f, 1.0f - inColor.getSaturation());

        result[0] = blendChannel(red, oRed, oAlpha);
        result[1] = blendChannel(green, oGreen, oAlpha);
        result[2] = blendChannel(blue, oBlue, oAlpha);
        result[3] = alpha;

        return result;
    }

    /**
     * A mid-grey overlay channel of 0.5 leaves the input unchanged: 2*0.3*0.5 = 0.3 below the
     * midpoint and 1-2*0.25*0.5 = 0.75 for input 0.75.
     */
    private double blendChannel(double channel, double thisChannel, double thisAlpha) {
        double blended = (channel < 0.5) ?
                (2.0f * channel * thisChannel) :
                (1.0f - 2.0f * (1.0f - channel) * (1.0f - thisChannel));

        return thisAlpha * blended + (1.0f - thisAlpha) * channel;
    }
}
