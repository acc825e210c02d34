/*
 * Holds a mutable line segment with double coordinates and provides rectangle clipping, point
 * distance, x lookup by y and a length helper. getIntersectionWithRectangle rejects empty
 * rectangles and segments lying wholly beyond one side. It then clips vertical, horizontal and
 * sloped segments separately, returning a new DoubleLine inside the rectangle, or null when no
 * overlap of positive length remains.
 */
package com.drarovan.base.geom;

import static com.drarovan.base.geom.Orientation.HORIZONTAL;
import static com.drarovan.base.geom.Orientation.VERTICAL;
import static com.drarovan.base.util.MathUtils.pinToRange;
import static com.drarovan.projects.BaseGeomProject.nick;
import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

/**
 * A class which defines coordinates specified in double precision floating point that can represent a line in 2D space.
 */
public class DoubleLine extends Line
{
    public static final double GRADIENT_THRESHOLD = 0.0001;

    public static DoubleLine getIntersectionWithRectangle(Line line, Rectangle rectangle)
    {
        assert nick (rectangle != null);

        if (rectangle.isEmpty())
            return null;

        final double rectX = rectangle.getDoubleX();
        final double rectY = rectangle.getDoubleY();
        final double rectWidth = rectangle.getDoubleWidth();
        final double rectHeight = rectangle.getDoubleHeight();

        final double rectX1 = rectX + rectWidth;
        final double rectY1 = rectY + rectHeight;

        final double lineX1 = line.getDoubleX1();
        final double lineY1 = line.getDoubleY1();
        final double lineX2 = line.getDoubleX2();
        final double lineY2 = line.getDoubleY2();

        // Both ends strictly beyond the same side means no overlap; a segment that only touches an
        // edge passes these tests.
        if (lineX1 < rectX && lineX2 < rectX)
            return null;

        if (lineX1 > rectX1 && lineX2 > rectX1)
            return null;

        if (lineY1 < rectY && lineY2 < rectY)
            return null;

        if (lineY1 > rectY1 && lineY2 > rectY1)
            return null;

        final DoubleLine result;

        if (lineX1 == lineX2) {
            if (lineY1 == lineY2)
                return null; //it's a point

            if (lineX1 < rectX || lineX1 > rectX1)
                return null; //outside of horizontal bounds

            // The clipped segment always runs from lower to higher y, whatever the input's
            // direction.
            final double clipY1 = max(rectY, min(lineY1, lineY2));
            final double clipY2 = min(rectY1, max(lineY1, lineY2));

            result = new DoubleLine(lineX1, clipY1, lineX1, clipY2);
        }
        else if (lineY1 == lineY2) {
            if (lineY1 < rectY || lineY1 > rectY1)
                return null; //outside of vertical bounds

            final double clipX1 = max(rectX, min(lineX1, lineX2));
            final double clipX2 = min(rectX1, max(lineX1, lineX2));

            // The result runs from lower to higher x; both y values equal lineY1 here.
            result = new DoubleLine(clipX1, lineY1, clipX2, lineY2);
        }
        else {
            // c makes y = m*x + c pass through the first end, so the clipped points below are
            // found from m and c.
            double m = line.getDoubleGradient();
            double c = lineY1 - (m * lineX1);

            // Ends are first pulled onto the vertical edges, and only a moved end gets a new y
            // from the line equation. Unmoved ends keep their exact coordinates, and this branch
            // keeps the segment's direction.
            double clipX1 = pinToRange(lineX1, rectX, rectX1);
            double clipX2 = pinToRange(lineX2, rectX, rectX1);

            if (clipX1 == clipX2)
                return null; //end points on line are at either right or left of rectangle

            double clipY1 = clipX1 != lineX1 ? m * clipX1 + c : lineY1;
            double clipY2 = clipX2 != lineX2 ? m * clipX2 + c : lineY2;

            if (clipY1 < rectY && clipY2 < rectY)
                return null; //above rectangle

            if (clipY1 > rectY1 && clipY2 > rectY1)
                return null; //below rectangle

            // Ends still above or below are slid along the line to the horizontal edge. For
            // example, (0,0)-(10,10) in a 4x4 rectangle at (2,0) pins x to 2 and 6, giving y
            // values of 2 and 6; end two then moves to (4,4).
            if (clipY1 < rectY) {
                clipX1 = (rectY - c) / m;
                clipY1 = rectY;
            }

            if (clipY1 > rectY1) {
                clipX1 = (rectY1 - c) / m;
                clipY1 = rectY1;
            }

            if (clipY2 < rectY) {
                clipX2 = (rectY - c) / m;
                clipY2 = rectY;
            }

            if (clipY2 > rectY1) {
                clipX2 = (rectY1 - c) / m;
                clipY2 = rectY1;
            }

            assert nick (rectangle.containsRange(HORIZONTAL, clipX1, clipX2));
            assert nick (rectangle.containsRange(VERTICAL, clipY1, clipY2));

            if (clipX1 == clipX2 || clipY1 == clipY2)
                return null;    //care of rounding errors

            result = new DoubleLine(clipX1, clipY1, clipX2, clipY2);

            // Checks that the clipped first end still satisfies the line equation within
            // GRADIENT_THRESHOLD.
            assert nick (abs(clipY1 - (m * clipX1) - c) < GRADIENT_THRESHOLD);
        }

        assert nick (result != null);
        assert nick (rectangle.containsRange(HORIZONTAL, result.getX1(), result.getX2()));
        assert nick (rectangle.containsRange(VERTICAL, result.getY1(), result.getY2()));

        return result;
    }

