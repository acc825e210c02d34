/*
 * Declares what a graphics backend supplies: font faces loaded from a file or stream, scaled fonts
 * with or without options, bitmap buffer sizes and strides per format, and two painting-behavior
 * switches.
 */
package com.drarovan.graphics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ClientOrServerGraphicsSystem {

    FontFace loadFontFace(File fontFile) throws IOException;
    FontFace loadFontFace(String fontName, InputStream fontStream) throws IOException;
    ScaledFont createScaledFont(FontFace fontFace, double scale, FontOptions fontOptions);
    ScaledFont createScaledFont(FontFace fontFace, double scale);
    FontOptions createDefaultFontOptions();
    FontFace getDefaultFontFace();

    int getRequiredDataSizeForBitmapData(int width, int height, BitmapFormat bitmapFormat);
    int getBitmapStrideForWidth(BitmapFormat bitmapFormat, int width);

    boolean shouldOptimizeBackgroundPainting();
    boolean shouldUseDXGIRepaintEvent();
}
