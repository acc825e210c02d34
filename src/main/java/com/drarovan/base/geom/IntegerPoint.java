/*
 * Point base whose coordinates are whole numbers, read as long values.
 */
package com.drarovan.base.geom;

public abstract class IntegerPoint extends Point
{
    public abstract long getLongX();

    public abstract long getLongY();
}
