/*
 * Adjusts a color with limitBrightness(0.2, 0.85) and then makes it opaque.
 */
package com.drarovan.base.color;

public class ColorUtilities
{

    public static Color getSafeColor(Color color)
    {
        return color.limitBrightness(0.2F, 0.85F).opaque();
    }
}
