/*
 * Value holding an array of strings, with no members of its own.
 */
package com.drarovan.base.values;

public interface StringArrayValue extends Value<String[]>
{
}
