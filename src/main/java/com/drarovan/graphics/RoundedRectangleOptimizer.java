package com.drarovan.graphics;

import com.drarovan.base.geom.Corner;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.EnumSet;

/**
 * Shares the box size and corner blitting. Subclasses build masks 3 * getBoxSize() wide, with one
 * box of margin around each quadrant.
 */
abstract class RoundedRectangleOptimizer
{

    protected RoundedRectangleOptimizer (final GraphicsSystem graphicsSystem, final double radius)
    {
        assert GraphicsCoreProject.nick (graphicsSystem != null);
        assert GraphicsCoreProject.nick (radius >= 0);
        mGraphicsSystem = graphicsSystem;
        mRadius = radius;
    }


    /**
     * Allows child classes extra room to render outside of boxSize.
     */
    protected double additionalRadius ()
    {
        return 0;
    }


    /**
     * @return the boxsize of a any of the bitmaps but in terms of pixels
     */
    protected final int getBoxSize ()
    {
        // Radius 2.5 gives 3. Radius 0 gives 0, so every corner clip is empty.
        return (int) Math.ceil (mRadius + additionalRadius ());
    }


    /**
     * Blits a particular corner from the given bitmap. b must be rendered with a margin at least getBoxSize() around
     * the quadrant of interest. For instance, the top-left corner requires that b has a rendering of the desired result
     * which is rendered above and to the left of getBoxSize(), inclusive. Below and to the right of that bound is
     * undefined.
     */
    protected void blitCorner (
        final GraphicsOutput g,
        final OffScreenImage b,
        final double x,
        final double y,
        final double width,
        final double height,
        final Corner corner)
    {
        double px;
        double py;
        double offsetX;
        double offsetY;
        final int boxSize = getBoxSize ();
        // Shifts the bitmap so its far quadrant lands in the clip box. With box 5, columns 10 to
        // 15 of a 15-pixel bitmap land on a right corner.
        final int rectSize = boxSize * 2;
        int boxsize = boxSize;

        if (corner == Corner.TOP_LEFT)
        {
            px = x;
            py = y;
            offsetX = 0;
            offsetY = 0;
        }
        else if (corner == Corner.TOP_RIGHT)
        {
            // When width is below 2 * boxsize, this box overlaps the left corner's box.
            px = x + width - boxsize;
            py = y;
            offsetX = rectSize;
            offsetY = 0;
        }
        else if (corner == Corner.BOTTOM_LEFT)
        {
            px = x;
            py = y + height - boxsize;
            offsetX = 0;
            offsetY = rectSize;
        }
        else
        {
            assert GraphicsCoreProject.nick (corner == Corner.BOTTOM_RIGHT);
            px = x + width - boxsize;
            py = y + height - boxsize;
            offsetX = rectSize;
            offsetY = rectSize;
        }

        // save and restore keep the clip scoped to this one corner.
        g.save ();
        g.rectangle (px, py, boxsize, boxsize);
        g.clip ();

        // Offset into the bitmap so the wanted corner lands in the clipped box.
        g.mask (b, px - offsetX, py - offsetY);
        g.restore ();
    }


    /**
     * Convenience method to draw all corners;
     */
    protected void blitCorners (
        final GraphicsOutput g,
        final OffScreenImage softMask,
        final OffScreenImage hardMask,
        final double x,
        final double y,
        final double width,
        final double height,
        final EnumSet<Corner> corners)
    {
        // Corners in the set use the soft mask and the rest use the hard mask. An empty set draws
        // all four as hard corners.
        blitCorner (g,
            corners.contains (Corner.TOP_LEFT) ? softMask : hardMask,
            x,
            y,
            width,
            height,
            Corner.TOP_LEFT);
        blitCorner (g,
            corners.contains (Corner.TOP_RIGHT) ? softMask : hardMask,
            x,
            y,
            width,
            height,
            Corner.TOP_RIGHT);
        blitCorner (g,
            corners.contains (Corner.BOTTOM_LEFT) ? softMask : hardMask,
            x,
            y,
            width,
            height,
            Corner.BOTTOM_LEFT);
        blitCorner (g,
            corners.contains (Corner.BOTTOM_RIGHT) ? softMask : hardMask,
            x,
            y,
            width,
            height,
            Corner.BOTTOM_RIGHT);
    }

    protected final GraphicsSystem mGraphicsSystem;
    protected final double mRadius;
}
