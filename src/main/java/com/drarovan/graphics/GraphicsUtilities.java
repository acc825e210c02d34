/*
 * Static helpers: a one-time JNI load of the native graphics library under a name that can be
 * changed beforehand, a striped overlay, and a raised-shape renderer. The renderer fills the
 * caller's current path with a gradient, then lays highlight and shadow edges over it, each drawn
 * through an alpha mask.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.projects.GraphicsCoreProject;

public class GraphicsUtilities
{
    /**
     * Guarded by the class lock through loadLibraries, so concurrent callers load the library only
     * once.
     */
    private static boolean hasLoadedLibraries = false;
    
    public static synchronized void loadLibraries() {
        if (!hasLoadedLibraries) {
            PathProvider.getInstance().loadJNILibrary(GRAPHICS_LIBRARY_NAME);
            hasLoadedLibraries = true;
        }
    }
    
    /**
     * Read only inside loadLibraries, so a new name must be set before the first load; the setter
     * asserts this.
     */
    private static String GRAPHICS_LIBRARY_NAME = "drarovan-graphics";
    
    public static void setGraphicsLibraryName(final String libraryName) {
    	assert GraphicsCoreProject.nick(!hasLoadedLibraries);
    	GRAPHICS_LIBRARY_NAME = libraryName;
    }
    
    /**
     * The double arguments are narrowed by casts that drop any fraction, so x = 3.9 paints from 3.
     */
    public static void paintVerbotenOverlay(final GraphicsOutput g, final double anchorpoint, final double x, final double y, final double width, final double height, final Color black, final Color white, final int stepSize)
    {
        g.paintStripedRect((long) x, (long) y, (int) width, (int) height, black, white, (long) anchorpoint, stepSize);
    }
    
    /**
     * Uses and consumes the current path of g; width and height bound both masks, so parts of the
     * shape outside that area are lost.
     */
    public static void renderRaisedShape(final GraphicsOutput g, final int width, final int height, Color highlightColor, Color shadowColor, GradientPattern fillGradient, final Color outlineColor, final double outlineWidth) {
        assert GraphicsCoreProject.nick(highlightColor != null);
        assert GraphicsCoreProject.nick(shadowColor != null);
        assert GraphicsCoreProject.nick(fillGradient != null);
        
        final Path path = g.copyPath();

       	g.setLineWidth(outlineWidth);
        
        // An alpha-only mask of the shape, built on a separate output so g's path and state stay
        // untouched.
        final OffScreenImage mask = g.createOffScreenImage(width, height, BitmapFormat.A8);
        final GraphicsOutput g2 = mask.createGraphicsOutput();
        g2.setColor(Color.WHITE);
        g2.appendPath(path);
        g2.fill();
        g2.dispose();

        // A null or fully transparent outline skips the stroke.
        if (outlineColor != null && outlineColor.getAlpha() != 0)
        {
            g.setColor(outlineColor);
            // The stroke is centred on the path and the gradient fill is masked over it
            // afterwards, covering the inner half, so doubling leaves an outline of outlineWidth
            // visible outside the shape.
            g.setLineWidth(outlineWidth * 2.0);
            g.stroke();
        }
        path.dispose();

        g.rectangle(0, 0, width, height);
        g.setColor(fillGradient);
        g.mask(mask, 0.0, 0.0);

        final OffScreenImage tempMask = g.createOffScreenImage(width, height, BitmapFormat.A8);

        // A diagonal difference of the mask, nonzero only where the shape's edge lies, placed with
        // offset 1,1 and halved.
        float[][] highlightkernel = { { -1, 0 }, { 0, 1 } };
        tempMask.convolute(mask, highlightkernel, OffScreenImage.ConvolutionMode.SUM, 1, 1, 0.5f);
        g.setColor(highlightColor);
        g.mask(tempMask, 0.0, 0.0);

        // The same difference with opposite signs marks the opposite edges; it overwrites
        // tempMask, which is why the highlight is masked first.
        float shadowkernel[][] = { { 1, 0 }, { 0, -1 } };
        tempMask.convolute(mask, shadowkernel, OffScreenImage.ConvolutionMode.SUM, 0, 0, 2.f);
        g.setColor(shadowColor);
        g.mask(tempMask, 0.0, 0.0);

        tempMask.dispose();
        mask.dispose();
    }
}
