/*
 * Models an axis-aligned rectangle with a float origin and a width and height the assertions
 * expect to be non-negative. Static containsPoint and intersects hold the raw arithmetic, and the
 * instance overloads pass their own fields into them. setToIntersection and setToUnion change this
 * object in place, while each getIntersection and getUnion first copies the fields into a new
 * instance and then runs the in-place form on that copy. Overloads taking the general Rectangle or
 * Point type cast to the float classes, so they only accept float instances. Conversion to long
 * rectangles rounds outward or inward depending on the method.
 */
package com.drarovan.base.geom;

import static com.drarovan.projects.BaseGeomProject.nick;

public class FloatRectangle extends Rectangle implements Cloneable
{

  /**
   * Half-open test: the left and top edges are inside, the right and bottom edges are not; with
   * x=0 and width=10, pointX=0 is inside and pointX=10 is outside.
   */
  public static boolean containsPoint(final float x, final float y, final float width, final float height,
      final float pointX, final float pointY)
  {
    assert nick(width >= 0);
    assert nick(height >= 0);

    // A zero-sized rectangle contains no point, not even its own origin.
    if (width == 0 || height == 0)
    {
      return false;
    }

    return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
  }

  /**
   * Each early return rules out one side on which the rectangles are apart; reaching the end means
   * they overlap on both axes.
   */
  public static boolean intersects(final float x, final float y, final float width, final float height, final float x2,
      final float y2, final float width2, final float height2)
  {
    assert nick(width >= 0);
    assert nick(height >= 0);
    assert nick(width2 >= 0);
    assert nick(height2 >= 0);

    if (width == 0 || height == 0 || width2 == 0 || height2 == 0)
    {
      return false;
    }

    final float right2 = x2 + width2;
    // Touching edges do not count as overlap: x=5 against x2=0, width2=5 gives right2=5, and 5 >=
    // 5 returns false.
    if (x >= right2)
    {
      return false;
    }

    final float right = x + width;
    if (x2 >= right)
    {
      return false;
    }

    final float bottom2 = y2 + height2;
    if (y >= bottom2)
    {
      return false;
    }

    final float bottom = y + height;
    if (y2 >= bottom)
    {
      return false;
    }

    return true;
  }

  private float mX;
  private float mY;
  private float mWidth;
  private float mHeight;

  public FloatRectangle(final float x, final float y, final float width, final float height)
  {
    assert nick(width >= 0);
    assert nick(height >= 0);

    mX = x;
    mY = y;
    mWidth = width;
    mHeight = height;

    assert nick(isValid());
  }

  @Override
  public FloatRectangle clone()
  {
    return new FloatRectangle(mX, mY, mWidth, mHeight);
  }

  @Override
  public boolean isEmpty()
  {
    assert nick(isValid());
    return mWidth == 0 || mHeight == 0;
  }

  public float getX()
  {
    assert nick(isValid());
    return mX;
  }

  public void setX(final float value)
  {
    assert nick(isValid());
    mX = value;
  }

  public float getY()
  {
    assert nick(isValid());
    return mY;
  }

  public void setY(final float value)
  {
    assert nick(isValid());
    mY = value;
  }

  public float getWidth()
  {
    assert nick(isValid());
    return mWidth;
  }

  public void setWidth(final float width)
  {
    assert nick(isValid());
    mWidth = width;
  }

  public float getHeight()
  {
    assert nick(isValid());
    return mHeight;
  }

  public void setHeight(final float height)
  {
    assert nick(isValid());
    mHeight = height;
  }

  public float getPosition(Orientation orientation)
  {
    return orientation.isHorizontal() ? mX : mY;
  }

  public float getLength(Orientation orientation)
  {
    return orientation.isHorizontal() ? mWidth : mHeight;
  }

  @Override
  public FloatPoint getPosition()
  {
    return new FloatPoint(mX, mY);
  }

  /**
   * The long offsets are converted to float before adding, so very large values lose precision.
   */
  @Override
  public void translate(final long dx, final long dy)
  {
    mX += dx;
    mY += dy;
  }

  public void translate(final float dx, final float dy)
  {
    mX += dx;
    mY += dy;
  }

  @Override
  public void translate(final Point point)
  {
    // Throws ClassCastException when given a point that is not a FloatPoint.
    translate((FloatPoint) point);
  }

  public void translate(final FloatPoint point)
  {
    mX += point.mX;
    mY += point.mY;
  }

  @Override
  public double getDoubleHeight()
  {
    assert nick(isValid());
    return mHeight;
  }

  @Override
  public double getDoubleWidth()
  {
    assert nick(isValid());
    return mWidth;
  }

  @Override
  public double getDoubleX()
  {
    assert nick(isValid());
    return mX;
  }

  @Override
  public double getDoubleX2()
  {
    assert nick(isValid());
    return mX + mWidth;
  }

  @Override
  public double getDoubleY()
  {
    assert nick(isValid());
    return mY;
  }

