/*
 * An axis-aligned rectangle stored as a 64-bit origin plus a non-negative width and height, with
 * the right and bottom edges derived as x + width and y + height. Static containsPoint and
 * intersects work on raw values, and the instance overloads delegate to them, or to
 * DoubleRectangle when the other operand is a general Point or Rectangle. The set* and
 * translate/grow/expand/shrink methods change this instance in place. getIntersection and getUnion
 * copy this rectangle and then run the matching setTo method on the copy. isValid always returns
 * true; the width/height invariant is checked only by the assertions inside it.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

import java.security.InvalidParameterException;

/**
 * Rectangle class which handles long values.
 * 
 * That is, you can specify bounds using 64-bit values. 
 */
public class LongRectangle extends IntegerRectangle implements Cloneable
{
    private long mX;
    private long mY;
    private long mWidth;
    private long mHeight;

    /**
     * Half-open test: the left and top edges are inside, the right and bottom edges are not. With
     * x = 0 and width = 10, pointX 0 is contained and pointX 10 is not; a zero-sized rectangle
     * contains nothing.
     */
    public static boolean containsPoint(final long x, final long y, final long width, final long height, final long pointX,
        final long pointY)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);

        if (width == 0 || height == 0)
            return false;

        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    /**
     * Rectangles that only touch along an edge do not intersect. For example, x = 0, width = 10
     * and x2 = 10 gives right = 10, and x2 >= right returns false. An empty rectangle intersects
     * nothing.
     */
    public static boolean intersects(final long x, final long y, final long width, final long height, final long x2, final long y2,
        final long width2, final long height2)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        assert BaseGeomProject.nick(width2 >= 0);
        assert BaseGeomProject.nick(height2 >= 0);

        if (width == 0 || height == 0 || width2 == 0 || height2 == 0)
            return false;

        final long right2 = x2 + width2;
        if (x >= right2)
            return false;

        final long right = x + width;
        if (x2 >= right)
            return false;

        final long bottom2 = y2 + height2;
        if (y >= bottom2)
            return false;

        final long bottom = y + height;
        if (y2 >= bottom)
            return false;

        return true;
    }

    public LongRectangle(final long x, final long y, final long width, final long height)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);

        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;

        assert BaseGeomProject.nick(isValid());
    }

    public static LongRectangle create(final Point a, final Point b)
    {
        // Double coordinates are truncated toward zero by the casts. The origin is the smaller of
        // each pair and the size is the absolute difference: a = (5.9, 2), b = (1, 7) gives ax =
        // 5, bx = 1, and so (1, 2, 4, 5).
        final long ax = (long) a.getDoubleX();
        final long bx = (long) b.getDoubleX();
        final long x = ax < bx ? ax : bx;

        final long ay = (long) a.getDoubleY();
        final long by = (long) b.getDoubleY();
        final long y = ay < by ? ay : by;

        final long width = Math.abs(ax - bx);
        final long height = Math.abs(ay - by);

        return new LongRectangle(x, y, width, height);
    }

    public static LongRectangle create(final LongPoint p, final LongSize s)
    {
        return new LongRectangle(p.getX(), p.getY(), s.getWidth(), s.getHeight());
    }

    public static LongRectangle create(final Rectangle r)
    {
        // Each value is truncated on its own, so x = 0.5 with width = 1.6 becomes x = 0, width =
        // 1, ending at 1 instead of 2.1.
        return new LongRectangle((long) r.getDoubleX(), (long) r.getDoubleY(), (long) r.getDoubleWidth(), (long) r.getDoubleHeight());
    }

    @Override
    public LongRectangle clone()
    {
        // A fresh instance is built from the four fields rather than by calling super.clone.
        return new LongRectangle(mX, mY, mWidth, mHeight);
    }

    @Override
    public boolean isEmpty()
    {
        assert BaseGeomProject.nick(isValid());

        return mWidth == 0 || mHeight == 0;
    }

    @Override
    public LongRectangle asLongRectangle()
    {
        // Returns this instance itself, not a copy, so changes made through the result alter this
        // rectangle; expandToLongRectangle and shrinkToLongRectangle below behave the same way.
        return this;
    }

    @Override
    public IntRectangle asIntRectangle()
    {
        // Goes through getIntX and the other getInt methods, which carry range assertions before
        // narrowing.
        return new IntRectangle(getIntX(), getIntY(), getIntWidth(), getIntHeight());
    }

    public long getX()
    {
        assert BaseGeomProject.nick(isValid());

        return mX;
    }

    public void setX(final long value)
    {
        // Moves the whole rectangle horizontally; the width is kept, so the right edge moves too.
        // Use setXLocked to keep the right edge.
        assert BaseGeomProject.nick(isValid());

        mX = value;
    }

    /**
     * Set X while keeping the right edge position.
     */
    public void setXLocked(final long value)
    {
        assert BaseGeomProject.nick(isValid());

        // The right edge is read before x changes so it can be restored through setX2. Example: x
        // = 10, width = 20 (right edge 30); setXLocked(15) gives width 15. A value beyond the
        // right edge would need a negative width, which setX2 asserts against.
        final long x2 = getX2();
        mX = value;
        setX2(x2);
    }

    public long getY()
    {
        assert BaseGeomProject.nick(isValid());

        return mY;
    }

    public void setY(final long value)
    {
        assert BaseGeomProject.nick(isValid());

        mY = value;
    }

    /**
     * Set Y while keeping the bottom edge position.
     */
    public void setYLocked(final long value)
    {
        assert BaseGeomProject.nick(isValid());

        // Same approach as setXLocked, applied to the vertical axis: the bottom edge is kept and
        // the height is recomputed.
        final long y2 = getY2();
        mY = value;
        setY2(y2);
    }

    public long getWidth()
    {
        assert BaseGeomProject.nick(isValid());

        return mWidth;
    }

    public void setWidth(final long width)
    {
        assert BaseGeomProject.nick(isValid());

        // No check is made on the new value here, so the caller must keep the width non-negative;
        // the assertion only examines the old state.
        mWidth = width;
    }

    public long getHeight()
    {
        assert BaseGeomProject.nick(isValid());

        return mHeight;
    }

    public void setHeight(final long height)
    {
        assert BaseGeomProject.nick(isValid());

        mHeight = height;
    }

    public long getX2()
    {
        return mX + mWidth;
    }

    public void setX2(final long value)
    {
        assert BaseGeomProject.nick(value >= mX);
        // The width is recomputed from the current x, so the left edge stays fixed.
        mWidth = value - mX;
    }

    public long getY2()
    {
        return mY + mHeight;
    }

    public void setY2(final long value)
    {
        assert BaseGeomProject.nick(value >= mY);
        mHeight = value - mY;
    }

    public long getPosition(final Orientation orientation)
    {
        // Any non-horizontal orientation selects the vertical position.
        return orientation.isHorizontal() ? mX : mY;
    }

    public long getLength(final Orientation orientation)
    {
        return orientation.isHorizontal() ? mWidth : mHeight;
    }

    @Override
    public LongPoint getPosition()
    {
        return new LongPoint(mX, mY);
    }

    @Override
    public void translate(final long dx, final long dy)
    {
        mX += dx;
        mY += dy;
    }

    public void grow(final long dWidth, final long dHeight)
    {
        // The origin stays fixed and only the size changes; negative deltas are not checked
        // against the non-negative size rule.
        mWidth += dWidth;
        mHeight += dHeight;
    }

    @Override
    public void translate(final Point point)
    {
        // The argument is cast to IntegerPoint, so a Point of any other kind throws
        // ClassCastException.
        translate((IntegerPoint) point);
    }

    public void translate(final IntegerPoint point)
    {
        mX += point.getLongX();
        mY += point.getLongY();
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
        return getX2();
    }

    @Override
    public long getLongY2()
    {
        return getY2();
    }

    @Override
    public int getIntX()
    {
        // The narrowing casts keep only the low 32 bits, so a value out of int range changes
        // silently when assertions are off.
        assert BaseGeomProject.nick(mX >= Integer.MIN_VALUE && mX <= Integer.MAX_VALUE);

        return (int) mX;
    }

    @Override
    public int getIntY()
    {
        assert BaseGeomProject.nick(mY >= Integer.MIN_VALUE && mY <= Integer.MAX_VALUE);

        return (int) mY;
    }

    @Override
    public int getIntWidth()
    {
        assert BaseGeomProject.nick(mWidth >= Integer.MIN_VALUE && mWidth <= Integer.MAX_VALUE);

        return (int) mWidth;
    }

    @Override
    public int getIntHeight()
    {
        assert BaseGeomProject.nick(mHeight >= Integer.MIN_VALUE && mHeight <= Integer.MAX_VALUE);

        return (int) mHeight;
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

    @Override
    public void expand(final int value)
    {
        // Widens the int and uses the long overload, so the size arithmetic happens in 64 bits.
        expand((long) value);
    }

    public void expand(final long value)
    {
        // Each side moves outward by value, so each dimension grows by twice value. Example: (10,
        // 10, 5, 5) expanded by 2 becomes (8, 8, 9, 9); a negative value shrinks the rectangle
        // instead.
        mX -= value;
        mY -= value;
        mWidth += value * 2;
        mHeight += value * 2;
    }

    public void expand(final long dx, final long dy)
    {
        // The horizontal and vertical margins are applied separately: dx on the left and right
        // sides, dy on the top and bottom.
        mX -= dx;
        mY -= dy;
        mWidth += dx * 2;
        mHeight += dy * 2;
    }

    public void shrink(final long value)
    {
        // Opposite of expand(long). A value greater than half the width or height leaves that
        // dimension negative.
        mX += value;
        mY += value;
        mWidth -= value * 2;
        mHeight -= value * 2;
    }

    public long getCenterX()
    {
        // Integer halving rounds toward zero, so x = 0 with width = 5 gives a center of 2.
        return mX + mWidth / 2;
    }

    public long getCenterY()
    {
        return mY + mHeight / 2;
    }

    @Override
    public DoubleRectangle asDoubleRectangle()
    {
        return new DoubleRectangle(mX, mY, mWidth, mHeight);
    }

    @Override
    public LongRectangle expandToLongRectangle()
    {
        return this;
    }

    @Override
    public LongRectangle shrinkToLongRectangle()
    {
        return this;
    }

    @Override
    public boolean containsPoint(final double x, final double y)
    {
        // The double coordinates go to DoubleRectangle's test, so a fractional point such as 9.5
        // is compared without truncation.
        return DoubleRectangle.containsPoint(mX, mY, mWidth, mHeight, x, y);
    }

    public boolean containsPoint(final long x, final long y)
    {
        assert BaseGeomProject.nick(isValid());

        return containsPoint(mX, mY, mWidth, mHeight, x, y);
    }

    @Override
    public boolean containsPoint(final Point point)
    {
        assert BaseGeomProject.nick(isValid());

        return DoubleRectangle.containsPoint(mX, mY, mWidth, mHeight, point.getDoubleX(), point.getDoubleY());
    }

    public boolean containsPoint(final LongPoint point)
    {
        return containsPoint(mX, mY, mWidth, mHeight, point.getX(), point.getY());
    }

    @Override
    public boolean containsRange(final Orientation orientation, final double p1, final double p2)
    {
        // The endpoints may come in either order. Both rectangle edges count as inside here,
        // unlike containsPoint, so a range ending exactly at x + width is contained.
        final double pmin = Math.min(p1, p2);
        final double pmax = Math.max(p1, p2);
        if (orientation.isHorizontal())
            return pmin >= mX && pmax <= mX + mWidth;
        else
            return pmin >= mY && pmax <= mY + mHeight;
    }

    public boolean contains(final long x, final long y, final long width, final long height)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);

        // An empty inner rectangle is never reported as contained. The edges are compared
        // inclusively, so a rectangle contains an identical copy of itself.
        if (width == 0 || height == 0)
            return false;

        final boolean containsX = x >= mX && x + width <= mX + mWidth;
        final boolean containsY = y >= mY && y + height <= mY + mHeight;
        return containsX && containsY;
    }

    @Override
    public boolean contains(final Rectangle r)
    {
        // A general Rectangle is handled by converting this rectangle to a DoubleRectangle and
        // delegating.
        return asDoubleRectangle().contains(r);
    }

    public boolean contains(final LongRectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());

        return contains(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    public boolean intersects(final long x, final long y, final long width, final long height)
    {
        assert BaseGeomProject.nick(isValid());

        return intersects(mX, mY, mWidth, mHeight, x, y, width, height);
    }

    public boolean intersects(final Rectangle rectangle)
    {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());

        return DoubleRectangle.intersects(mX, mY, mWidth, mHeight, rectangle.getDoubleX(), rectangle.getDoubleY(),
            rectangle.getDoubleWidth(), rectangle.getDoubleHeight());
    }

    public boolean intersects(final LongRectangle rectangle)
    {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());

        return intersects(mX, mY, mWidth, mHeight, rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    public void setToIntersection(final long x, final long y, final long width, final long height)
    {
        assert BaseGeomProject.nick(width >= 0 && height >= 0);
        assert BaseGeomProject.nick(isValid());

        {
            // Each axis is clamped on its own. (0, 0, 10, 10) with (5, 5, 10, 10) gives (5, 5, 5,
            // 5). With (20, 0, 5, 5), newX = 20 and the width is max(0, 10 - 20) = 0, leaving an
            // empty rectangle positioned at the other rectangle's start.
            final long newX = Math.max(mX, x);
            final long newWidth = Math.max(0L, (Math.min(mX + mWidth, x + width) - newX));
            mX = newX;
            mWidth = newWidth;
        }

        {
            final long newY = Math.max(mY, y);
            final long newHeight = Math.max(0L, (Math.min(mY + mHeight, y + height) - newY));
            mY = newY;
            mHeight = newHeight;
        }

        assert BaseGeomProject.nick(isValid());
    }

    @Override
    public void setToIntersection(final Rectangle rectangle)
    {
        // The cast means any Rectangle that is not a LongRectangle throws ClassCastException.
        setToIntersection((LongRectangle) rectangle);
    }

    public void setToIntersection(final LongRectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rectangle.isValid());

        setToIntersection(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    public LongRectangle getIntersection(final long x, final long y, final long width, final long height)
    {
        // The work is done on a copy, so this rectangle is left unchanged.
        final LongRectangle result = new LongRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(x, y, width, height);
        return result;
    }

    @Override
    public LongRectangle getIntersection(final Rectangle rectangle)
    {
        final LongRectangle result = new LongRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(rectangle);
        return result;
    }

    public LongRectangle getIntersection(final LongRectangle rectangle)
    {
        final LongRectangle result = new LongRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(rectangle);
        return result;
    }

    public void setToUnion(final long x, final long y, final long width, final long height)
    {
        assert BaseGeomProject.nick(width >= 0);
        assert BaseGeomProject.nick(height >= 0);
        assert BaseGeomProject.nick(isValid());

        // An empty argument leaves this rectangle unchanged. If this rectangle is empty, the
        // argument replaces it entirely, so the old position is not included in the union.
        if (width == 0 || height == 0)
            return;

        if (mWidth == 0 || mHeight == 0)
        {
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
            return;
        }

        {
            // The minimum of the starts and the maximum of the ends span both rectangles: (0, 0,
            // 10, 10) with (5, 5, 10, 10) gives (0, 0, 15, 15).
            final long newX = Math.min(mX, x);
            final long newWidth = Math.max(mX + mWidth, x + width) - newX;
            mX = newX;
            mWidth = newWidth;
        }

        {
            final long newY = Math.min(mY, y);
            final long newHeight = Math.max(mY + mHeight, y + height) - newY;
            mY = newY;
            mHeight = newHeight;
        }

        assert BaseGeomProject.nick(isValid());
    }

    @Override
    public void setToUnion(final Rectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        assert BaseGeomProject.nick(isValid());

        // The same cast applies here: a non-Long Rectangle throws ClassCastException.
        setToUnion((LongRectangle) rectangle);
    }

    public void setToUnion(final LongRectangle rectangle)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(rectangle.isValid());
        assert BaseGeomProject.nick(isValid());

        setToUnion(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
    }

    public LongRectangle getUnion(final long x, final long y, final long width, final long height)
    {
        final LongRectangle result = new LongRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(x, y, width, height);
        return result;
    }

    @Override
    public LongRectangle getUnion(final Rectangle rectangle)
    {
        final LongRectangle result = new LongRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(rectangle);
        return result;
    }

    public LongRectangle getUnion(final LongRectangle rectangle)
    {
        final LongRectangle result = new LongRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(rectangle);
        return result;
    }

    public LongSize getSize()
    {
        return new LongSize(mWidth, mHeight);
    }

    public IntRectangle toIntRectangle()
    {
        // Unlike asIntRectangle, these casts carry no range assertions; out-of-range values keep
        // only their low 32 bits.
        final int x = (int) mX;
        final int y = (int) mY;
        final int width = (int) mWidth;
        final int height = (int) mHeight;

        return new IntRectangle(x, y, width, height);
    }

    @Override
    public boolean isValid()
    {
        // The result is always true; the width and height rule is enforced only when assertions
        // are enabled.
        assert BaseGeomProject.nick(mWidth >= 0);
        assert BaseGeomProject.nick(mHeight >= 0);

        return true;
    }

    /**
     * @return Description - not intended for end-user consumption!
     */
    @Override
    public String toString()
    {
        return "LongRectangle[x=" + mX + ",y=" + mY + ",width=" + mWidth + ",height=" + mHeight + "]";
    }

    public LongRectangle divide(final int d)
    {
        // Each value is truncated toward zero: (7, -7, 5, 3) divided by 2 gives (3, -3, 2, 1). A d
        // of 0 throws ArithmeticException.
        return new LongRectangle(mX / d, mY / d, mWidth / d, mHeight / d);
    }

    public LongRectangle multiply(final int d)
    {
        // A negative d produces a negative width and height, which the constructor's assertions
        // reject; overflow wraps silently.
        return new LongRectangle(mX * d, mY * d, mWidth * d, mHeight * d);
    }

    public LongPoint getPointForCornerEdgeOrCenter(final CornerEdgeOrCenter c)
    {
        // A null c throws NullPointerException at the switch; the default branch covers any
        // constant not listed.
        switch (c)
        {
            case LEFT:
                // The midpoints of the edges and the center use integer halving, so for (0, 0, 5,
                // 5) LEFT gives (0, 2) and CENTER gives (2, 2).
                return new LongPoint(getX(), getY() + getHeight() / 2);
            case RIGHT:
                return new LongPoint(getX2(), getY() + getHeight() / 2);
            case TOP:
                return new LongPoint(getX() + getWidth() / 2, getY());
            case BOTTOM:
                return new LongPoint(getX() + getWidth() / 2, getY2());
            case TOP_LEFT:
                return new LongPoint(getX(), getY());
            case TOP_RIGHT:
                return new LongPoint(getX2(), getY());
            case BOTTOM_LEFT:
                return new LongPoint(getX(), getY2());
            case BOTTOM_RIGHT:
                return new LongPoint(getX2(), getY2());
            case CENTER:
                return new LongPoint(getX() + getWidth() / 2, getY() + getHeight() / 2);
            default:
                throw new InvalidParameterException();
        }
    }
}
