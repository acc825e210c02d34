/*
 * Holds an axis-aligned rectangle as a double-precision corner (mX, mY) plus a non-negative width
 * and height, and answers containment, overlap, distance, intersection and union questions about
 * it. The static containsPoint and intersects do the raw arithmetic on loose coordinates. The
 * instance overloads pass in this rectangle's fields plus values read from a Rectangle, Point or
 * DoubleRectangle. Each setTo... method changes this object in place, while the matching get...
 * method copies this rectangle first and changes the copy. A zero width or height counts as empty,
 * so such a rectangle contains no point and overlaps nothing.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

/**
 * A rectangle is a rectangular shape, with a specified width and height,
 * located with its upper-left corner at a position.
 *
 * It is a maximally compact representation of such a shape and has no support
 * for interior holes or self-intersecting borders etc.
 *
 * A rectangle of width or height zero does not contain any point (empty).
 *
 * Coordinates and dimensions are stored as double values.
 */

public class DoubleRectangle extends Rectangle implements Cloneable {

    /**
     * Tests whether (x0, y0) lies in the half-open box [x, x+width) × [y, y+height): the left and
     * top edges are inside, the right and bottom edges are not. For a box at 0,0 of size 10×5, the
     * point (10, 2) is outside while (0, 4.9) is inside. A zero width or height returns false
     * before any comparison.
     */
    static public boolean containsPoint(double x, double y, double width, double height, double x0,
                                        double y0) {
        assert BaseGeomProject.nick(width >= 0.0);
        assert BaseGeomProject.nick(height >= 0.0);
        if (width == 0.0 || height == 0.0) {
            return false;
        }
        return x0 >= x && x0 < x + width && y0 >= y && y0 < y + height;
    }

    /**
     * Tests overlap of two boxes on half-open ranges, so boxes that only touch along an edge do
     * not intersect: x=0, width=10 against x0=10 gives x0 >= x2 and returns false. A zero side on
     * either box also yields false.
     */
    static public boolean intersects(double x, double y, double width, double height, double x0,
                                     double y0, double width0, double height0) {
        assert BaseGeomProject.nick(width >= 0.0);
        assert BaseGeomProject.nick(height >= 0.0);
        assert BaseGeomProject.nick(width0 >= 0.0);
        assert BaseGeomProject.nick(height0 >= 0.0);
        if (width == 0.0 || height == 0.0 || width0 == 0.0 || height0 == 0.0) {
            return false;
        }

        // compare the boundaries of each axis separately

        final double x2 = x + width;
        final double x20 = x0 + width0;
        final double y2 = y + height;
        final double y20 = y0 + height0;

        // The boxes are disjoint on x when one starts at or after the other's right end; the y
        // axis is checked the same way next.
        if (x0 >= x2 || x >= x20) {
            return false;
        }
        if (y0 >= y2 || y >= y20) {
            return false;
        }
        return true;
    }

    /**
     * Builds the rectangle spanned by two opposite corners given in any order: the smaller
     * coordinate on each axis becomes the position and the absolute difference becomes the size.
     * For p1=(5,1) and p2=(2,4) this gives x=2, y=1, width=3, height=3; two equal points give an
     * empty rectangle.
     */
    static public final DoubleRectangle create(Point p1, Point p2) {
        final double x1 = p1.getDoubleX();
        final double x2 = p2.getDoubleX();
        final double x = (x1 < x2) ? x1 : x2;
        final double y1 = p1.getDoubleY();
        final double y2 = p2.getDoubleY();
        final double y = (y1 < y2) ? y1 : y2;
        final double width = Math.abs(x1 - x2);
        final double height = Math.abs(y1 - y2);
        return new DoubleRectangle(x, y, width, height);
    }

    /**
     * Width and height must be non-negative, while the position may be any value, negative
     * included.
     */
    public DoubleRectangle(double x, double y, double width, double height) {
        assert BaseGeomProject.nick(width >= 0.0);
        assert BaseGeomProject.nick(height >= 0.0);
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        assert BaseGeomProject.nick(isValid());
    }

