/*
 * Supplies defaults for Border: zero margins on every side, minimum sizes summed from the margins,
 * a rectangle shape type, and overloads without a hard-corner set that forward to the corner-aware
 * versions with an empty set. Subclasses need only supply the corner-aware getShape, paint,
 * fillInside and fillOutside plus hasRectangularShape. The sums call the margin getters virtually,
 * so overriding the margins alone also changes the minimum sizes.
 */
package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.widget.base.Widget;

import java.util.EnumSet;

public abstract class AbstractBorder implements Border
{
    @Override
    public int getBottomMarginInPixels(final int scalingFactor)
    {
        return 0;
    }

    @Override
    public int getLeftMarginInPixels(final int scalingFactor)
    {
        return 0;
    }

    @Override
    public int getRightMarginInPixels(final int scalingFactor)
    {
        return 0;
    }

    @Override
    public int getTopMarginInPixels(final int scalingFactor)
    {
        return 0;
    }

    @Override
    public int getMinimumWidth(final int scalingFactor)
    {
        // For a border whose left and right margins are both 2, the minimum width is 4; the
        // scaling factor is only passed on to the margin getters.
        return getLeftMarginInPixels(scalingFactor) + getRightMarginInPixels(scalingFactor);
    }

    @Override
    public int getMinimumHeight(final int scalingFactor)
    {
        return getTopMarginInPixels(scalingFactor) + getBottomMarginInPixels(scalingFactor);
    }

    @Override
    public int getMargins(final Orientation orientation, final int scalingFactor)
    {
        // Horizontal selects left plus right, any other orientation top plus bottom; with all
        // margins at 2 either case gives 4.
        return orientation.isHorizontal() ? getLeftMarginInPixels(scalingFactor)
            + getRightMarginInPixels(scalingFactor) : getTopMarginInPixels(scalingFactor)
            + getBottomMarginInPixels(scalingFactor);
    }

    @Override
    public int getMinimumLength(final Orientation orientation, final int scalingFactor)
    {
        // Calls the width or height getter virtually, so a subclass that bases its minimum size on
        // a corner radius is honoured here too.
        return orientation.isHorizontal() ? getMinimumWidth(scalingFactor)
            : getMinimumHeight(scalingFactor);
    }

    @Override
    public ShapeType getShapeType()
    {
        return ShapeType.RECTANGLE;
    }

    @Override
    public void getShape(final GraphicsOutput g, final double x, final double y,
        final double width, final double height)
    {
        // An empty set forces no corner square, so every corner the border itself rounds stays
        // rounded.
        getShape(g, x, y, width, height, EnumSet.noneOf(Corner.class));
    }

    @Override
    public void paint(final GraphicsOutput g, final Widget widget, final double x, final double y,
        final double width, final double height)
    {
        paint(g, widget, x, y, width, height, EnumSet.noneOf(Corner.class));
    }

    @Override
    public void fillInside(final GraphicsOutput g, final double x, final double y,
        final double width, final double height)
    {
        fillInside(g, x, y, width, height, EnumSet.noneOf(Corner.class));
    }

    @Override
    public void fillOutside(final GraphicsOutput g, final Widget widget, final double x,
        final double y, final double width, final double height)
    {
        fillOutside(g, widget, x, y, width, height, EnumSet.noneOf(Corner.class));
    }
}
