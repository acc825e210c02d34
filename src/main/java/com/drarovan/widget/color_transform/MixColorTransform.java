/*
 * Blends each incoming RGB channel linearly toward a fixed color by a mix factor and passes alpha
 * through. The constructor pre-scales the color and stores the complementary weight, so transform
 * needs one multiply-add per channel.
 */
package com.drarovan.widget.color_transform;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.color_transform.ColorTransform;

public class MixColorTransform implements ColorTransform {

    private final double mRed, mGreen, mBlue;
    private final double mMix;

    public MixColorTransform(Color color, double mix) {
        mRed = color.getRed() * mix;
        mGreen = color.getGreen() * mix;
        mBlue = color.getBlue() * mix;
        mMix = 1.0 - mix;
    }

    @Override
    public double[] transform(double red, double green, double blue, double alpha) {
        double[] result = new double[4];

        // With mix 0.25 and color red 1.0, mRed is 0.25 and mMix 0.75, so input red 0.4 becomes
        // 0.4*0.75+0.25 = 0.55.
        result[0] = red * mMix + mRed;
        result[1] = green * mMix + mGreen;
        result[2] = blue * mMix + mBlue;
        result[3] = alpha;

        return result;
    }
}
