/*
 * Multiplies each incoming channel, alpha included, by the matching channel of a color captured at
 * construction, so the stored color tints and fades its input.
 */
package com.drarovan.widget.color_transform;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.color_transform.ColorTransform;

public class MultiplyColorTransform implements ColorTransform {

    private final double mRed, mGreen, mBlue, mAlpha;

    public MultiplyColorTransform(Color color) {
        mRed = color.getRed();
        mGreen = color.getGreen();
        mBlue = color.getBlue();
        mAlpha = color.getAlpha();
    }

    @Override
    public double[] transform(double red, double green, double blue, double alpha) {
        double[] result = new double[4];

        // A stored red of 0.5 halves the incoming red, so 0.8 becomes 0.4.
        result[0] = red * mRed;
        result[1] = green * mGreen;
        result[2] = blue * mBlue;
        result[3] = alpha * mAlpha;

        return result;
    }
}
