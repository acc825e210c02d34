package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.color_transform.ColorTransform;

/**
 * A Pattern whose colors come from stops placed by offset; transform recolors those stops through
 * a ColorTransform.
 */
public interface GradientPattern extends Pattern {

    /**
     * Sets a key (color value) to respective gradient step.
     *
     * @param offset
     *            in the gradient, value usually between zero to one
     * @param color
     *            the color of the respective step
     */
    void addColorStop(double offset, Color color);

    /**
     * @param colorTransform
     *            the ColorTransform to use to transform color stops
     */
    void transform(ColorTransform colorTransform);

}
