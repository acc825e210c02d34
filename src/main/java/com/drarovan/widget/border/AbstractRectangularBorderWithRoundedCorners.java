/*
 * Adds a corner radius and a set of rounded corners to a border, and derives outlines, fills and
 * the background-showing corner boxes from them. Each drawing call first subtracts the caller's
 * hard corners from the stored set through getRoundedCorners. It also scales the radius by the
 * output's or widget's pixels per DIP. Callers can therefore square off corners per call without
 * changing the border itself.
 */
package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;

import java.util.EnumSet;
import java.util.function.BiConsumer;

/**
 * A border with rounded corners and optional straight edges.
 */
public abstract class AbstractRectangularBorderWithRoundedCorners extends AbstractBorder
{
    /**
     * Radius in DIP; it is multiplied by pixels per DIP before any drawing.
     */
    protected final double mRadius;
    protected final EnumSet<Corner> mRoundedCorners;

    protected AbstractRectangularBorderWithRoundedCorners(final double radius,
        final EnumSet<Corner> roundedCorners)
    {
        assert GuiToolkitCoreProject.nick(radius > 0);
        mRadius = radius;
        mRoundedCorners = roundedCorners;
    }

    @Override
    public int getMinimumHeight(final int scalingFactor)
    {
        // Ignores the margins and the scaling factor: a radius of 3.2 gives ceil(6.4) = 7, room
        // for two corner arcs along one side.
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public int getMinimumWidth(final int scalingFactor)
    {
        return (int) Math.ceil(mRadius * 2);
    }

    public double getRadius()
    {
        return mRadius;
    }

    public double getRadiusInDevicePixels(final GraphicsOutput g)
    {
        // With 2 pixels per DIP and a radius of 4 this returns 8 device pixels.
        return g.getPixelsPerDIP() * mRadius;
    }

    public double getRadiusInDevicePixels(Widget w)
    {
        return w.getPixelsPerDIP() * mRadius;
    }

    public EnumSet<Corner> getRoundedCorners()
    {
        return mRoundedCorners;
    }

    @Override
    public boolean hasRectangularShape()
    {
        // True when nothing can be rounded, either because the radius is zero or because no corner
        // is in the set.
        return mRadius == 0 || mRoundedCorners.isEmpty();
    }

    @Override
    public boolean hasRectangularShape(final EnumSet<Corner> hardCorners)
    {
        // Hard corners are removed first, so a border that rounds only TOP_LEFT reports a
        // rectangular shape once TOP_LEFT is hard.
        return mRadius == 0 || getRoundedCorners(hardCorners).isEmpty();
    }

    @Override
    public void getShape(final GraphicsOutput g, final double x, final double y,
        final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.roundedRectangle(x, y, width, height, getRadiusInDevicePixels(g),
            getRoundedCorners(hardCorners));
    }

    @Override
    public void fillAreasWhereBackgroundShinesThrough(LongRectangle clipBounds,
        BiConsumer<Widget, LongRectangle> consumer, final Widget widget, final long x,
        final long y, final long width, final long height, final EnumSet<Corner> hardCorners)
    {
        // The box side is the radius in device pixels rounded up: 2 pixels per DIP and a radius of
        // 3.5 give 7. Each remaining rounded corner yields one box anchored at that corner and
        // clipped to clipBounds. For x 10 and width 100 the right-hand boxes start at x 103. Hard
        // corners yield nothing.
        int boxSize = (int) Math.ceil(getRadiusInDevicePixels(widget));
        EnumSet<Corner> roundedCorners = getRoundedCorners(hardCorners);
        if (roundedCorners.contains(Corner.TOP_LEFT)) {
            consumer.accept(widget, clipBounds.getIntersection(x, y, boxSize, boxSize
            ));
        }
        if (roundedCorners.contains(Corner.TOP_RIGHT)) {
            consumer.accept(widget, clipBounds.getIntersection(x + width - boxSize, y, boxSize,
                boxSize
            ));
        }
        if (roundedCorners.contains(Corner.BOTTOM_LEFT)) {
            consumer.accept(widget, clipBounds.getIntersection(x, y + height - boxSize, boxSize,
                boxSize
            ));
        }
        if (roundedCorners.contains(Corner.BOTTOM_RIGHT)) {
            consumer.accept(widget, clipBounds.getIntersection(x + width - boxSize,
                y + height - boxSize, boxSize, boxSize
            ));
        }
    }

    @Override
    public void fillInside(final GraphicsOutput g, final double x, final double y,
        final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.fillRoundedRectangle(x, y, width, height, getRadiusInDevicePixels(g),
            getRoundedCorners(hardCorners));
    }

    @Override
    public void fillOutside(final GraphicsOutput g, final Widget widget, final double x,
        final double y, final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.fillOuterCornersOfRoundedRectangle(x, y, width, height, getRadiusInDevicePixels(g),
            getRoundedCorners(hardCorners));
    }

    /**
     * Works on a clone, so removeAll never alters the stored set: with all four corners rounded
     * and hardCorners holding TOP_LEFT, the result holds the other three.
     */
    protected EnumSet<Corner> getRoundedCorners(final EnumSet<Corner> hardCorners)
    {
        EnumSet<Corner> roundedCorners = mRoundedCorners.clone();
        roundedCorners.removeAll(hardCorners);
        return roundedCorners;
    }
}
