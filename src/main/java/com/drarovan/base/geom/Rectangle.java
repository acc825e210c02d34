package com.drarovan.base.geom;

/**
 * An axis-aligned rectangle defined by a position and a size. The class is
 * abstract to allow rectangle instances with different internal storage.
 */
public abstract class Rectangle
{
    abstract public double getDoubleX();

    abstract public double getDoubleY();

    abstract public double getDoubleWidth();

    abstract public double getDoubleHeight();

    abstract public double getDoubleX2();

    abstract public double getDoubleY2();

    abstract public Point getPosition();

    abstract public void translate(final Point point);

    abstract public void translate(long dx, long dy);

    abstract public DoubleRectangle asDoubleRectangle();

    abstract public LongRectangle expandToLongRectangle();

    abstract public LongRectangle shrinkToLongRectangle();

    abstract public boolean containsPoint(final Point point);

    abstract public boolean containsRange(Orientation orientation, double minimum, double maximum);

    abstract public boolean containsPoint(double x, double y);

    abstract public boolean contains(final Rectangle r);

    /**
     * Set this rectangle to the intersection of itself with the given rectangle.
     */
    abstract public void setToIntersection(Rectangle rectangle);

    /**
     * Returns a new rectangle holding the intersection of this rectangle with the
     * given one.
     */
    abstract public Rectangle getIntersection(Rectangle rectangle);

    /**
     * Set this rectangle to the union of itself with the given rectangle.
     */
    abstract public void setToUnion(Rectangle rectangle);

    /**
     * Returns a new rectangle holding the union of this rectangle with the given
     * one.
     */
    abstract public Rectangle getUnion(Rectangle rectangle);

    abstract public boolean isEmpty();

    abstract public boolean isValid();

    /**
     * Compares only position, width and height as doubles, so differently stored rectangles can be
     * equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof Rectangle))
        {
            return false;
        }

        final Rectangle other = (Rectangle) obj;

        // NaN never equals itself, so a rectangle with a NaN field is never equal to anything.
        return other.getDoubleX() == getDoubleX() && other.getDoubleY() == getDoubleY()
            && other.getDoubleWidth() == getDoubleWidth() && other.getDoubleHeight() == getDoubleHeight();
    }

}
