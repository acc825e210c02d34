/*
 * Describes a circular border shape with no visible outline. It paints nothing, fills the largest
 * circle centred in the given box, and fills the part of the box outside that circle. One shared
 * instance is exposed through INSTANCE and getInstance, and every method ignores hard corners.
 */
package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.widget.base.Widget;

import java.util.EnumSet;

public class CircularSolidBorder extends AbstractBorder
{
    public static CircularSolidBorder getInstance()
    {
        return INSTANCE;
    }

    public static final CircularSolidBorder INSTANCE;
    static {
        INSTANCE = new CircularSolidBorder();
    }

    protected CircularSolidBorder()
    {
        super();
    }

    @Override
    public ShapeType getShapeType()
    {
        return ShapeType.CIRCLE;
    }

    @Override
    public boolean hasRectangularShape()
    {
        return false;
    }

    @Override
    public boolean hasRectangularShape(final EnumSet<Corner> hardCorners)
    {
        return false;
    }

    @Override
    public void getShape(final GraphicsOutput g, double x, double y, double width, double height,
        final EnumSet<Corner> hardCorners)
    {
        // Centred on the box, with the smaller half-side as radius: a 40 by 20 box at (0, 0) gives
        // centre (20, 10) and radius 10, traced as a full turn from 0 to 2π.
        g.arc(x + width / 2, y + height / 2,
            Math.min(width / 2, height / 2), 0, 2 * Math.PI
        );
    }

    @Override
    public void paint(final GraphicsOutput g, final Widget widget, final double x, final double y,
        final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        // Do nothing.
    }

    @Override
    public void fillInside(final GraphicsOutput g, double x, double y, double width, double height,
        final EnumSet<Corner> hardCorners)
    {
        // The five-argument overload in AbstractBorder forwards back to the override above with an
        // empty corner set.
        getShape(g, x, y, width, height
        );
        g.fill();
    }

    @Override
    public void fillOutside(final GraphicsOutput g, final Widget widget, double x, double y,
        double width, double height, final EnumSet<Corner> hardCorners)
    {
        g.save();
        g.rectangle(x, y, width, height);
        getShape(g, x, y, width, height
        );
        // With the rectangle and the circle in one path, even-odd filling covers only the box area
        // outside the circle; save and restore keep this fill rule from lasting past the call.
        g.setFillRule(GraphicsOutput.FillRule.EVEN_ODD);
        g.fill();
        g.restore();
    }
}
