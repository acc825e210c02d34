/*
 * Groups the real-valued numeric kinds; FloatValue extends it.
 */
package com.drarovan.base.values;

public interface RealValue<T extends Number> extends NumericValue<T>
{
}
