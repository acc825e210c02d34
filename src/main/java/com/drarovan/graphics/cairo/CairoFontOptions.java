/*
 * Holds a pointer to a native Cairo font-options object and exposes its antialiasing, hint
 * metrics, hint style and sub-pixel order as Java enums. Each setter sends the enum's ordinal to
 * native code, and each getter reads a native integer back and maps it to the constant at that
 * ordinal. The declaration order of each enum must therefore match the native numbering. The
 * object either wraps an existing pointer or creates a fresh default one, and that pointer is
 * passed to every native call until dispose releases it.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.AntialiasMode;
import com.drarovan.graphics.FontHintMetrics;
import com.drarovan.graphics.FontHintStyle;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.SubPixelOrder;

public class CairoFontOptions implements FontOptions
{
    // --------------------------------------------------------------------------------------------
    public CairoFontOptions(long cairoFontOptionsPtr)
    {
        mFontOptionsPtr = cairoFontOptionsPtr;
    }

    // --------------------------------------------------------------------------------------------
    public CairoFontOptions()
    {
        // Creates a new native options object with default settings and wraps it; it is released
        // through dispose.
        this(createDefault());
    }

    // --------------------------------------------------------------------------------------------
    private static native long createDefault();

    // --------------------------------------------------------------------------------------------
    @Override
    public void dispose()
    {
        // The pointer is final and is not cleared here, so the object must not be used after this
        // call.
        destroy(mFontOptionsPtr);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public AntialiasMode getAntialiasMode()
    {
        int antialiasMode = getAntialiasMode(mFontOptionsPtr);
        AntialiasMode[] antialiasModes = AntialiasMode.values();
        // Maps the native integer by ordinal: for example 2 yields the third AntialiasMode
        // constant, while a negative value or one at or past the constant count throws
        // IllegalStateException instead of an array index error.
        if (antialiasMode < 0 || antialiasMode >= antialiasModes.length) {
            throw new IllegalStateException("Invalid anti-alias mode");
        }
        return antialiasModes[antialiasMode];
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public FontHintMetrics getHintMetrics()
    {
        int hintMetrics = getHintMetrics(mFontOptionsPtr);
        FontHintMetrics[] hintMetricsValues = FontHintMetrics.values();
        // Same ordinal range check as getAntialiasMode, against the FontHintMetrics constants.
        if (hintMetrics < 0 || hintMetrics >= hintMetricsValues.length) {
            throw new IllegalStateException("Invalid font hint metrics");
        }
        return hintMetricsValues[hintMetrics];
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public FontHintStyle getHintStyle()
    {
        int hintStyle = getHintStyle(mFontOptionsPtr);
        FontHintStyle[] hintStyleValues = FontHintStyle.values();
        if (hintStyle < 0 || hintStyle >= hintStyleValues.length) {
            throw new IllegalStateException("Invalid font hint style");
        }

        return hintStyleValues[hintStyle];
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public SubPixelOrder getSubPixelOrder()
    {
        // Same range check; an unknown native value surfaces as IllegalStateException.
        int subPixelOrder = getSubPixelOrder(mFontOptionsPtr);
        SubPixelOrder[] subPixelOrderValues = SubPixelOrder.values();
        if (subPixelOrder < 0 || subPixelOrder >= subPixelOrderValues.length) {
            throw new IllegalStateException("Invalid sub pixel order");
        }
        return subPixelOrderValues[subPixelOrder];
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void setAntialiasMode(AntialiasMode antialiasMode)
    {
        // Sends the ordinal, so a null mode fails with NullPointerException before any native call
        // is made.
        setAntialiasMode(mFontOptionsPtr, antialiasMode.ordinal());
    }

    private native void setAntialiasMode(long fontOptionsPtr, int antialiasMode);

    // --------------------------------------------------------------------------------------------
    @Override
    public void setHintMetrics(FontHintMetrics hintMetrics)
    {
        setHintMetrics(mFontOptionsPtr, hintMetrics.ordinal());
    }

    private native void setHintMetrics(long fontOptionsPtr, int hintMetrics);

    // --------------------------------------------------------------------------------------------
    @Override
    public void setHintStyle(FontHintStyle hintStyle)
    {
        setHintStyle(mFontOptionsPtr, hintStyle.ordinal());
    }

    private native void setHintStyle(long fontOptionsPtr, int hintStyle);

    // --------------------------------------------------------------------------------------------
    @Override
    public void setSubPixelOrder(SubPixelOrder subPixelOrder)
    {
        setSubPixelOrder(mFontOptionsPtr, subPixelOrder.ordinal());
    }

    private native void setSubPixelOrder(long fontOptionsPtr, int subPixelOrder);

    private native int getAntialiasMode(long fontOptionsPtr);

    private native int getHintMetrics(long fontOptionsPtr);

    private native int getHintStyle(long fontOptionsPtr);

    private native int getSubPixelOrder(long fontOptionsPtr);

    private native void destroy(long fontOptionsPtr);

    // --------------------------------------------------------------------------------------------
    final long mFontOptionsPtr;
}