    /**
     * Copies the position and size of any Rectangle through its double accessors, so a rectangle
     * with whole-number coordinates is widened to double.
     */
    public DoubleRectangle(Rectangle source) {
        assert BaseGeomProject.nick(source.getDoubleWidth() >= 0.0);
        assert BaseGeomProject.nick(source.getDoubleHeight() >= 0.0);
        mX = source.getDoubleX();
        mY = source.getDoubleY();
        mWidth = source.getDoubleWidth();
        mHeight = source.getDoubleHeight();
        assert BaseGeomProject.nick(isValid());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#clone()
     */
    @Override
    public DoubleRectangle clone() {
        // Builds a fresh instance through the constructor rather than Object.clone; all four
        // fields are primitives, so the copy and this rectangle change independently.
        return new DoubleRectangle(mX, mY, mWidth, mHeight);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#isEmpty()
     */
    @Override
    public boolean isEmpty() {
        assert BaseGeomProject.nick(isValid());
        // A zero width or height counts as empty, matching the zero checks in containsPoint and
        // intersects.
        return mWidth <= 0.0 || mHeight <= 0.0;
    }

    /**
     * @return Returns the x.
     */
    public double getX() {
        assert BaseGeomProject.nick(isValid());
        return mX;
    }

    /**
     * @param value The x value to set.
     */
    public void setX(double value) {
        // Moving the corner leaves width and height untouched, so the right edge moves with it;
        // setY behaves the same on the vertical axis.
        assert BaseGeomProject.nick(isValid());
        mX = value;
    }

    /**
     * @return Returns the y.
     */
    public double getY() {
        assert BaseGeomProject.nick(isValid());
        return mY;
    }

    /**
     * @param value The y value to set.
     */
    public void setY(double value) {
        assert BaseGeomProject.nick(isValid());
        mY = value;
    }

    /**
     * @return Returns the width.
     */
    public double getWidth() {
        assert BaseGeomProject.nick(isValid());
        return mWidth;
    }

    /**
     * @param width The width to set.
     */
    public void setWidth(double width) {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(width >= 0.0);
        mWidth = width;
    }

    /**
     * @return Returns the height.
     */
    public double getHeight() {
        assert BaseGeomProject.nick(isValid());
        return mHeight;
    }

    /**
     * @param height The height to set.
     */
    public void setHeight(double height) {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(height >= 0.0);
        mHeight = height;
    }

    /**
     * The right edge is not stored; it is computed as x plus width on each call.
     */
    public double getX2() {
        return mX + mWidth;
    }

    /**
     * Moves only the right edge: mX stays and width becomes x2 - mX, so x2 must not lie left of
     * mX. With mX=3, setX2(8) sets the width to 5.
     */
    public void setX2(double x2) {
        assert BaseGeomProject.nick(x2 >= mX);
        mWidth = x2 - mX;
    }

    public double getY2() {
        return mY + mHeight;
    }

    /**
     * Works like setX2 on the vertical axis: mY stays and height becomes y2 - mY.
     */
    public void setY2(double y2) {
        assert BaseGeomProject.nick(y2 >= mY);
        mHeight = y2 - mY;
    }

    @Override
    public DoublePoint getPosition() {
        // Returns a new DoublePoint, so changing the result does not move this rectangle.
        return new DoublePoint(mX, mY);
    }

    /**
     * The orientation picks the axis: horizontal means x and width, any other value means y and
     * height. getPosition2 and getLength make the same choice.
     */
    public double getPosition(Orientation orientation) {
        return orientation.isHorizontal() ? mX : mY;
    }

    public double getPosition2(Orientation orientation) {
        return orientation.isHorizontal() ? mX + mWidth : mY + mHeight;
    }

    public double getLength(Orientation orientation) {
        return orientation.isHorizontal() ? mWidth : mHeight;
    }

    /**
     * Move the rectangle by amount dx and dy.
     */
    @Override
    public void translate(long dx, long dy) {
        // The long deltas are widened to double before adding, and the size is unchanged.
        mX += dx;
        mY += dy;
    }

    public void translate(double dx, double dy) {
        mX += dx;
        mY += dy;
    }

    @Override
    public void translate(Point p) {
        mX += p.getDoubleX();
        mY += p.getDoubleY();
    }

    /**
     * Reads the FloatPoint fields directly, which works because both classes are in the same
     * package; the float values widen to double.
     */
    public void translate(FloatPoint p) {
        mX += p.mX;
        mY += p.mY;
    }

    /**
     * Grow size (each direction) by dwidth and dheight
     */
    public void grow(double dwidth, double dheight) {
        // Adds to the size only, so the corner stays put and the rectangle grows toward its right
        // and bottom. Unlike expand, the result is not clamped at zero.
        mWidth = mWidth + dwidth;
        mHeight = mHeight + dheight;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getDoubleHeight()
     */
    @Override
    public double getDoubleHeight() {
        assert BaseGeomProject.nick(isValid());
        return mHeight;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getDoubleWidth()
     */
    @Override
    public double getDoubleWidth() {
        assert BaseGeomProject.nick(isValid());
        return mWidth;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getDoubleX()
     */
    @Override
    public double getDoubleX() {
        assert BaseGeomProject.nick(isValid());
        return mX;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getDoubleX2()
     */
    @Override
    public double getDoubleX2() {
        // The X2 and Y2 accessors compute the far edge on each call; the other double accessors
        // return the stored fields, the same values as getX and friends.
        assert BaseGeomProject.nick(isValid());
        return mX + mWidth;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getDoubleY()
     */
    @Override
    public double getDoubleY() {
        assert BaseGeomProject.nick(isValid());
        return mY;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getDoubleY2()
     */
    @Override
    public double getDoubleY2() {
        assert BaseGeomProject.nick(isValid());
        return mY + mHeight;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#containsPoint(double, double)
     */
    @Override
    public boolean containsPoint(double x, double y) {
        assert BaseGeomProject.nick(isValid());
        // Delegates to the static half-open test, so a point on the right or bottom edge is
        // outside.
        return containsPoint(mX, mY, mWidth, mHeight, x, y);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.drarovan.base.geom.Rectangle#containsRange(com.drarovan.base.geom.Orientation, double,
     * double)
     */
    @Override
    public boolean containsRange(Orientation orientation, double x, double y) {
        // x and y here are the two ends of a range on one axis, not a point; sorting them lets
        // callers pass the ends in either order. Both ends are inclusive, so with mX=0 and width
        // 10 the range (10, 2) is contained.
        final double min = Math.min(x, y);
        final double max = Math.max(x, y);
        if (orientation.isHorizontal()) {
            return min >= mX && max <= mX + mWidth;
        }
        return min >= mY && max <= mY + mHeight;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#contains(com.drarovan.base.geom.Rectangle)
     */
    @Override
    public boolean contains(Rectangle box) {
        // Reads the other box through its double accessors and reuses the four-value check below.
        return contains(box.getDoubleX(), box.getDoubleY(), box.getDoubleWidth(),
                        box.getDoubleHeight());
    }

    /**
     * True when the given box lies wholly inside this one, with shared edges allowed. For this box
     * at 0,0 of size 10×10, a box at 5,5 of size 5×5 is contained. A box with a zero side is never
     * contained, even when its position is inside.
     */
    public boolean contains(double x, double y, double width, double height) {
        assert BaseGeomProject.nick(width >= 0.0);
        assert BaseGeomProject.nick(height >= 0.0);
        if (width == 0.0 || height == 0.0) {
            return false;
        }
        final boolean containsX = x >= mX && x + width <= mX + mWidth;
        final boolean containsY = y >= mY && y + height <= mY + mHeight;
        return containsX && containsY;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#containsPoint(com.drarovan.base.geom.Point)
     */
    @Override
    public boolean containsPoint(Point p) {
        assert BaseGeomProject.nick(isValid());
        return containsPoint(mX, mY, mWidth, mHeight, p.getDoubleX(), p.getDoubleY());
    }

    public boolean intersects(double x, double y, double width, double height) {
        assert BaseGeomProject.nick(isValid());
        return intersects(mX, mY, mWidth, mHeight, x, y, width, height);
    }

    /**
     * Same overlap test as the static method; the DoubleRectangle overload below reads the other
     * rectangle's fields directly instead of through its accessors.
     */
    public boolean intersects(Rectangle rect) {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rect != null);
        assert BaseGeomProject.nick(rect.isValid());
        return intersects(mX, mY, mWidth, mHeight, rect.getDoubleX(), rect.getDoubleY(),
                          rect.getDoubleWidth(), rect.getDoubleHeight());
    }

    public boolean intersects(DoubleRectangle rect) {
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rect != null);
        assert BaseGeomProject.nick(rect.isValid());
        return intersects(mX, mY, mWidth, mHeight, rect.mX, rect.mY, rect.mWidth, rect.mHeight);
    }

    /**
     * Euclidean distance from the point to the nearest point of the rectangle, zero anywhere
     * inside or on the border. Each axis gives its own gap, and when one gap is zero the other is
     * returned without a square root. For a box at 0,0 of size 10×5 and the point (13, 9), the
     * gaps are 3 and 4 and the result is 5.
     */
    public double distanceFromPoint(double x, double y) {
        final double dX = distanceFromPoint(Orientation.HORIZONTAL, x);
        final double dY = distanceFromPoint(Orientation.VERTICAL, y);
        assert BaseGeomProject.claes(dX >= 0.0); // a rectangle has positive
        assert BaseGeomProject.claes(dY >= 0.0); // distance from point
        if (dX == 0.0 && dY == 0.0) {
            return 0.0;
        } else if (dX == 0.0) {
            return dY;
        } else if (dY == 0.0) {
            return dX;
        }
        return Math.sqrt(dX * dX + dY * dY);
    }

    /**
     * Gap between p and the closed interval [p1, p2] on one axis: zero inside, p1 - p before it
     * and p - p2 after it. Both ends count as inside, unlike containsPoint.
     */
    public double distanceFromPoint(Orientation orientation, double p) {
        final double p1 = getPosition(orientation);
        final double p2 = p1 + getLength(orientation);
        assert BaseGeomProject.claes(p2 >= p1);
        if (p >= p1 && p <= p2) {
            return 0.0;
        } else if (p < p1) {
            return p1 - p;
        }
        assert BaseGeomProject.claes(p > p2);
        return p - p2;
    }

    /**
     * Clips this rectangle to the given box one axis at a time: the start becomes the larger
     * start, and the length becomes the smaller end minus that start, floored at zero. For this
     * box at 0,0 of size 10×10 and a box at 5,8 of size 10×10, the result is 5,8 with size 5×2.
     * Disjoint boxes leave a zero-size rectangle positioned at the larger start, for example x=20
     * when the other box starts at 20.
     */
    public void setToIntersection(double x, double y, double width, double height) {
        assert BaseGeomProject.nick(width >= 0.0 && height >= 0.0);
        assert BaseGeomProject.nick(isValid());
        double newX = Math.max(mX, x);
        // The old right edge is read from mX and mWidth here, before the next lines overwrite
        // them.
        double newWidth = Math.max(0.0, Math.min(mX + mWidth, x + width) - newX);
        mX = newX;
        mWidth = newWidth;
        // The same variables are reused for the y axis: newX holds the new y and newWidth the new
        // height.
        newX = Math.max(mY, y);
        newWidth = Math.max(0.0, Math.min(mY + mHeight, y + height) - newX);
        mY = newX;
        mHeight = newWidth;
        assert BaseGeomProject.nick(isValid());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#setToIntersection(com.drarovan.base.geom.Rectangle)
     */
    @Override
    public void setToIntersection(Rectangle rect) {
        assert BaseGeomProject.nick(rect != null);
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rect.isValid());
        setToIntersection(rect.getDoubleX(), rect.getDoubleY(), rect.getDoubleWidth(),
                          rect.getDoubleHeight());
    }

    public void setToIntersection(DoubleRectangle rect) {
        assert BaseGeomProject.nick(rect != null);
        assert BaseGeomProject.nick(isValid());
        assert BaseGeomProject.nick(rect.isValid());
        setToIntersection(rect.mX, rect.mY, rect.mWidth, rect.mHeight);
    }

    /**
     * Clips a copy, so this rectangle is left unchanged; the two overloads below work the same
     * way.
     */
    public DoubleRectangle getIntersection(double x, double y, double width, double height) {
        final DoubleRectangle result = new DoubleRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(x, y, width, height);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getIntersection(com.drarovan.base.geom.Rectangle)
     */
    @Override
    public DoubleRectangle getIntersection(Rectangle rect) {
        final DoubleRectangle result = new DoubleRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(rect);
        return result;
    }

    public DoubleRectangle getIntersection(DoubleRectangle rect) {
        final DoubleRectangle result = new DoubleRectangle(mX, mY, mWidth, mHeight);
        result.setToIntersection(rect);
        return result;
    }

    /**
     * Grows this rectangle to the smallest box covering both itself and the given box. An empty
     * argument leaves this unchanged, and an empty this is replaced by the argument, so an empty
     * rectangle's position never stretches the result. For this box at 0,0 of size 2×2 and a box
     * at 5,1 of size 1×4, the result is 0,0 with size 6×5.
     */
    public void setToUnion(double x, double y, double width, double height) {
        assert BaseGeomProject.nick(width >= 0.0);
        assert BaseGeomProject.nick(height >= 0.0);
        assert BaseGeomProject.nick(isValid());
        if (width == 0.0 || height == 0.0) {
            return;
        }
        if (mWidth == 0.0 || mHeight == 0.0) {
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
            return;
        }
        double newX = Math.min(mX, x);
        // As in setToIntersection, the old far edge is computed before mX and mWidth are
        // overwritten.
        double newWidth = Math.max(mX + mWidth, x + width) - newX;
        mX = newX;
        mWidth = newWidth;
        newX = Math.min(mY, y);
        newWidth = Math.max(mY + mHeight, y + height) - newX;
        mY = newX;
        mHeight = newWidth;
        assert BaseGeomProject.nick(isValid());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#setToUnion(com.drarovan.base.geom.Rectangle)
     */
    @Override
    public void setToUnion(Rectangle rect) {
        assert BaseGeomProject.nick(rect != null);
        assert BaseGeomProject.nick(rect.isValid());
        assert BaseGeomProject.nick(isValid());
        setToUnion(rect.getDoubleX(), rect.getDoubleY(), rect.getDoubleWidth(),
                   rect.getDoubleHeight());
    }

    public void setToUnion(DoubleRectangle rect) {
        assert BaseGeomProject.nick(rect != null);
        assert BaseGeomProject.nick(rect.isValid());
        assert BaseGeomProject.nick(isValid());
        setToUnion(rect.mX, rect.mY, rect.mWidth, rect.mHeight);
    }

    /**
     * Works on a copy, leaving this rectangle unchanged; the two overloads below work the same
     * way.
     */
    public DoubleRectangle getUnion(double x, double y, double width, double height) {
        final DoubleRectangle result = new DoubleRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(x, y, width, height);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#getUnion(com.drarovan.base.geom.Rectangle)
     */
    @Override
    public DoubleRectangle getUnion(Rectangle rect) {
        final DoubleRectangle result = new DoubleRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(rect);
        return result;
    }

    public DoubleRectangle getUnion(DoubleRectangle rect) {
        final DoubleRectangle result = new DoubleRectangle(mX, mY, mWidth, mHeight);
        result.setToUnion(rect);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#asDoubleRectangle()
     */
    @Override
    public DoubleRectangle asDoubleRectangle() {
        // Returns this object itself, not a copy, so changes made through the result change this
        // rectangle.
        return this;
    }

    /**
     * Expand this rectangle around its center by the specified value.
     *
     * @param value
     */
    public void expand(double value) {
        // Moves the corner out by value and adds value to each side, which keeps the center fixed.
        // A negative value shrinks the rectangle; sizes stop at zero while the corner still moves,
        // so the center can shift then. With x=0 and width 2, expand(-3) gives x=3 and width 0.
        mX -= value;
        mY -= value;
        mWidth = Math.max(0.0, mWidth + (value * 2));
        mHeight = Math.max(0.0, mHeight + (value * 2));

    }

    /**
     * Inverse of expand, i.e. expand with negative values.
     *
     * @param value
     */
    public void shrink(double value) {
        // Moves the corner in by value and takes twice value off each size, clamped at zero. With
        // x=0 and width 10, shrink(2) gives x=2 and width 6.
        mX += value;
        mY += value;
        mWidth = Math.max(0.0, mWidth - (value * 2));
        mHeight = Math.max(0.0, mHeight - (value * 2));
    }

    /**
     * Shrink this rectangle by separate amounts on each side, clamping the size at zero.
     *
     * @param left
     * @param right
     * @param top
     * @param bottom
     */
    public void shrink(double left, double right, double top, double bottom) {
        // Left and top shift the corner and reduce the size, while right and bottom only reduce
        // the size. The corner moves by the full amount even when the size has already reached
        // zero.
        mX += left;
        mY += top;
        mWidth = Math.max(0.0, mWidth - left - right);
        mHeight = Math.max(0.0, mHeight - top - bottom);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#expandToLongRectangle()
     */
    @Override
    public LongRectangle expandToLongRectangle() {
        // Rounds the start down and the end up, giving the smallest whole-number box that covers
        // this one. For x=0.5 and width 2.0, the range 0.5 to 2.5 becomes 0 to 3, with width 3.
        final long x = (long) Math.floor(mX);
        final long y = (long) Math.floor(mY);
        final long x2 = (long) Math.ceil(mX + mWidth);
        final long y2 = (long) Math.ceil(mY + mHeight);
        return new LongRectangle(x, y, x2 - x, y2 - y);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#shrinkToLongRectangle()
     */
    @Override
    public LongRectangle shrinkToLongRectangle() {
        // Rounds the start up and the end down, giving the largest whole-number box inside this
        // one; when no whole number fits, the size is clamped to zero. For y=1.2 and height 1.0,
        // the range 1.2 to 2.2 becomes 2 to 2, with height 0.
        final long x = (long) Math.ceil(mX);
        final long y = (long) Math.ceil(mY);
        final long x2 = (long) Math.floor(mX + mWidth);
        final long y2 = (long) Math.floor(mY + mHeight);
        final long width = Math.max(0, x2 - x);
        final long height = Math.max(0, y2 - y);
        return new LongRectangle(x, y, width, height);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Rectangle#isValid()
     */
    @Override
    public boolean isValid() {
        // The width and height checks live only in the asserts; the method itself returns true in
        // every case.
        assert BaseGeomProject.nick(mWidth >= 0.0);
        assert BaseGeomProject.nick(mHeight >= 0.0);
        return true;
    }

    @Override
    public String toString() {
        return "DoubleRectangle[" + "x=" + mX + ",y=" + mY + ",width=" + mWidth + ",height="
                + mHeight + "]";
    }

    // ---- data -----

    private double mX; // may be negative
    private double mY; // may be negative
    private double mWidth; // >= 0.0
    // note: mWidth == 0.0, mHeight == 0.0 is possible, rectangle indicates point, but is empty
    // rectangle.
    private double mHeight; // >= 0.0

    /**
     * @param factor
     * @return Creates a new DoubleRectangle with position and dimensions times <pre>factor</pre>
     */
    public DoubleRectangle scale(double factor) {
        // Multiplies the position as well as the size, so the rectangle is scaled about the origin
        // rather than about its own corner. With factor 2, a box at 1,1 of size 3×3 becomes 2,2 of
        // size 6×6. The constructor requires non-negative sizes, so the factor must not be
        // negative.
        return new DoubleRectangle(mX * factor, mY * factor, mWidth * factor, mHeight * factor);
    }

    /**
     * @return width * height
     */
    public double getArea() {
        // Goes through the getters, so their validity asserts run first; an empty rectangle has
        // area zero.
        return getWidth() * getHeight();
    }

}
