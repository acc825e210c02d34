/*
 * Software-only Cairo implementation of the graphics system: it reports no GPU acceleration,
 * creates off-screen bitmaps and bitmap size figures through the Cairo bitmap classes, and turns
 * font requests into Cairo font faces and scaled fonts. Font loading from files and streams is
 * delegated to the font system given at construction, while multi-source font sets become
 * composite faces. Each instance also creates a default face built from a native toy font and a
 * 1x1 bitmap that backs null outputs.
 */
package com.drarovan.graphics.cairo;

import static com.drarovan.projects.CairoGraphicsProject.LOG;
import static com.drarovan.projects.CairoGraphicsProject.nick;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontFaceLoader;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontSet;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.GraphicsSystemWithBitmapSupport;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.render_commands.NativeRenderableGraphicsSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CairoGraphicsSystem implements GraphicsSystem, NativeRenderableGraphicsSystem, GraphicsSystemWithBitmapSupport
{
    // --------------------------------------------------------------------------------------------
    static
    {
        // Loads the native library before the native methods and the instance field initializers
        // below can run.
        CairoGraphicsOutput.loadLibrary();
    }

    // --------------------------------------------------------------------------------------------
    public CairoGraphicsSystem(CairoFontSystem fontSystem)
    {
        // The font system is required because every file and stream font load goes through it.
        assert nick(fontSystem != null);
        // Field initializers, including the dummy bitmap that receives this, have already run
        // before this assignment.
        mFontSystem = fontSystem;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public boolean isGPUAccelerated()
    {
        return false;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public boolean shouldOptimizeBackgroundPainting()
    {
        return true;
    }

    @Override
    public boolean shouldUseDXGIRepaintEvent() {
        return false;
    }

    /**
     * Implemented natively; returns a native handle to an executor for native render commands.
     */
    @Override
    public native long createNativeRenderCommandExecutor();

    // --------------------------------------------------------------------------------------------
    @Override
    public Bitmap createOffScreenImage(int width, int height, BitmapFormat format)
    {
        return new CairoBitmap(this, width, height, format);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public int getRequiredDataSizeForBitmapData(int width, int height, BitmapFormat format)
    {
        // Bitmap size and stride rules live in CairoBitmapSurface; this method and the next only
        // forward to it.
        return CairoBitmapSurface.getRequiredDataSizeForBitmapData(width, height, format);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public int getBitmapStrideForWidth(BitmapFormat format, int width)
    {
        return CairoBitmapSurface.strideForWidth(format, width);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public CairoBitmap createOffScreenImageWithPixelData(NativeMemoryBlock pixelsData, int width,
            int height, BitmapFormat format)
    {
        // Copies the caller's pixels into a new block from the same allocator, so the bitmap
        // receives a copy rather than the caller's block.
        NativeMemoryBlock pixelCopy = pixelsData.getAllocator().allocate((int)pixelsData.getSize());
        pixelCopy.copyMemory(pixelsData);
        return new CairoBitmap(this, pixelCopy, width, height, format, true);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public Bitmap createBitmap(NativeMemoryBlock pixelsData, int width, int height, int stride,
            BitmapFormat format, boolean bitmapOwnsPixelData)
    {
        return new CairoBitmap(this, pixelsData, width, height, stride, format, bitmapOwnsPixelData);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public GraphicsOutput createNullGraphicsOutput()
    {
        // Each call creates a new output that draws into the same shared 1x1 bitmap.
        return mDummyBitmap.createGraphicsOutput();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public FontFace loadFontFace(File file) throws IOException
    {
        assert nick(file != null);
        // Checking the level first avoids building the message string when tracing is off.
        if (LOG.shouldTrace()) {
            LOG.trace("Loading font face from file " + file);
        }
        return mFontSystem.loadFontFace(file);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public CairoFontFace loadFontFace(String name, InputStream input) throws IOException
    {
        assert nick(input != null);
        if (LOG.shouldTrace()) {
            LOG.trace("Loading font face " + name + " from stream");
        }
        // The name is passed through to the font system along with the stream.
        return mFontSystem.loadFontFace(name, input);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public FontFace loadFontFace(FontSet fontSet, FontFaceLoader loader) throws IOException
    {
        // A set with one source is loaded directly from that source's location; a set with any
        // other count, including zero, becomes a composite face over the whole set.
        if (fontSet.getFontSourceCount() == 1) {
            return loader.loadFontFace(fontSet.getFontSourceAt(0).getLocation(), this);
        }
        return new CairoCompositeFontFace(this, fontSet, loader);
    }

    @Override
    public CairoFontOptions createDefaultFontOptions()
    {
        return new CairoFontOptions();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public CairoFontFace getDefaultFontFace()
    {
        // Returns the same face on every call; it wraps the native toy font obtained when this
        // system was constructed.
        return mDefaulFontFace;
    }

    // --------------------------------------------------------------------------------------------
    private static native long getToyFontFace();

    // --------------------------------------------------------------------------------------------
    @Override
    public ScaledFont createScaledFont(FontFace fontFace, double scale, FontOptions options)
    {
        // Only Cairo font faces are accepted; any other FontFace implementation fails the cast
        // with ClassCastException.
        return ((AbstractCairoFontFace)fontFace).createScaledFont(scale, options);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public ScaledFont createScaledFont(FontFace fontFace, double scale)
    {
        // Builds fresh default options on every call and hands them to the new scaled font.
        return createScaledFont(fontFace, scale, createDefaultFontOptions());
    }

    // --------------------------------------------------------------------------------------------
    private final CairoFontSystem mFontSystem;

    // --------------------------------------------------------------------------------------------
    private final CairoFontFace mDefaulFontFace = new CairoFontFace("default", getToyFontFace());

    // --------------------------------------------------------------------------------------------
    private final CairoBitmap mDummyBitmap = new CairoBitmap(this, 1, 1);
}
