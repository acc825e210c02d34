package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;

/**
 * Groups the text settings for antialiasing, subpixel order, hint style and hint metrics. It
 * extends Disposable, so whoever creates it disposes it.
 */
public interface FontOptions extends Disposable {
    AntialiasMode getAntialiasMode();

    /**
     * Set non-default antialiasing mode for font options object
     * this specifies the type of antialiasing to do
     * when rendering text
     *
     * @param antialiasMode
     *            the new antialias mode
     */
    void setAntialiasMode(AntialiasMode antialiasMode);

    SubPixelOrder getSubPixelOrder();

    /**
     * Specifies the type of subpixel antialiasing to do
     * when rendering text
     *
     * @param subPixelOrder
     *            the new subpixel order
     */
    void setSubPixelOrder(SubPixelOrder subPixelOrder);

    FontHintStyle getHintStyle();

    /**
     * Determines the way in which the font is modified
     * for a particular target
     *
     * @param hintStyle
     *            the new hintStyle
     */
    void setHintStyle(FontHintStyle hintStyle);

    FontHintMetrics getHintMetrics();

    /**
     * Determines whether metrics are hinted to
     * integer boundaries
     *
     * @param hintMetrics
     *            the new hintMetrics
     */
    void setHintMetrics(FontHintMetrics hintMetrics);

}
