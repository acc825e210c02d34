/*
 * Mutable pair of an integer width and height, with equality on both fields; the setters expect
 * non-negative values, while the constructor stores whatever it is given.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

public class IntSize extends IntegerSize
{
    /**
     * Builds a new instance on each call, so a caller may change it without affecting others.
     */
    public static IntSize max()
    {
        return new IntSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public IntSize(int width, int height)
    {
        mWidth = width;
        mHeight = height;
    }

    /**
     * Leaves both dimensions at the int default of zero.
     */
    public IntSize()
    {
    }

    @Override
    public double getDoubleHeight()
    {
        return mHeight;
    }

    @Override
    public double getDoubleWidth()
    {
        return mWidth;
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

    public int getWidth()
    {
        return mWidth;
    }

    public void setWidth(int width)
    {
        assert BaseGeomProject.nick(width >= 0);
        mWidth = width;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public void setHeight(int height)
    {
        assert BaseGeomProject.nick(height >= 0);
        mHeight = height;
    }

    /**
     * instanceof also accepts subclasses of IntSize and rejects null; after that, both fields must
     * match.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof IntSize)) {
            return false;
        }
        IntSize other = (IntSize) obj;
        return mWidth == other.mWidth && mHeight == other.mHeight;
    }

    /**
     * The compiler picks this overload when the argument's static type is IntSize; unlike
     * equals(Object), it expects a non-null argument.
     */
    public boolean equals(IntSize other)
    {
        assert BaseGeomProject.nick(other != null);
        return mWidth == other.mWidth && mHeight == other.mHeight;
    }

    private int mWidth;
    private int mHeight;
}
