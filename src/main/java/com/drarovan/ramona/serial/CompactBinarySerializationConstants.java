/*
 * These int markers are written where a class ID would otherwise appear, so real class IDs must
 * avoid them.
 */
package com.drarovan.ramona.serial;

final class CompactBinarySerializationConstants {

    public static final int
    NULL_OBJECT = 0,
    OBJECT_REFERENCE = 1,
    EXTERNAL_OBJECT_REFERENCE = 2,
    END_OF_LIST = 3,
    CLASS_NAME = 4,
    RELATIVE_REFERENCE = 5,
    UNICODE_ENCODING = 0x80;
}
