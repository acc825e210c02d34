/*
 * Pairs a Cairo font face, font options and a scale into a native scaled font created at
 * construction. Extent queries pass the native pointer to native code, which returns ready-built
 * extents objects. Text drawing is handed back to the graphics output's implementation methods.
 * dispose frees the native font and clears the pointer; the face and options are only referenced
 * and are not released here.
 */
package com.drarovan.graphics.cairo;

import static com.drarovan.projects.CairoGraphicsProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;

public class CairoScaledFont extends AbstractCairoScaledFont implements
        NativeRenderCommandResourceCreatable
{
    // --------------------------------------------------------------------------------------------
    public CairoScaledFont(CairoFontFace fontFace, double scale, CairoFontOptions fontOptions)
    {
        assert nick(fontFace != null);
        assert nick(fontOptions != null);
        mFontFace = fontFace;
        mFontOptions = fontOptions;
        // Reads the package-visible native pointers of the face and options directly.
        mScaledFontPtr = create(fontFace.mCairoFontPtr, fontOptions.mFontOptionsPtr, scale);
    }

    // --------------------------------------------------------------------------------------------
    private static native long create(long fontFacePtr, long fontOptionsPtr, double scale);

    // --------------------------------------------------------------------------------------------
    @Override
    public void dispose()
    {
        dispose(mScaledFontPtr);
        // Zeroing marks the native font as freed.
        mScaledFontPtr = 0;
    }

    private static native void dispose(long scaledFontPtr);

    // --------------------------------------------------------------------------------------------
    @Override
    CairoScaledFont getDefaultCairoScaledFont()
    {
        // A plain scaled font is its own default, in the same way CairoFontFace is its own default
        // face.
        return this;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public CairoFontFace getFontFace()
    {
        return mFontFace;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public CairoFontOptions getFontOptions()
    {
        return mFontOptions;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public FontExtents getFontExtents()
    {
        return getFontExtents(mScaledFontPtr);
    }

    private static native FontExtents getFontExtents(long scaledFontPtr);

    // --------------------------------------------------------------------------------------------
    @Override
    public TextExtents getTextExtents(String text)
    {
        return getTextExtents(mScaledFontPtr, text);
    }

    private static native TextExtents getTextExtents(long scaledFontPtr, String text);

    // --------------------------------------------------------------------------------------------
    @Override
    void drawText(CairoGraphicsOutput g, double x0, double y, String text, double red, double green,
            double blue, double alpha, int scale)
    {
        // The output does the drawing itself; this font only routes the call with the color and
        // scale unchanged.
        g.drawTextImpl(x0, y, text, red, green, blue, alpha, scale);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    protected void drawVerticalText(CairoGraphicsOutput g, double x, double y0, String text,
            Color color, boolean down, int scaling)
    {
        // Vertical text is routed the same way, with the down flag and scaling passed through.
        g.drawVerticalTextImpl(x, y0, text, color, down, scaling);
    }

    @Override
    public long createNativeResource()
    {
        // Makes a separate native resource for the render-command layer from the current pointer,
        // so it must be called before dispose.
        return createNativeScaledFont(mScaledFontPtr);
    }

    private static native long createNativeScaledFont(long scaledFontPtr);

    // --------------------------------------------------------------------------------------------
    private final CairoFontFace mFontFace;
    /**
     * Kept so getFontOptions returns the same options object used to create the native font.
     */
    private final CairoFontOptions mFontOptions;

    // --------------------------------------------------------------------------------------------
    long mScaledFontPtr;
}
