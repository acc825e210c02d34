/*
 * Value holding a byte array; declares no members of its own.
 */
package com.drarovan.base.values;

public interface ByteArrayValue extends Value<byte[]> {
}
