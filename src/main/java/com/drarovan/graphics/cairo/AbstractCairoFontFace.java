/*
 * Declares the Cairo font face contract: each face supplies a default CairoFontFace and builds
 * scaled fonts for a scale and options.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;

abstract class AbstractCairoFontFace implements FontFace {
    abstract CairoFontFace getDefaultCairoFontFace();

    abstract AbstractCairoScaledFont createScaledFont(double scale, FontOptions options);
}
