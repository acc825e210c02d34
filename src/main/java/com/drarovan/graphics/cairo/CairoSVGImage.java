/*
 * Loads an SVG document from a file or stream into a native handle, renders it once into an
 * off-screen Cairo bitmap at a scaled size, then frees the handle. Painting, alpha painting and
 * masking afterwards only draw that bitmap, so the SVG is never parsed again, and after dispose
 * those calls do nothing. An optional element string is passed to the native renderer along with
 * the size and scale.
 */
package com.drarovan.graphics.cairo;

import static com.drarovan.projects.CairoGraphicsProject.claes;
import static com.drarovan.projects.CairoGraphicsProject.nick;
import static com.drarovan.projects.CairoGraphicsProject.volker;

import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CairoSVGImage implements Image
{
    // --------------------------------------------------------------------------------------------
    static
    {
        CairoGraphicsOutput.loadLibrary();
    }

    // --------------------------------------------------------------------------------------------
    public CairoSVGImage(CairoGraphicsSystem graphicsSystem, File file, double scale)
    {
        // Delegates with a null element string.
        this(graphicsSystem, file, null, scale);
    }

    // --------------------------------------------------------------------------------------------
    public CairoSVGImage(CairoGraphicsSystem graphicsSystem, File file, String element, double scale)
    {
        mGraphicsSystem = graphicsSystem;
        mElement = element;
        // The SVG handle is needed only while rendering, so it is freed right after the bitmap is
        // filled.
        long svgPtr = loadSvgWithFilePath(file.getPath());
        assert claes(svgPtr != 0);
        initOffscreenImage(svgPtr, scale);
        dispose(svgPtr);
    }

    // --------------------------------------------------------------------------------------------
    public CairoSVGImage(CairoGraphicsSystem graphicsSystem, InputStream input, String element, double scale)
            throws IOException
    {
        mGraphicsSystem = graphicsSystem;
        mElement = element;
        try {
            // Reads the whole stream one byte at a time into a growable buffer, starting at 10000
            // bytes of capacity, and hands the bytes to native code in one array.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(10000);
            int b;
            while ((b = input.read()) != -1) {
                byteArrayOutputStream.write(b);
            }
            byte[] data = byteArrayOutputStream.toByteArray();
            long svgPtr = loadSvgWithData(data);
            assert nick(svgPtr != 0);
            initOffscreenImage(svgPtr, scale);
            dispose(svgPtr);
        }
        finally {
            // The stream is closed whether loading succeeds or throws.
            input.close();
        }
    }

    // --------------------------------------------------------------------------------------------
    private void initOffscreenImage(long svgPtr, double scale)
    {
        assert volker(svgPtr != 0);
        // The bitmap must not exist yet, so this runs only once per image.
        assert volker(mBitmap == null);
        // Scales the native size and rounds half up: a 33-pixel width at scale 1.5 gives 49.5 +
        // 0.5 = 50.
        mWidth = (int)((scale * (double)getWidth(svgPtr)) + 0.5);
        mHeight = (int)((scale * (double)getHeight(svgPtr)) + 0.5);

        mBitmap = new CairoBitmap(mGraphicsSystem, mWidth, mHeight);
        CairoGraphicsOutput graphicsOutput = mBitmap.createGraphicsOutput();
        // Draws the SVG through the bitmap's Cairo context; the temporary output is then disposed
        // while the bitmap keeps the pixels.
        render(graphicsOutput.mCairoPtr, svgPtr, mElement, mWidth, mHeight, scale);
        graphicsOutput.dispose();
    }

    // --------------------------------------------------------------------------------------------
    private static native long loadSvgWithFilePath(String path);

    // --------------------------------------------------------------------------------------------
    private static native long loadSvgWithData(byte[] data);

    // --------------------------------------------------------------------------------------------
    @Override
    public void dispose()
    {
        // Only the bitmap is released, because the SVG handle was already freed during
        // construction; the null check makes repeat calls do nothing.
        if (mBitmap != null) {
            mBitmap.dispose();
            mBitmap = null;
        }
    }

    private static native void dispose(long svgPtr);

    // --------------------------------------------------------------------------------------------
    @Override
    public final int getWidth()
    {
        return mWidth;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final int getHeight()
    {
        return mHeight;
    }

    // --------------------------------------------------------------------------------------------
    public static native int getWidth(long svgPtr);

    // --------------------------------------------------------------------------------------------
    public static native int getHeight(long svgPtr);

    // --------------------------------------------------------------------------------------------
    @Override
    public void paint(GraphicsOutput g, double x, double y, GraphicsOutput.Filter filter)
    {
        // After dispose there is no bitmap, so painting silently does nothing.
        if (mBitmap == null) {
            return;
        }
        mBitmap.paint(g, x, y, filter);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void paintWithAlpha(GraphicsOutput g, double x, double y, double alpha)
    {
        if (mBitmap == null) {
            return;
        }
        mBitmap.paintWithAlpha(g, x, y, alpha);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void mask(GraphicsOutput g, double x, double y)
    {
        if (mBitmap == null) {
            return;
        }
        mBitmap.mask(g, x, y);
    }

    // --------------------------------------------------------------------------------------------
    private static native void render(long cairoPtr, long svgPtr, String element, int width, int height,
            double scale);

    // --------------------------------------------------------------------------------------------
    private int mWidth;
    private int mHeight;
    /**
     * Used only to create the off-screen bitmap.
     */
    private final CairoGraphicsSystem mGraphicsSystem;
    private final String mElement;

    /**
     * Null after dispose; the paint methods check it before drawing.
     */
    private CairoBitmap mBitmap;
}
