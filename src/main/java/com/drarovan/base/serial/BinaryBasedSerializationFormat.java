/*
 * Abstract base shared by binary serialization formats; it adds no members.
 */
package com.drarovan.base.serial;

public abstract class BinaryBasedSerializationFormat extends SerializationFormat {

    public BinaryBasedSerializationFormat() {
    }

}