    /**
     * These coordinates back both the plain and the getDouble accessors and can be changed through
     * the setters.
     */
    private double mX1;
    private double mY1;
    private double mX2;
    private double mY2;

    public DoubleLine(double x1, double y1, double x2, double y2)
    {
        mX1 = x1;
        mY1 = y1;
        mX2 = x2;
        mY2 = y2;
    }

    public DoubleLine(DoublePoint p1, DoublePoint p2)
    {
        mX1 = p1.getX();
        mY1 = p1.getY();
        mX2 = p2.getX();
        mY2 = p2.getY();
    }

    public double getX1()
    {
        return mX1;
    }

    public void setX1(double x1)
    {
        this.mX1 = x1;
    }

    public double getY1()
    {
        return mY1;
    }

    public void setY1(double y1)
    {
        this.mY1 = y1;
    }

    public double getX2()
    {
        return mX2;
    }

    public void setX2(double x2)
    {
        this.mX2 = x2;
    }

    public double getY2()
    {
        return mY2;
    }

    public void setY2(double y2)
    {
        this.mY2 = y2;
    }

    public @Override double getDoubleX1()
    {
        return mX1;
    }

    public @Override double getDoubleY1()
    {
        return mY1;
    }

    public @Override double getDoubleX2()
    {
        return mX2;
    }

    public @Override double getDoubleY2()
    {
        return mY2;
    }

    /**
     * Get the mathematically correct distance from a point to this line.
     */
    public double distanceToPoint(double x, double y)
    {
        var px = mX2 - mX1;
        var py = mY2 - mY1;

        var temp = px * px + py * py;

        var u = ((x - mX1) * px + (y - mY1) * py) / temp;

        if (u > 1.0)
            u = 1.0;
        else if (u < 0.0)
            u = 0.0;

        var x4 = mX1 + u * px;
        var y4 = mY1 + u * py;

        var dx = x4 - x;
        var dy = y4 - y;

        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Calculate the x coordinate on the line for the given y coordinate
     */
    public double getXForY(double y)
    {
        // Interpolates along the line without clamping, so a y outside the segment extrapolates:
        // (0,0)-(4,2) at y 1 gives 2. A horizontal line returns its first x.
        double dx = mX2 - mX1;
        double dy = mY2 - mY1;
        if (dy != 0)
        {
            double k = (y - mY1) / dy;
            return mX1 + k * dx;
        }
        return mX1;
    }
    
    /**
     * Euclidean distance between (x, y) and (x1, y1).
     */
    public static double length(double x, double y, double x1, double y1)
    {
        double dx = x - x1;
        double dy = y - y1;
        return Math.sqrt(dx*dx + dy*dy);
    }
}
