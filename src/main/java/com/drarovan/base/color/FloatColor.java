/*
 * Keeps the red, green, blue and alpha components of a Color as four final floats, copied once at
 * construction.
 */
package com.drarovan.base.color;

/**
 * A color as four float components in the range 0 to 1.
 */
public final class FloatColor
{
    public FloatColor(final Color color)
    {
        red = color.getRed();
        green = color.getGreen();
        blue = color.getBlue();
        alpha = color.getAlpha();
    }

    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;
}
