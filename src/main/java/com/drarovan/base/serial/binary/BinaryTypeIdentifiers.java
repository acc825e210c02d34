/*
 * Maps between the one-byte type tags that the binary writer puts before each value and the
 * TypeIdentifier constants. The tags run from 1 to 26 with no gaps, so 0 is never a valid tag. get
 * turns a tag read from a stream into a TypeIdentifier, and getID goes the other way for a smaller
 * set of types.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.TypeIdentifier;

import static com.drarovan.projects.BaseSerialBinaryProject.nick;

/**
 * TypeIDs used when serializing to or deserializing from binary.
 */
final class BinaryTypeIdentifiers
{
    /**
     * BinaryObjectOutput writes these as the first byte of a value. The integer tags also record
     * the width that the narrowing in writeInt16, writeInt32 and writeInt64 picked.
     */
    public static final byte BYTE = 1;
    public static final byte INT16 = 2;
    public static final byte INT32 = 3;
    public static final byte INT64 = 4;
    public static final byte BOOL = 5;
    public static final byte FLOAT = 6;
    public static final byte DOUBLE = 7;
    public static final byte STRING = 8;
    public static final byte OBJECT = 9;
    public static final byte NULL_OBJECT = 10;
    public static final byte OBJECT_REFERENCE = 11;
    public static final byte EXTERNAL_OBJECT_REFERENCE = 12;
    public static final byte BYTE_ARRAY = 13;
    public static final byte INT16_ARRAY = 14;
    public static final byte INT32_ARRAY = 15;
    public static final byte INT64_ARRAY = 16;
    public static final byte BOOL_ARRAY = 17;
    public static final byte OBJECT_LIST = 18;
    /**
     * BIG_INTEGER has a tag here but no case in get, so reading 19 there yields null.
     */
    public static final byte BIG_INTEGER = 19;
    public static final byte STRING_TO_OBJECT_MAP = 20;
    public static final byte UUID = 21;
    public static final byte COLOR = 22;
    public static final byte FLOAT_ARRAY = 23;
    public static final byte DOUBLE_ARRAY = 24;
    public static final byte STRING_ARRAY = 25;
    public static final byte RELATIVE_REFERENCE = 26;

    /**
     * The switch returns, for example, TypeIdentifier.UUID for 21. The values 0 and 19, any value
     * above 26 and any negative byte fall through to null, so callers must treat null as an
     * unknown tag.
     */
    public static TypeIdentifier get(final byte typeID)
    {
        switch (typeID)
        {
        case BYTE:
            return TypeIdentifier.BYTE;
        case INT16:
            return TypeIdentifier.INT16;
        case INT32:
            return TypeIdentifier.INT32;
        case INT64:
            return TypeIdentifier.INT64;
        case BOOL:
            return TypeIdentifier.BOOL;
        case FLOAT:
            return TypeIdentifier.FLOAT;
        case DOUBLE:
            return TypeIdentifier.DOUBLE;
        case STRING:
            return TypeIdentifier.STRING;
        case OBJECT:
            return TypeIdentifier.OBJECT;
        case NULL_OBJECT:
            return TypeIdentifier.NULL_OBJECT;
        case OBJECT_REFERENCE:
            return TypeIdentifier.OBJECT_REFERENCE;
        case EXTERNAL_OBJECT_REFERENCE:
            return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
        case BYTE_ARRAY:
            return TypeIdentifier.BYTE_ARRAY;
        case INT16_ARRAY:
            return TypeIdentifier.INT16_ARRAY;
        case INT32_ARRAY:
            return TypeIdentifier.INT32_ARRAY;
        case INT64_ARRAY:
            return TypeIdentifier.INT64_ARRAY;
        case BOOL_ARRAY:
            return TypeIdentifier.BOOL_ARRAY;
        case OBJECT_LIST:
            return TypeIdentifier.OBJECT_LIST;
        case STRING_TO_OBJECT_MAP:
            return TypeIdentifier.STRING_TO_OBJECT_MAP;
        case UUID:
            return TypeIdentifier.UUID;
        case COLOR:
            return TypeIdentifier.COLOR;
        case FLOAT_ARRAY:
            return TypeIdentifier.FLOAT_ARRAY;
        case DOUBLE_ARRAY:
            return TypeIdentifier.DOUBLE_ARRAY;
        case STRING_ARRAY:
            return TypeIdentifier.STRING_ARRAY;
        case RELATIVE_REFERENCE:
            return TypeIdentifier.RELATIVE_REFERENCE;
        }
        return null;
    }

    /**
     * The if chain returns a tag for BYTE, INT16, INT32, INT64, BOOL, FLOAT, DOUBLE, STRING,
     * OBJECT, NULL_OBJECT, OBJECT_REFERENCE, EXTERNAL_OBJECT_REFERENCE, STRING_TO_OBJECT_MAP and
     * COLOR. Every other type, such as INT32_ARRAY, UUID or OBJECT_LIST, ends in the
     * IllegalStateException. With assertions enabled, null, STRING and RELATIVE_REFERENCE fail
     * before the chain runs.
     */
    public static byte getID(final TypeIdentifier typeIdentifier)
    {
        assert nick(typeIdentifier != null);
        assert nick(typeIdentifier != TypeIdentifier.STRING);
        assert nick(typeIdentifier != TypeIdentifier.RELATIVE_REFERENCE);
        if (typeIdentifier == TypeIdentifier.BYTE)
        {
            return BYTE;
        }
        if (typeIdentifier == TypeIdentifier.INT16)
        {
            return INT16;
        }
        if (typeIdentifier == TypeIdentifier.INT32)
        {
            return INT32;
        }
        if (typeIdentifier == TypeIdentifier.INT64)
        {
            return INT64;
        }
        if (typeIdentifier == TypeIdentifier.BOOL)
        {
            return BOOL;
        }
        if (typeIdentifier == TypeIdentifier.FLOAT)
        {
            return FLOAT;
        }
        if (typeIdentifier == TypeIdentifier.DOUBLE)
        {
            return DOUBLE;
        }
        if (typeIdentifier == TypeIdentifier.STRING)
        {
            return STRING;
        }
        if (typeIdentifier == TypeIdentifier.OBJECT)
        {
            return OBJECT;
        }
        if (typeIdentifier == TypeIdentifier.NULL_OBJECT)
        {
            return NULL_OBJECT;
        }
        if (typeIdentifier == TypeIdentifier.OBJECT_REFERENCE)
        {
            return OBJECT_REFERENCE;
        }
        if (typeIdentifier == TypeIdentifier.EXTERNAL_OBJECT_REFERENCE)
        {
            return EXTERNAL_OBJECT_REFERENCE;
        }
        if (typeIdentifier == TypeIdentifier.STRING_TO_OBJECT_MAP)
        {
            return STRING_TO_OBJECT_MAP;
        }
        if (typeIdentifier == TypeIdentifier.COLOR)
        {
            return COLOR;
        }
        throw new IllegalStateException("Binary protocol does not implement " + typeIdentifier);
    }
}
