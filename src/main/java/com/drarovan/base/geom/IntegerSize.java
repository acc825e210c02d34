/*
 * Size base whose width and height are whole numbers, read as long values.
 */
package com.drarovan.base.geom;

public abstract class IntegerSize extends Size
{

    public abstract long getLongWidth();

    public abstract long getLongHeight();

}
