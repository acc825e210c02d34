/*
 * Markers written as 32-bit values in class-ID and property-ID slots, plus UNICODE_ENCODING, the
 * one-byte prefix of 16-bit strings.
 */
package com.drarovan.base.serial.binary;

interface BinarySerializationConstants
{
    final int NULL_OBJECT = 0;
    final int OBJECT_REFERENCE = 1;
    final int EXTERNAL_OBJECT_REFERENCE = 2;
    final int END_OF_LIST = 3;
    final int CLASS_NAME = 4;
    final int RELATIVE_REFERENCE = 5;

    /**
     * These repeat 0 and 1 from the group above without clashing, because they fill property-ID
     * slots, not class-ID slots.
     */
    final int END_OF_OBJECT = 0;
    final int PROPERTY_NAME = 1;

    final int UNICODE_ENCODING = 128;
}
