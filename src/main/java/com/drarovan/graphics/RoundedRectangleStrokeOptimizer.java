/*
 * Draws stroked rounded rectangles by copying prerendered corner masks and stroking only the
 * straight sides. get keeps a list of optimizers for each GraphicsSystem and returns the first one
 * whose radius and line width are within 0.1 of the request; otherwise it builds a new one and
 * caches it. Each optimizer renders two alpha masks once, in its constructor: one with rounded
 * corners and one with square corners. stroke hands both masks to blitCorners and then draws the
 * edges between the corner boxes.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to speed up drawing of stroked rounded rectangles.
 */
class RoundedRectangleStrokeOptimizer extends RoundedRectangleOptimizer {
    /**
     * get searches these lists in order, and entries are only ever added to them.
     */
    private final static Map<GraphicsSystem, ArrayList<RoundedRectangleStrokeOptimizer>> CACHE = new HashMap<>();

    public static RoundedRectangleStrokeOptimizer get(GraphicsSystem graphicsSystem, double radius, double lineWidth) {
        ArrayList<RoundedRectangleStrokeOptimizer> cache = CACHE.get(graphicsSystem);
        if (cache == null) {
            cache = new ArrayList<>();
            CACHE.put(graphicsSystem, cache);
        }
        for (RoundedRectangleStrokeOptimizer optimizer : cache) {
            // For example, a cached radius of 4 with width 1 serves a request for 4.05 and 1, but
            // not one for 4.2.
            if (optimizer.supports(radius, lineWidth)) {
                return optimizer;
            }
        }
        RoundedRectangleStrokeOptimizer optimizer = new RoundedRectangleStrokeOptimizer(graphicsSystem, radius, lineWidth);
        cache.add(optimizer);
        return optimizer;
    }

    private final OffScreenImage mStrokeMask;
    private final OffScreenImage mStrokeMaskHard;
    private final double mLineWidth;

    private RoundedRectangleStrokeOptimizer(GraphicsSystem graphicsSystem, double radius, double lineWidth) {
        super(graphicsSystem, radius);

        mLineWidth = lineWidth;

        // Insetting the path by half the line width keeps the whole stroke inside the bitmap, so
        // the outer edge of the stroke meets the bitmap border.
        final double lw2 = mLineWidth * 0.5;
        final int bitmapSize = getBoxSize() * 3;
        mStrokeMask = graphicsSystem.createOffScreenImage(bitmapSize, bitmapSize, BitmapFormat.A8);
        GraphicsOutput g = mStrokeMask.createGraphicsOutput();
        g.setTolerance(0);
        g.setLineWidth(mLineWidth);
        g.roundedRectangle(lw2, lw2, bitmapSize - mLineWidth, bitmapSize - mLineWidth, mRadius);
        g.setColor(Color.WHITE);
        g.stroke();
        g.dispose();

        mStrokeMaskHard = graphicsSystem.createOffScreenImage(bitmapSize, bitmapSize, BitmapFormat.A8);
        g = mStrokeMaskHard.createGraphicsOutput();
        g.setTolerance(0);
        g.setLineWidth(mLineWidth);
        g.rectangle(lw2, lw2, bitmapSize - mLineWidth, bitmapSize - mLineWidth);
        g.setColor(Color.WHITE);
        g.stroke();
        g.dispose();
    }

    @Override
    protected double additionalRadius() {
        return mLineWidth;
    }

    public boolean supports(double radius, double lineWidth) {
        final double MAX_DELTA = 0.1;
        return Math.abs(mRadius - radius) < MAX_DELTA && Math.abs(mLineWidth - lineWidth) < MAX_DELTA;
    }

    /**
     * Frees both masks, but the optimizer stays listed in CACHE.
     */
    public void dispose() {
        mStrokeMask.dispose();
        mStrokeMaskHard.dispose();
    }

    public void stroke(GraphicsOutput g, double x, double y, double width, double height, EnumSet<Corner> corners) {
        blitCorners(g, mStrokeMask, mStrokeMaskHard, x, y, width, height, corners);

        g.setLineWidth(mLineWidth);
        final int boxSize = getBoxSize();
        // Each side runs half a line width inside the edge so that its outer boundary lies on the
        // rectangle; with width 1, for example, the top line sits at y + 0.5.
        final double lw2 = mLineWidth * 0.5;
        // Sides are drawn only when they are longer than two corner boxes. With box size 8 and
        // width 20, the top line runs from x + 8 to x + 12; with width 16 none is drawn.
        if (width > boxSize * 2) {
            g.moveTo(x + boxSize, y + lw2);
            g.lineTo(x + width - boxSize, y + lw2);
            g.stroke();

            g.moveTo(x + boxSize, y + height - lw2);
            g.lineTo(x + width - boxSize, y + height - lw2);
            g.stroke();
        }
        if (height > boxSize * 2) {
            g.moveTo(x + lw2, y + boxSize);
            g.lineTo(x + lw2, y + height - boxSize);
            g.stroke();

            g.moveTo(x + width - lw2, y + boxSize);
            g.lineTo(x + width - lw2, y + height - boxSize);
            g.stroke();
        }
    }
}
