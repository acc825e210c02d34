/*
 * Applies an overlay blend of a theme color onto each incoming RGB channel, weighted by that
 * color's alpha, and passes input alpha through unchanged. The color is read from the ColorStyle
 * for the given widget on every transform call, not cached.
 */
package com.drarovan.widget.color_transform;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.color_transform.ColorTransform;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

public class OverlayColorTransform implements ColorTransform {

    private final ColorStyle mColorStyle;
    private final Widget mWidget;

    public OverlayColorTransform(Widget widget, ColorStyle colorStyle) {
        mColorStyle = colorStyle;
        mWidget = widget;
    }

    @Override
    public double[] transform(double red, double green, double blue, double alpha) {
        double[] result = new double[4];

        Color color = mColorStyle.getColor(mWidget);

        double oRed = color.getRed();
        double oGreen = color.getGreen();
        double oBlue = color.getBlue();
        double oAlpha = color.getAlpha();

        result[0] = blendChannel(red, oRed, oAlpha);
        result[1] = blendChannel(green, oGreen, oAlpha);
        result[2] = blendChannel(blue, oBlue, oAlpha);
        result[3] = alpha;

        return result;
    }

    /**
     * Channels below 0.5 are multiplied by twice the overlay channel and lighter ones are
     * screened; thisAlpha then mixes the result with the original. For example, channel 0.25 with
     * overlay 0.8 gives 2*0.25*0.8 = 0.4, and with alpha 0.5 the output is 0.5*0.4+0.5*0.25 =
     * 0.325.
     */
    private double blendChannel(double channel, double thisChannel, double thisAlpha) {
        double blended = (channel < 0.5) ?
                (2.0f * channel * thisChannel) :
                (1.0f - 2.0f * (1.0f - channel) * (1.0f - thisChannel));

        return thisAlpha * blended + (1.0f - thisAlpha) * channel;
    }
}
