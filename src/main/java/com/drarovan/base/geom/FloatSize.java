/*
 * Holds a mutable width and height as floats, exposing them as doubles through the Size base type.
 * The setters assert non-negative values, and equality compares both fields exactly.
 */
package com.drarovan.base.geom;

import static com.drarovan.projects.BaseGeomProject.nick;

public class FloatSize extends Size
{

  /**
   * Both dimensions are the largest finite float value.
   */
  public static FloatSize max()
  {
    return new FloatSize(Float.MAX_VALUE, Float.MAX_VALUE);
  }

  private float mWidth;
  private float mHeight;

  public FloatSize(float width, float height)
  {
    mWidth = width;
    mHeight = height;
  }

  /**
   * Width and height start at the Java default of zero.
   */
  public FloatSize()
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

  public float getWidth()
  {
    return mWidth;
  }

  public void setWidth(float width)
  {
    assert nick(width >= 0);
    mWidth = width;
  }

  public float getHeight()
  {
    return mHeight;
  }

  public void setHeight(float height)
  {
    assert nick(height >= 0);
    mHeight = height;
  }

  @Override
  public boolean equals(Object obj)
  {
    // Float == comparison means NaN fields are never equal and 0.0 equals -0.0.
    if (obj == null || !(obj instanceof FloatSize))
    {
      return false;
    }
    final FloatSize other = (FloatSize) obj;
    return mWidth == other.mWidth && mHeight == other.mHeight;
  }

  /**
   * Chosen at compile time when the argument's static type is FloatSize; unlike equals(Object), it
   * expects a non-null argument.
   */
  public boolean equals(FloatSize other)
  {
    assert nick(other != null);
    return mWidth == other.mWidth && mHeight == other.mHeight;
  }

  @Override
  public String toString()
  {
    return "FloatSize[width=" + mWidth + ",height=" + mHeight + "]";
  }
}
