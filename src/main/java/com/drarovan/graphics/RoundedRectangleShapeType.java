/*
 * Rectangle shape whose drawn path rounds its corners by the stored radius. The hit test checks
 * only the bounding box, so points in the cut-away corners still count as inside. Neither method
 * reads hardCorners.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.Corner;

import java.util.EnumSet;

/**
 * A rectangle that can have rounded corners.
 */
public class RoundedRectangleShapeType
    extends ShapeType
{
    public RoundedRectangleShapeType (final double cornerRadius)
    {
        mCornerRadius = cornerRadius;
    }


    @Override
    public boolean isPointInsideShape (
        final double x,
        final double y,
        final double areaX,
        final double areaY,
        final double areaWidth,
        final double areaHeight,
        final EnumSet<Corner> hardCorners)
    {
        // Bounds are inclusive on all four sides, so a point on the right or bottom edge counts as
        // inside.
        if (x >= areaX && x <= areaX + areaWidth && y >= areaY && y <= areaY + areaHeight)
            return true;
        return false;
    }


    @Override
    public void applyPath (
        final GraphicsOutput g,
        final double areaX,
        final double areaY,
        final double areaWidth,
        final double areaHeight,
        final EnumSet<Corner> hardCorners)
    {
        // The same radius applies to all four corners.
        g.roundedRectangle (areaX, areaY, areaWidth, areaHeight, mCornerRadius);
    }

    private final double mCornerRadius;
}
