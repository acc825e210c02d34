/*
 * Wraps a native Cairo font pointer together with a display name, and serves as its own default
 * face. Scaled fonts are built from it by pairing it with a scale and Cairo font options. The
 * render-command layer can ask it for a separate native font-face resource derived from the same
 * pointer.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;

public class CairoFontFace extends AbstractCairoFontFace implements NativeRenderCommandResourceCreatable
{
    // --------------------------------------------------------------------------------------------
    static
    {
        // Loads the native library before any of the native methods below can be called.
        CairoGraphicsOutput.loadLibrary();
    }

    // --------------------------------------------------------------------------------------------
    public CairoFontFace(String name, long cairoFontPtr)
    {
        mCairoFontPtr = cairoFontPtr;
        mName = name;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    CairoFontFace getDefaultCairoFontFace()
    {
        return this;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public String getName()
    {
        return mName;
    }

    @Override
    public void dispose()
    {
        destroyFont(mCairoFontPtr);
    }

    @Override
    CairoScaledFont createScaledFont(double scale, FontOptions options)
    {
        // Options must be CairoFontOptions; any other FontOptions type fails the cast with
        // ClassCastException.
        return new CairoScaledFont(this, scale, (CairoFontOptions)options);
    }

    private static native void destroyFont(long fontPtr);

    @Override
    public long createNativeResource()
    {
        return createNativeFontFace(mCairoFontPtr);
    }

    private static native long createNativeFontFace(long fontPtr);

    // --------------------------------------------------------------------------------------------
    protected final long mCairoFontPtr;

    private final String mName;
}
