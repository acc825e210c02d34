/*
 * Rectangle base for whole-number coordinates. It declares position, extent and far edges as both
 * long and int, conversions to LongRectangle and IntRectangle, and expand by an int amount.
 */
package com.drarovan.base.geom;

public abstract class IntegerRectangle extends Rectangle
{
    public abstract long getLongX();

    public abstract long getLongY();

    public abstract long getLongWidth();

    public abstract long getLongHeight();

    public abstract long getLongX2();

    public abstract long getLongY2();

    public abstract int getIntX();

    public abstract int getIntY();

    public abstract int getIntWidth();

    public abstract int getIntHeight();

    public abstract LongRectangle asLongRectangle();

    public abstract IntRectangle asIntRectangle();

    public abstract void expand(int value);
}
