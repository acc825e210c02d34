/*
 * Value holding a Long, placed under the integer value types.
 */
package com.drarovan.base.values;

public interface Int64Value extends IntegerValue<Long>
{
}
