/*
 * Value of an arbitrary object type T, with no members of its own.
 */
package com.drarovan.base.values;

public interface ObjectValue<T> extends Value<T>
{
}
