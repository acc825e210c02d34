/*
 * Abstract base exposing a width and height as doubles.
 */
package com.drarovan.base.geom;

public abstract class Size
{
    public abstract double getDoubleWidth();

    public abstract double getDoubleHeight();
}
