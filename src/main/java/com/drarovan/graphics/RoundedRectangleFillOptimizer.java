package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;

import it.unimi.dsi.fastutil.doubles.Double2ObjectMap;
import it.unimi.dsi.fastutil.doubles.Double2ObjectOpenHashMap;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches corner masks per graphics system and radius, so a rounded fill becomes four corner blits
 * plus plain rectangles.
 */
class RoundedRectangleFillOptimizer
    extends RoundedRectangleOptimizer
{
    /**
     * Unsynchronized, and entries are only ever added, so get must not run concurrently.
     */
    private static final Map<GraphicsSystem, Double2ObjectMap<RoundedRectangleFillOptimizer>> CACHE = new HashMap<> ();

    public static RoundedRectangleFillOptimizer get (final GraphicsSystem graphicsSystem, final double radius)
    {
        Double2ObjectMap<RoundedRectangleFillOptimizer> cache = CACHE.get (graphicsSystem);
        if (cache == null)
        {
            cache = new Double2ObjectOpenHashMap<> ();
            CACHE.put (graphicsSystem, cache);
        }

        // The radius is an exact double key.
        RoundedRectangleFillOptimizer optimizer = cache.get (radius);

        if (optimizer == null)
        {
            optimizer = new RoundedRectangleFillOptimizer (graphicsSystem, radius);
            cache.put (radius, optimizer);
        }

        return optimizer;
    }


    public void dispose ()
    {
        mFillMask.dispose ();
        mFillMaskHard.dispose ();
        mFillMaskInverted.dispose ();
        mFillMaskInvertedHard.dispose ();
    }

    private RoundedRectangleFillOptimizer (final GraphicsSystem graphicsSystem, final double radius)
    {
        super (graphicsSystem, radius);
        // Radius 3.2 gives box 4 and a 12-pixel bitmap.
        final int bitmapSize = getBoxSize () * 3;

        // Mask of the rounded rectangle filled in white.
        mFillMask = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);

        GraphicsOutput g = mFillMask.createGraphicsOutput ();
        g.setTolerance (0);
        g.roundedRectangle (0, 0, bitmapSize, bitmapSize, mRadius);
        g.setColor (Color.WHITE);
        g.fill ();
        g.dispose ();

        // In some cases, we want a hard-edged rectangle.
        mFillMaskHard = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);

        g = mFillMaskHard.createGraphicsOutput ();
        g.setTolerance (0);
        g.rectangle (0L, 0L, bitmapSize, bitmapSize);
        g.setColor (Color.WHITE);
        g.fill ();
        g.dispose ();

        mFillMaskInverted = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);

        g = mFillMaskInverted.createGraphicsOutput ();
        g.setTolerance (0);
        // Fill the whole bitmap, then draw a rounded rectangle over it; filling this with the even-odd rule leaves
        // only the area outside the rounded corners.
        g.rectangle (0L, 0L, bitmapSize, bitmapSize);
        g.roundedRectangle (0, 0, bitmapSize, bitmapSize, mRadius);
        g.setColor (Color.WHITE);
        g.setFillRule (GraphicsOutput.FillRule.EVEN_ODD);
        g.fill ();
        g.dispose ();

        // Left empty: hard corners have nothing outside them to fill.
        mFillMaskInvertedHard = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);
    }

    /**
     * Fills the rounded rectangle, and guarantees no pixels will be touched within the rounded corners which are
     * rendered outside of the rectangle region.
     */
    void fill (
        final GraphicsOutput g,
        final double x,
        final double y,
        final double width,
        final double height,
        final EnumSet<Corner> corners)
    {
        // Corners go first. The middle band then spans the full width, and the top and bottom
        // bands lie between the corners, so no pixel is painted twice. This matters for
        // translucent colours.
        blitCorners (g, mFillMask, mFillMaskHard, x, y, width, height, corners);
        final int boxSize = getBoxSize ();
        // With box 4 and height 8 this is 0, so there is no middle band.
        double edgeHeight = height - boxSize * 2;

        // check to see if we had any remainder height; we must do this in an arithmetic expression that will actually
        // reflect the drawn area: 2*boxSize != height is not sufficient.
        if (edgeHeight > 0)
        {
            g.rectangle (x, y + boxSize, width, edgeHeight);
            g.fill ();
        }

        double edgeWidth = width - 2 * boxSize;

        // same comment applies as above
        if (edgeWidth > 0)
        {
            // Top and bottom bands are boxSize tall, which fills the gap between the two corners
            // on that side.
            g.rectangle (x + boxSize, y, edgeWidth, boxSize);
            g.fill ();
            g.rectangle (x + boxSize, y + height - boxSize, edgeWidth, boxSize);
            g.fill ();
        }
    }


    /**
     * Paints only what lies outside the rounded corners. Corners missing from roundedCorners use
     * the empty hard mask, so they draw nothing.
     */
    public void fillOuterCorners (
        final GraphicsOutput g,
        final double x,
        final double y,
        final double width,
        final double height,
        final EnumSet<Corner> roundedCorners)
    {
        blitCorners (g, mFillMaskInverted, mFillMaskInvertedHard, x, y, width, height, roundedCorners);
    }

    private final OffScreenImage mFillMask;
    private final OffScreenImage mFillMaskHard;

    /**
     * A mask covering only the area outside the rounded corners. It can be blitted into the corner region to fill
     * what the rounding leaves out.
     */
    private final OffScreenImage mFillMaskInverted;
    private final OffScreenImage mFillMaskInvertedHard;
}