  @Override
  public double getDoubleY2()
  {
    assert nick(isValid());
    return mY + mHeight;
  }

  public float getFloatHeight()
  {
    assert nick(isValid());
    return mHeight;
  }

  public float getFloatWidth()
  {
    assert nick(isValid());
    return mWidth;
  }

  public float getFloatX()
  {
    assert nick(isValid());
    return mX;
  }

  /**
   * Right edge, computed in float arithmetic as x plus width.
   */
  public float getFloatX2()
  {
    assert nick(isValid());
    return mX + mWidth;
  }

  public float getFloatY()
  {
    assert nick(isValid());
    return mY;
  }

  public float getFloatY2()
  {
    assert nick(isValid());
    return mY + mHeight;
  }

  /**
   * Grows the rectangle by value on every side: expand(1) on (0,0,4,4) gives (-1,-1,6,6);
   * shrink(value) undoes it.
   */
  public void expand(final float value)
  {
    mX -= value;
    mY -= value;
    mWidth += value * 2;
    mHeight += value * 2;
  }

  public void shrink(final float value)
  {
    mX += value;
    mY += value;
    mWidth -= value * 2;
    mHeight -= value * 2;
  }

  public boolean containsPoint(final float x, final float y)
  {
    assert nick(isValid());
    return containsPoint(mX, mY, mWidth, mHeight, x, y);
  }

  /**
   * Widens the float fields to double and delegates to DoubleRectangle's static test.
   */
  @Override
  public boolean containsPoint(final double x, final double y)
  {
    return DoubleRectangle.containsPoint(mX, mY, mWidth, mHeight, x, y);
  }

  @Override
  public boolean contains(final Rectangle r)
  {
    return contains((float) r.getDoubleX(), (float) r.getDoubleY(), (float) r.getDoubleWidth(),
        (float) r.getDoubleHeight());
  }

  @Override
  public boolean containsPoint(final Point point)
  {
    assert nick(isValid());
    return DoubleRectangle.containsPoint(mX, mY, mWidth, mHeight, point.getDoubleX(), point.getDoubleY());
  }

  public boolean containsPoint(final FloatPoint point)
  {
    return containsPoint(mX, mY, mWidth, mHeight, point.getX(), point.getY());
  }

  @Override
  public boolean containsRange(Orientation orientation, double p1, double p2)
  {
    double pmin = Math.min(p1, p2);
    double pmax = Math.max(p1, p2);
    if(orientation.isHorizontal())
      return pmin >= mX && pmax <= mX + mWidth;
    else
      return pmin >= mY && pmax <= mY + mHeight;
  }

  public boolean contains(final float x, final float y, final float width, final float height)
  {
    assert nick(width >= 0);
    assert nick(height >= 0);

    // An empty rectangle is never reported as contained.
    if (width == 0 || height == 0)
    {
      return false;
    }

    // Inclusive comparisons on both edges, so a rectangle contains an exact copy of itself.
    final boolean containsX = x >= mX && x + width <= mX + mWidth;
    final boolean containsY = y >= mY && y + height <= mY + mHeight;

    return containsX && containsY;
  }

