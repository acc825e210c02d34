/*
 * Value holding an Integer, placed under the integer value types.
 */
package com.drarovan.base.values;

public interface Int32Value extends IntegerValue<Integer>
{
}
