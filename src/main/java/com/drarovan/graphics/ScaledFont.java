/*
 * A font at a fixed scale that gives its face, options, and font and text metrics.
 */
package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;

public interface ScaledFont extends Disposable {
    FontFace getFontFace();

    FontOptions getFontOptions();

    FontExtents getFontExtents();

    TextExtents getTextExtents(String text);
}
