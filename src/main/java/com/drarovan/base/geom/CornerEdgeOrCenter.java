/*
 * Names nine anchor points of a rectangle and converts each into a fractional alignment along each
 * axis, where 0 means the left or top side, 1 the right or bottom side and 0.5 the middle.
 */
package com.drarovan.base.geom;

public enum CornerEdgeOrCenter
{
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER;

    /**
     * Depends only on the left or right part of the name: BOTTOM_RIGHT gives 1, while TOP, BOTTOM
     * and CENTER give 0.5.
     */
    public float getHorizontalAlignment()
    {
        switch (this)
        {
            default:
                throw new IllegalStateException();
            case LEFT:
            case TOP_LEFT:
            case BOTTOM_LEFT:
                return 0;
            case RIGHT:
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                return 1;
            case TOP:
            case BOTTOM:
            case CENTER:
                return 0.5f;
        }
    }

    public float getVerticalAlignment()
    {
        switch (this)
        {
            default:
                throw new IllegalStateException();
            case LEFT:
            case RIGHT:
            case CENTER:
                return 0.5f;
            case TOP:
            case TOP_LEFT:
            case TOP_RIGHT:
                return 0;
            case BOTTOM:
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                return 1;
        }
    }
}
