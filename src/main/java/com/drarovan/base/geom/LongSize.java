/*
 * Holds a width and a height as longs and adds accessors keyed by an Orientation, where a
 * horizontal orientation maps "length" to the width and any other to the height. The width and
 * height setters, setLength and incLength assert a non-negative argument, but the constructors
 * store their arguments unchecked. Doubles are produced by widening the longs.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

public class LongSize extends IntegerSize
{
    public static LongSize zero()
    {
        return new LongSize(0, 0);
    }

    public static LongSize max()
    {
        // Both dimensions at the largest long value; adding to either through incLength wraps to a
        // negative number under Java long arithmetic.
        return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    public LongSize(long width, long height)
    {
        mWidth = width;
        mHeight = height;
    }

    /**
     * The length goes along the orientation and the opposite goes across it, e.g. VERTICAL, 5, 3
     * gives width 3 and height 5.
     */
    public LongSize(final Orientation orientation, long length, long opposite)
    {
        mWidth = orientation.isHorizontal() ? length : opposite;
        mHeight = orientation.isVertical() ? length : opposite;
    }

    public LongSize(final IntegerSize size)
    {
        // Copies the long form of the given size's dimensions.
        this(size.getLongWidth(), size.getLongHeight());
    }

    public LongSize()
    {
        // Nothing to do.
    }

    @Override
    public LongSize clone()
    {
        // Returns a new instance with the same dimensions, so changing the copy leaves this one
        // untouched.
        return new LongSize(mWidth, mHeight);
    }

    @Override
    public double getDoubleHeight()
    {
        // Long to double widening loses precision above 2^53.
        return mHeight;
    }

    @Override
    public double getDoubleWidth()
    {
        return mWidth;
    }

    public long getWidth()
    {
        return mWidth;
    }

    public void setWidth(long width)
    {
        // Precondition: a negative width fails the assertion when assertions are enabled; without
        // them it is stored as given.
        assert BaseGeomProject.nick(width >= 0);
        mWidth = width;
    }

    public long getHeight()
    {
        return mHeight;
    }

    public void setHeight(long height)
    {
        assert BaseGeomProject.nick(height >= 0);
        mHeight = height;
    }

    /**
     * Returns the width for a horizontal orientation, otherwise the height.
     */
    public long getLength(final Orientation orientation)
    {
        return orientation.isHorizontal() ? mWidth : mHeight;
    }

    /**
     * Sets the width for a horizontal orientation, otherwise the height.
     */
    public void setLength(Orientation orientation, long length)
    {
        // The non-negative check covers only the new value, not the dimension left unchanged.
        assert BaseGeomProject.claes(length >= 0);
        if (orientation.isHorizontal())
        {
            mWidth = length;
        }
        else
        {
            mHeight = length;
        }
    }

    /**
     * Increases the width for a horizontal orientation, otherwise the height.
     */
    public void incLength(final Orientation orientation, long length)
    {
        // The length is added to the existing value, e.g. HORIZONTAL with width 10 and length 4
        // gives width 14.
        assert BaseGeomProject.claes(length >= 0);
        if (orientation.isHorizontal())
        {
            mWidth += length;
        }
        else
        {
            mHeight += length;
        }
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
    public boolean equals(Object obj)
    {
        // Only another LongSize can be equal, compared field by field; other IntegerSize
        // subclasses with the same dimensions are not.
        if ((obj == null) || !(obj instanceof LongSize))
        {
            return false;
        }
        LongSize other = (LongSize) obj;
        return (mWidth == other.mWidth && mHeight == other.mHeight);
    }

    /**
     * Overload picked at compile time when the argument's static type is LongSize; it asserts the
     * argument is non-null instead of returning false.
     */
    public boolean equals(LongSize size)
    {
        assert BaseGeomProject.nick(size != null);
        return (mWidth == size.mWidth && mHeight == size.mHeight);
    }

    @Override
    public String toString()
    {
        return "LongSize[width=" + mWidth + ",height=" + mHeight + "]";
    }

    private long mWidth;
    private long mHeight;
}
