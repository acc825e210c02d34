/*
 * Groups the integer-valued numeric kinds; Int32Value and Int64Value extend it.
 */
package com.drarovan.base.values;

public interface IntegerValue<T extends Number> extends NumericValue<T>
{
}
