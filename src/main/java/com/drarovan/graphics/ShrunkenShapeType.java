/*
 * Shrinks another shape by testing and drawing it within an area inset by a fixed amount on each
 * side.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.Corner;

import java.util.EnumSet;

/**
 * Helper class to shrink a shape.
 */
class ShrunkenShapeType extends ShapeType {
    private final ShapeType mOriginal;
    private final double mShrinkAmount;

    public ShrunkenShapeType(ShapeType original, double amount) {
        mOriginal = original;
        mShrinkAmount = amount;
    }

    @Override
    public boolean isPointInsideShape(double x, double y, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
        // For example, amount 2 turns area 0,0,10,10 into 2,2,6,6. An amount greater than half the
        // width or height passes a negative size on unchecked.
        return mOriginal.isPointInsideShape(x, y,
                areaX + mShrinkAmount,
                areaY + mShrinkAmount,
                areaWidth - mShrinkAmount * 2,
                areaHeight - mShrinkAmount * 2, hardCorners);
    }

    @Override
    public void applyPath(GraphicsOutput g, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
        // Uses the same inset as the point test, so drawing and hit testing agree.
        mOriginal.applyPath(g,
                areaX + mShrinkAmount,
                areaY + mShrinkAmount,
                areaWidth - mShrinkAmount * 2,
                areaHeight - mShrinkAmount * 2, hardCorners);
    }
}