  public boolean contains(final FloatRectangle rectangle)
  {
    assert nick(rectangle != null);
    assert nick(rectangle.isValid());

    return contains(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
  }

  public boolean intersects(final float x, final float y, final float width, final float height)
  {
    assert nick(isValid());
    return intersects(mX, mY, mWidth, mHeight, x, y, width, height);
  }

  public boolean intersects(final Rectangle rectangle)
  {
    assert nick(isValid());
    assert nick(rectangle != null);
    assert nick(rectangle.isValid());

    return intersects((FloatRectangle) rectangle);
  }

  public boolean intersects(final FloatRectangle rectangle)
  {
    assert nick(isValid());
    assert nick(rectangle != null);
    assert nick(rectangle.isValid());

    return intersects(mX, mY, mWidth, mHeight, rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
  }

  /**
   * Clips this rectangle to the given one, one axis at a time; each axis's new values depend only
   * on that axis's old fields, so writing mX before computing Y is harmless.
   */
  public void setToIntersection(final float x, final float y, final float width, final float height)
  {
    assert nick(width >= 0 && height >= 0);
    assert nick(isValid());

    final float newX = Math.max(mX, x);
    // Disjoint inputs yield a zero width instead of a negative one: mX=0, mWidth=2 against x=5
    // gives newX=5 and min(2, ...) - 5 = -3, clamped to 0.
    final float newWidth = Math.max(0, Math.min(mX + mWidth, x + width) - newX);

    mX = newX;
    mWidth = newWidth;

    final float newY = Math.max(mY, y);
    final float newHeight = Math.max(0, Math.min(mY + mHeight, y + height) - newY);

    mY = newY;
    mHeight = newHeight;

    assert nick(isValid());
  }

  @Override
  public void setToIntersection(final Rectangle rectangle)
  {
    setToIntersection((FloatRectangle) rectangle);
  }

  public void setToIntersection(final FloatRectangle rectangle)
  {
    assert nick(rectangle != null);
    assert nick(isValid());
    assert nick(rectangle.isValid());

    setToIntersection(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
  }

  /**
   * Returns a new rectangle and leaves this one unchanged.
   */
  public FloatRectangle getIntersection(final float x, final float y, final float width, final float height)
  {
    final FloatRectangle result = new FloatRectangle(mX, mY, mWidth, mHeight);
    result.setToIntersection(x, y, width, height);
    return result;
  }

  @Override
  public FloatRectangle getIntersection(final Rectangle rectangle)
  {
    final FloatRectangle result = new FloatRectangle(mX, mY, mWidth, mHeight);
    result.setToIntersection(rectangle);
    return result;
  }

  public FloatRectangle getIntersection(final FloatRectangle rectangle)
  {
    final FloatRectangle result = new FloatRectangle(mX, mY, mWidth, mHeight);
    result.setToIntersection(rectangle);
    return result;
  }

  /**
   * Grows this rectangle to the bounding box of itself and the argument, which also covers any gap
   * between them.
   */
  public void setToUnion(final float x, final float y, final float width, final float height)
  {
    assert nick(width >= 0);
    assert nick(height >= 0);
    assert nick(isValid());

    // An empty argument adds nothing, so this rectangle stays as it is.
    if (width == 0 || height == 0)
    {
      return;
    }
    // If this rectangle is empty, its old origin is dropped rather than stretched toward, and the
    // argument is taken as-is.
    if (mWidth == 0 || mHeight == 0)
    {
      mX = x;
      mY = y;
      mWidth = width;
      mHeight = height;
      return;
    }

    // Example: (0,0,2,2) joined with (5,5,1,1) gives newX=0 and newWidth=max(2,6)-0=6.
    final float newX = Math.min(mX, x);
    final float newWidth = Math.max(mX + mWidth, x + width) - newX;

    mX = newX;
    mWidth = newWidth;

    final float newY = Math.min(mY, y);
    final float newHeight = Math.max(mY + mHeight, y + height) - newY;

    mY = newY;
    mHeight = newHeight;

    assert nick(isValid());
  }

  @Override
  public void setToUnion(final Rectangle rectangle)
  {
    setToUnion((FloatRectangle) rectangle);
  }

  public void setToUnion(final FloatRectangle rectangle)
  {
    assert nick(rectangle != null);
    assert nick(rectangle.isValid());
    assert nick(isValid());

    setToUnion(rectangle.mX, rectangle.mY, rectangle.mWidth, rectangle.mHeight);
  }

  public FloatRectangle getUnion(final float x, final float y, final float width, final float height)
  {
    final FloatRectangle result = new FloatRectangle(mX, mY, mWidth, mHeight);
    result.setToUnion(x, y, width, height);
    return result;
  }

  @Override
  public FloatRectangle getUnion(final Rectangle rectangle)
  {
    final FloatRectangle result = new FloatRectangle(mX, mY, mWidth, mHeight);
    result.setToUnion(rectangle);
    return result;
  }

  public FloatRectangle getUnion(final FloatRectangle rectangle)
  {
    final FloatRectangle result = new FloatRectangle(mX, mY, mWidth, mHeight);
    result.setToUnion(rectangle);
    return result;
  }

  @Override
  public DoubleRectangle asDoubleRectangle()
  {
    return new DoubleRectangle(mX, mY, mWidth, mHeight);
  }

  @Override
  public LongRectangle expandToLongRectangle()
  {
    // Rounds outward so the result covers every point of this rectangle: mX=1.5 with mWidth=2
    // gives x=1, x2=ceil(3.5)=4, width 3.
    final long x = (long) Math.floor(mX);
    final long y = (long) Math.floor(mY);
    final long x2 = (long) Math.ceil(mX + mWidth);
    final long y2 = (long) Math.ceil(mY + mHeight);
    return new LongRectangle(x, y, x2 - x, y2 - y);
  }

  @Override
  public LongRectangle shrinkToLongRectangle()
  {
    // Rounds inward so the result lies inside this rectangle: mX=1.5 with mWidth=2 gives x=2,
    // x2=floor(3.5)=3, width 1.
    final long x = (long) Math.ceil(mX);
    final long y = (long) Math.ceil(mY);
    final long x2 = (long) Math.floor(mX + mWidth);
    final long y2 = (long) Math.floor(mY + mHeight);
    // A rectangle narrower than one whole unit can give x2 < x, for example mX=1.2, mWidth=0.5
    // gives x=2, x2=1, so the size is clamped to 0.
    final long width = Math.max(0, x2 - x);
    final long height = Math.max(0, y2 - y);
    return new LongRectangle(x, y, width, height);
  }

  @Override
  public boolean isValid()
  {
    assert nick(mWidth >= 0);
    assert nick(mHeight >= 0);
    return true;
  }

  public String toString()
  {
    return "FloatRectangle[x=" + mX + ",y=" + mY + ",width=" + mWidth + ",height=" + mHeight + "]";
  }
}
