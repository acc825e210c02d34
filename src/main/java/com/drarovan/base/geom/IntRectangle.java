/*
 * Integer rectangle kept as an origin plus a non-negative width and height, covering the half-open
 * span x to x + width and y to y + height. The static containsPoint and intersects run the int
 * tests on raw coordinates, and the instance overloads pass their fields into them; the double and
 * general Rectangle overloads go through DoubleRectangle instead. setToIntersection and setToUnion
 * change the receiver in place, while getIntersection and getUnion copy it first and change the
 * copy. A zero width or height makes a rectangle empty: it contains no point and intersects
 * nothing, and union skips it as an argument but replaces it when it is the receiver.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

public class IntRectangle extends IntegerRectangle implements Cloneable
{
    /**
     * The far edges are exclusive: with x = 2 and width = 3, pointX 2, 3 and 4 are inside and 5 is
     * not.
     */
    public static boolean containsPoint(int x, int y, int width, int height, int pointX, int pointY)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        if (width == 0 || height == 0) {
            return false;
        }
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    /**
     * Returns false as soon as one axis shows a gap, so two rectangles overlap only if all four
     * checks pass. Sharing an edge is not overlap: x = 0, width = 5 and x2 = 5 give x2 >= right,
     * hence false.
     */
    public static boolean intersects(int x, int y, int width, int height, int x2, int y2, int width2, int height2)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        assert BaseGeomProject.nick(width2 >= 0);
        assert BaseGeomProject.nick(height2 >= 0);
        if (width == 0 || height == 0 || width2 == 0 || height2 == 0) {
            return false;
        }

        // The second rectangle lies wholly to the left of the first when the first starts at or
        // past the second's exclusive right edge.
        int right2 = x2 + width2;
        if (x >= right2) {
            return false;
        }

        int right = x + width;
        if (x2 >= right) {
            return false;
        }

        int bottom2 = y2 + height2;
        if (y >= bottom2) {
            return false;
        }

        int bottom = y + height;
        if (y2 >= bottom) {
            return false;
        }
        return true;
    }

    public IntRectangle(int x, int y, int width, int height)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        assert BaseGeomProject.nick(isValid());
    }

    @Override
    public boolean isEmpty()
    {
        assert BaseGeomProject.nick(isValid());
        return mWidth == 0 || mHeight == 0;
    }

    @Override
    public IntRectangle clone()
    {
        return new IntRectangle(mX, mY, mWidth, mHeight);
    }

    public int getX()
    {
        assert BaseGeomProject.nick(isValid());
        return mX;
    }

    public void setX(int value)
    {
        assert BaseGeomProject.nick(isValid());
        mX = value;
    }

    public int getY()
    {
        assert BaseGeomProject.nick(isValid());
        return mY;
    }

    public void setY(int value)
    {
        assert BaseGeomProject.nick(isValid());
        mY = value;
    }

    /**
     * Exclusive right edge, one past the last covered column: x = 2 and width = 3 give 5.
     */
    public int getX2()
    {
        return mX + mWidth;
    }

    /**
     * Moves only the right edge, keeping mX and recomputing the width: mX = 2 and value = 7 give
     * width 5. value is expected not to lie left of mX.
     */
    public void setX2(int value)
    {
        assert BaseGeomProject.nick(value >= mX);
        mWidth = value - mX;
    }

    public int getY2()
    {
        return mY + mHeight;
    }

    public void setY2(int value)
    {
        assert BaseGeomProject.nick(value >= mY);
        mHeight = value - mY;
    }

    public int getWidth()
    {
        assert BaseGeomProject.nick(isValid());
        return mWidth;
    }

    public void setWidth(int width)
    {
        assert BaseGeomProject.nick(isValid());
        mWidth = width;
    }

    public int getHeight()
    {
        assert BaseGeomProject.nick(isValid());
        return mHeight;
    }

    public void setHeight(int height)
    {
        assert BaseGeomProject.nick(isValid());
        mHeight = height;
    }

    /**
     * One factor is widened to long before multiplying, so the product is formed in 64 bits;
     * 100000 by 100000 is 10^10, beyond int range.
     */
    public long getArea()
    {
        return (long) mWidth * mHeight;
    }

    @Override
    public FloatPoint getPosition()
    {
        return new FloatPoint(mX, mY);
    }

    /**
     * The long deltas are cast to int first, which keeps only their low 32 bits before adding.
     */
    @Override
    public void translate(long dx, long dy)
    {
        mX += (int) dx;
        mY += (int) dy;
    }

    public void translate(int dx, int dy)
    {
        mX += dx;
        mY += dy;
    }

    /**
     * Only IntPoint arguments are accepted; any other Point subtype makes the cast throw
     * ClassCastException.
     */
    @Override
    public void translate(Point point)
    {
        translate((IntPoint) point);
    }

    public void translate(IntPoint point)
    {
        mX += point.mX;
        mY += point.mY;
    }

    @Override
    public double getDoubleHeight()
    {
        assert BaseGeomProject.nick(isValid());
        return mHeight;
    }

    @Override
    public double getDoubleWidth()
    {
        assert BaseGeomProject.nick(isValid());
        return mWidth;
    }

    @Override
    public double getDoubleX()
    {
        assert BaseGeomProject.nick(isValid());
        return mX;
    }

    @Override
    public double getDoubleX2()
    {
        assert BaseGeomProject.nick(isValid());
        return mX + mWidth;
    }

    @Override
    public double getDoubleY()
    {
        assert BaseGeomProject.nick(isValid());
        return mY;
    }

    @Override
    public double getDoubleY2()
    {
        assert BaseGeomProject.nick(isValid());
        return mY + mHeight;
    }

    /**
     * Double coordinates are tested by DoubleRectangle with this rectangle's fields widened, not
     * by the int rule below.
     */
    @Override
    public boolean containsPoint(double x, double y)
    {
        return DoubleRectangle.containsPoint(mX, mY, mWidth, mHeight, x, y);
    }

    public boolean containsPoint(int x, int y)
    {
        assert BaseGeomProject.nick(isValid());
        return containsPoint(mX, mY, mWidth, mHeight, x, y);
    }

    @Override
    public boolean containsPoint(Point point)
    {
        return DoubleRectangle.containsPoint(mX, mY, mWidth, mHeight, point.getDoubleX(), point.getDoubleY());
    }

    public boolean containsPoint(IntPoint point)
    {
        return containsPoint(mX, mY, mWidth, mHeight, point.getX(), point.getY());
    }

    public boolean intersects(int x, int y, int width, int height)
    {
        assert BaseGeomProject.nick(isValid());
        return intersects(mX, mY, mWidth, mHeight, x, y, width, height);
    }

    /**
     * Any Rectangle is accepted here, since both sides are passed to DoubleRectangle as doubles,
     * unlike the overloads that cast to IntRectangle.
     */
    public boolean intersects(Rectangle rectangle)
    {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        return DoubleRectangle.intersects(
                mX, mY, mWidth, mHeight, rectangle.getDoubleX(), rectangle.getDoubleY(), rectangle.getDoubleWidth(),
                rectangle.getDoubleHeight());
    }

    public boolean intersects(IntRectangle rectangle)
    {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        return intersects(mX, mY, mWidth, mHeight, rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    /**
     * Clips each axis to the overlap: the larger start, then the smaller end minus that start,
     * floored at zero. x = 0, width = 10 against x = 5, width = 10 gives x = 5, width = min(10,
     * 15) - 5 = 5. Disjoint spans x = 0, width = 3 and x = 5, width = 2 give x = 5, width = max(0,
     * 3 - 5) = 0, so the result is empty but its origin still moves.
     */
    public void setToIntersection(int x, int y, int width, int height)
    {
        assert BaseGeomProject.nick(width >= 0 && height >= 0);
        assert BaseGeomProject.nick(isValid());
        int newX = Math.max(mX, x);
        int newWidth = Math.max(0, Math.min(mX + mWidth, x + width) - newX);
        // mX is overwritten only after newWidth is found, because that width uses the old mX +
        // mWidth.
        mX = newX;
        mWidth = newWidth;

        int newY = Math.max(mY, y);
        int newHeight = Math.max(0, Math.min(mY + mHeight, y + height) - newY);
        mY = newY;
        mHeight = newHeight;

        assert BaseGeomProject.nick(isValid());
    }

    /**
     * Only IntRectangle arguments are accepted; other Rectangle subtypes throw ClassCastException
     * at the cast.
     */
    @Override
    public void setToIntersection(Rectangle rectangle)
    {
        setToIntersection((IntRectangle) rectangle);
    }

    public void setToIntersection(IntRectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rectangle.isValid());
        setToIntersection(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    public IntRectangle getIntersection(int x, int y, int width, int height)
    {
        IntRectangle result = new IntRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(x, y, width, height);
        return result;
    }

    @Override
    public IntRectangle getIntersection(Rectangle rectangle)
    {
        IntRectangle result = new IntRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(rectangle);
        return result;
    }

    public IntRectangle getIntersection(IntRectangle rectangle)
    {
        IntRectangle result = new IntRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(rectangle);
        return result;
    }

    /**
     * Grows this rectangle to the bounding box of both, which can cover area in neither: (0, 0, 2,
     * 2) with (5, 5, 1, 1) gives (0, 0, 6, 6).
     */
    public void setToUnion(int x, int y, int width, int height)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        assert BaseGeomProject.nick(isValid());

        if (width == 0 || height == 0) {
            //  Case of 0-sized rectangle, do not extend main rectangle
            return;
        }
        if (mWidth == 0 || mHeight == 0) {
            //  Case of 0-sized main rectangle, do not keep main rectangle
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
        }
        else {
            int newX = Math.min(mX, x);
            // The span runs from the smaller start to the larger end; mX is replaced only after
            // this line uses its old value.
            int newWidth = Math.max(mX + mWidth, x + width) - newX;
            mX = newX;
            mWidth = newWidth;

            int newY = Math.min(mY, y);
            int newHeight = Math.max(mY + mHeight, y + height) - newY;
            mY = newY;
            mHeight = newHeight;

            assert BaseGeomProject.nick(isValid());
        }

    }

    @Override
    public void setToUnion(Rectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        assert BaseGeomProject.nick(isValid());
        setToUnion((IntRectangle) rectangle);
    }

    public void setToUnion(IntRectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        assert BaseGeomProject.nick(isValid());
        setToUnion(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    public IntRectangle getUnion(int x, int y, int width, int height)
    {
        IntRectangle result = new IntRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(x, y, width, height);
        return result;
    }

    @Override
    public IntRectangle getUnion(Rectangle rectangle)
    {
        IntRectangle result = new IntRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(rectangle);
        return result;
    }

    public IntRectangle getUnion(IntRectangle rectangle)
    {
        IntRectangle result = new IntRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(rectangle);
        return result;
    }

    @Override
    public long getLongX()
    {
        return mX;
    }

    @Override
    public long getLongY()
    {
        return mY;
    }

    @Override
    public long getLongWidth()
    {
        return mWidth;
    }

    @Override
    public long getLongHeight()
    {
        return mHeight;
    }

    @Override
    public long getLongX2()
    {
        return mX + mWidth;
    }

    @Override
    public long getLongY2()
    {
        return mY + mHeight;
    }

    @Override
    public int getIntX()
    {
        return mX;
    }

    @Override
    public int getIntY()
    {
        return mY;
    }

    @Override
    public int getIntWidth()
    {
        return mWidth;
    }

    @Override
    public int getIntHeight()
    {
        return mHeight;
    }

    @Override
    public LongRectangle asLongRectangle()
    {
        return new LongRectangle(mX, mY, mWidth, mHeight);
    }

    @Override
    public DoubleRectangle asDoubleRectangle()
    {
        return new DoubleRectangle(mX, mY, mWidth, mHeight);
    }

    /**
     * This and shrinkToLongRectangle build the same LongRectangle as asLongRectangle, straight
     * from the int fields.
     */
    @Override
    public LongRectangle expandToLongRectangle()
    {
        return new LongRectangle(mX, mY, mWidth, mHeight);
    }

    @Override
    public LongRectangle shrinkToLongRectangle()
    {
        return new LongRectangle(mX, mY, mWidth, mHeight);
    }

    /**
     * Returns this object itself, not a copy, so changes made through the result change this
     * rectangle.
     */
    @Override
    public IntRectangle asIntRectangle()
    {
        return this;
    }

    public boolean contains(IntRectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        return contains(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    /**
     * The endpoints may come in either order. Unlike the point test, the far edge counts: with mX
     * = 0 and mWidth = 10, the range 10 to 3 becomes 3..10 and is contained, though point x = 10
     * is not.
     */
    @Override
    public boolean containsRange(Orientation orientation, double p1, double p2)
    {
        double pmin = Math.min(p1, p2);
        double pmax = Math.max(p1, p2);
        if (orientation.isHorizontal()) {
            return pmin >= mX && pmax <= (mX + mWidth);
        }
        else {
            return pmin >= mY && pmax <= (mY + mHeight);
        }
    }

    @Override
    public boolean contains(Rectangle rectangle)
    {
        return asDoubleRectangle().contains(rectangle);
    }

    /**
     * An empty candidate is never contained. Edges may coincide, so a rectangle contains an equal
     * one: (0, 0, 10, 10) contains (0, 0, 10, 10).
     */
    public boolean contains(int x, int y, int width, int height)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        if (width == 0 || height == 0) {
            return false;
        }
        boolean containsX = x >= mX && x + width <= mX + mWidth;
        boolean containsY = y >= mY && y + height <= mY + mHeight;
        return containsX && containsY;

    }

    /**
     * Pushes every edge out by value: (5, 5, 4, 4) with value 2 becomes (3, 3, 8, 8). A negative
     * value pulls each edge in by the same amount.
     */
    @Override
    public void expand(int value)
    {
        mX -= value;
        mY -= value;
        mWidth += value * 2;
        mHeight += value * 2;
    }

    /**
     * The width and height checks sit in assert statements, which Java evaluates only when
     * assertions are enabled. The method returns true in every case, so callers that wrap it in
     * assert get these checks only then.
     */
    @Override
    public boolean isValid()
    {
        assert BaseGeomProject.nick(mWidth >= 0);
        assert BaseGeomProject.nick(mHeight >= 0);
        return true;
    }

    @Override
    public String toString()
    {
        return "IntRectangle[x=" + mX + ",y=" + mY + ",width=" + mWidth + ",height=" + mHeight + "]";
    }

    /**
     * The right and bottom edges are never stored; each read derives them as origin plus extent.
     */
    private int mX, mY;
    private int mWidth, mHeight;
}
