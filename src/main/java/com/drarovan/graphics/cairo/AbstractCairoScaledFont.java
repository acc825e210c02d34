/*
 * Declares the Cairo scaled font contract: each scaled font exposes a default CairoScaledFont and
 * draws horizontal or vertical text onto a CairoGraphicsOutput with a colour and scaling.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.ScaledFont;

abstract class AbstractCairoScaledFont implements ScaledFont {
    abstract CairoScaledFont getDefaultCairoScaledFont();

    abstract void drawText(CairoGraphicsOutput g, double x, double y, String text, double red, double green, double blue, double alpha, int scale);

    protected abstract void drawVerticalText(CairoGraphicsOutput g, double x, double y, String text, Color color, boolean down, int scaling);
}
