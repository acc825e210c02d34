/*
 * Value of a Number type, with bounds from getMinValue and getMaxValue and with reads and writes
 * as int, long, float and double.
 */
package com.drarovan.base.values;

public interface NumericValue<T extends Number> extends Value<T>
{
    T getMinValue();

    T getMaxValue();

    int getIntegerValue();

    long getLongValue();

    float getFloatValue();

    double getDoubleValue();

    void setIntegerValue(final int newValue);

    void setLongValue(final long newValue);

    void setFloatValue(final float newValue);

    void setDoubleValue(final double newValue);
}
