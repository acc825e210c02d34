/*
 * Each constant names one value type of the serialized stream and knows how to pull a value of
 * that type from an ObjectInput, either discarding it through consumeValue or converting it to a
 * requested Java type through the readAs methods. A caller that already knows a value's type,
 * found by name with get or returned by ObjectInput calls such as readPropertyValueType, calls one
 * method on that constant, and that method performs the matching ObjectInput read. The base readAs
 * methods throw CannotConvertTypeException, and each constant overrides only the conversions it
 * supports. The object, list, map and relative_ref types skip their contents by recursing through
 * consumeValue of nested types. The input must therefore be positioned at the start of the value
 * when any method here is called.
 */
package com.drarovan.base.serial;

import com.drarovan.base.color.Color;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSerialCoreProject;

import java.io.IOException;
import java.util.UUID;

public enum  TypeIdentifier
{
    /**
     * Widens the single byte to every numeric target without range checks, so a stored -5 comes
     * back as -5 whether asked for as int, long, float or double. Any nonzero byte reads as true.
     */
    BYTE ("byte")
    {
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            in.readByte();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByte();
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByte();
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByte();
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByte();
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            // String.valueOf has no byte overload, so the int overload is chosen and -5 becomes
            // the text "-5" rather than a character.
            return String.valueOf(in.readByte());
        }

        @Override
        public boolean readAsBool(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByte() != 0;
        }

        @Override
        public Byte readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByte();
        }
    },

    /**
     * Uses the same widening rules as BYTE. readAsObject yields a Short, so the boxed class
     * differs from the Integer that INT32 gives for the same number.
     */
    INT16 ("int16")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            in.readInt16();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16();
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16();
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16();
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16();
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return String.valueOf(in.readInt16());
        }

        @Override
        public boolean readAsBool(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16() != 0;
        }

        @Override
        public Short readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16();
        }
    },

    /**
     * Every int converts exactly to long and double. Float keeps only 24 significant bits, so
     * readAsFloat turns 16777217 into 16777216.0f.
     */
    INT32
        ("int32")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readInt32();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32();
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32();
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32();
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32();
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return String.valueOf(in.readInt32());
        }

        @Override
        public boolean readAsBool(final ObjectInput in) throws IOException, SerializationException
        {
            // Any nonzero value, including -1, reads as true.
            return in.readInt32() != 0;
        }

        // The raw 32-bit integer is handed to Color.fromRGBA, so an int32 value can be read as a
        // color. How the bits map to channels is decided by Color, not here.
        @Override
        public Color readAsColor(final ObjectInput in) throws IOException, SerializationException
        {
            final int rgb = in.readInt32();
            return Color.fromRGBA(rgb);
        }

        @Override
        public Integer readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32();
        }
    },

    /**
     * Widening to long is exact. readAsFloat and readAsDouble rely on implicit conversion, which
     * rounds large values: 9007199254740993 becomes 9007199254740992.0 as a double.
     */
    INT64 ("int64")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readInt64();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            // All 64 bits are read before the range test, so when the exception is thrown the
            // value is already consumed. For example, 3000000000 exceeds 2147483647 and throws,
            // while -2147483648 passes and casts unchanged.
            final long value = in.readInt64();
            if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            {
                throw new CannotConvertTypeException(this, INT32);
            }

            return (int) value;
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64();
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64();
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64();
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return String.valueOf(in.readInt64());
        }

        @Override
        public boolean readAsBool(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64() != 0;
        }

        @Override
        public Long readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64();
        }
    },

    /**
     * Maps true to 1 and false to 0 in every numeric form. readAsString gives the text "true" or
     * "false".
     */
    BOOL ("bool")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readBoolean();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            final boolean value = in.readBoolean();
            return value ? 1 : 0;
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            final boolean value = in.readBoolean();
            return value ? 1L : 0L;
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            final boolean value = in.readBoolean();
            return value ? 1 : 0;
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            final boolean value = in.readBoolean();
            return value ? 1.0 : 0.0;
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return String.valueOf(in.readBoolean());
        }

        @Override
        public boolean readAsBool(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readBoolean();
        }

        @Override
        public Boolean readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readBoolean();
        }
    },

    /**
     * Supports only float, double, string and object targets. Requests for int, long or bool fall
     * through to the base methods, which throw without reading anything.
     */
    FLOAT ("float")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readFloat();
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readFloat();
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            // Widening from float to double is exact but exposes the float's binary value, so a
            // stored 0.1f reads as 0.10000000149011612.
            return in.readFloat();
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return String.valueOf(in.readFloat());
        }

        @Override
        public Float readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readFloat();
        }
    },

    /**
     * Integer targets are range-checked and then rounded. A float target is narrowed without any
     * check.
     */
    DOUBLE
        ("double")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readDouble();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            // The check compares the unrounded value, so 2147483647.3 is rejected even though it
            // would round to 2147483647. Math.round rounds halves upward (2.5 gives 3, -2.5 gives
            // -2) and returns a long, hence the cast to int after the check.
            final double value = in.readDouble();
            if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            {
                throw new CannotConvertTypeException(this, INT32);
            }

            return (int) Math.round(value);
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            // Same check-then-round order as readAsInt32, with Math.round already producing the
            // long result. The value has been read before the exception can be thrown.
            final double value = in.readDouble();
            if (value < Long.MIN_VALUE || value > Long.MAX_VALUE)
            {
                throw new CannotConvertTypeException(this, INT64);
            }

            return Math.round(value);
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            // Narrowing to float rounds to the nearest float, and magnitudes beyond float range
            // become infinity, for example 1e40.
            return (float) in.readDouble();
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readDouble();
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return String.valueOf(in.readDouble());
        }

        @Override
        public Double readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readDouble();
        }
    },

    /**
     * The string is read before parsing, so when a ParseException is caught the input has already
     * moved past the value. The parse error is replaced by a CannotConvertTypeException naming
     * STRING and the requested target.
     */
    STRING ("string")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readString();
        }

        @Override
        public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
        {
            final String str = in.readString();
            try
            {
                return StringUtilities.parseInt(str);
            }
            catch (final ParseException e)
            {
                throw new CannotConvertTypeException(this, INT32);
            }
        }

        @Override
        public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
        {
            final String str = in.readString();
            try
            {
                return StringUtilities.parseLong(str);
            }
            catch (final ParseException e)
            {
                throw new CannotConvertTypeException(this, INT64);
            }
        }

        @Override
        public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
        {
            final String str = in.readString();
            try
            {
                return StringUtilities.parseFloat(str);
            }
            catch (final ParseException e)
            {
                throw new CannotConvertTypeException(this, FLOAT);
            }
        }

        @Override
        public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
        {
            final String str = in.readString();
            try
            {
                return StringUtilities.parseDouble(str);
            }
            catch (final ParseException e)
            {
                throw new CannotConvertTypeException(this, DOUBLE);
            }
        }

        @Override
        public String readAsString(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readString();
        }

        @Override
        public UUID readAsUUID(final ObjectInput in) throws IOException, SerializationException
        {
            // A string that fails UUID parsing raises InvalidUUIDException carrying the offending
            // text, rather than the CannotConvertTypeException used by the numeric parses.
            final String uuidStr = in.readString();
            try
            {
                return StringUtilities.parseUUID(uuidStr);
            }
            catch (final ParseException e)
            {
                throw new InvalidUUIDException(uuidStr);
            }
        }

        @Override
        public String readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readString();
        }
    },

    /**
     * Converts only to String[] or Object. Asking for a single string throws through the base
     * readAsString.
     */
    STRING_ARRAY ("string[]")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readStringArray();
        }

        @Override
        public String[] readAsStringArray(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readStringArray();
        }

        @Override
        public String[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readStringArray();
        }
    },

    /**
     * Read with its own ObjectInput call. INT32 can also be read as a color, but a COLOR cannot be
     * read as an int.
     */
    COLOR
        ("color")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            in.readColor();
        }

        @Override
        public Color readAsColor(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readColor();
        }

        @Override
        public Color readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readColor();
        }
    },

    /**
     * Its wire name is upper case, unlike every other constant, and get compares names
     * case-sensitively, so get("uuid") returns null.
     */
    UUID
        ("UUID")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            in.readUUID();
        }

        @Override
        public UUID readAsUUID(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readUUID();
        }

        @Override
        public UUID readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readUUID();
        }
    },

    OBJECT ("object")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readObjectBegin();

            while (!in.isEndOfObject())
            {
                in.readPropertyBegin();
                final TypeIdentifier propertyType = in.readPropertyValueType();
                propertyType.consumeValue(in);
                in.readPropertyEnd();
            }

            in.readObjectEnd();
        }

        @Override
        public Object readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            assert BaseSerialCoreProject.nick(false);

            return null;
        }
    },

    /**
     * The reference is read as an int, and readAsObject boxes it to Integer. From readAsObject, a
     * reference and a plain INT32 value therefore both come back as Integer.
     */
    OBJECT_REFERENCE
        ("object_ref")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            in.readObjectReference();
        }

        @Override
        public int readAsObjectReference(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readObjectReference();
        }

        @Override
        public Integer readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readObjectReference();
        }
    },

    /**
     * Overrides only consumeValue, so readAsObject on this type falls to the base method and
     * throws CannotConvertTypeException naming RELATIVE_REFERENCE and OBJECT.
     */
    RELATIVE_REFERENCE
        ("relative_ref")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            final int position = in.readRelativeReferenceBegin();
            // Only when the returned position is 0 does this method read an object body, using
            // OBJECT's skipping logic. For any other position nothing is read between the begin
            // and end calls.
            if (position == 0)
            {
                OBJECT.consumeValue(in);
            }

            in.readRelativeReferenceEnd();
        }
    },

    /**
     * The reference is carried as a string, yet readAsString is not overridden, so asking for it
     * as a String throws. Use readAsExternalObjectReference or readAsObject instead.
     */
    EXTERNAL_OBJECT_REFERENCE
        ("ext_object_ref")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            in.readExternalObjectReference();
        }

        @Override
        public String readAsExternalObjectReference(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readExternalObjectReference();
        }

        public String readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readExternalObjectReference();
        }
    },

    /**
     * Has no payload, so neither method reads anything from the input. readAsObject simply yields
     * null.
     */
    NULL_OBJECT ("null")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            // Nothing to consume.
        }

        @Override
        public Object readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return null;
        }
    },

    OBJECT_LIST ("object_list")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            // Unlike a map, each list item is preceded by its own type tag, so items of different
            // types can be mixed. An empty list reads only the begin and end markers.
            in.readObjectListBegin();

            while (!in.isEndOfObjectList())
            {
                final TypeIdentifier itemType = in.readObjectListItemType();
                itemType.consumeValue(in);
            }

            in.readObjectListEnd();
        }

        @Override
        public Object readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return null;
        }
    },

    /**
     * Converts to wider integer arrays only when every byte is non-negative. The whole array is
     * read first, so a rejected value leaves the input already past it.
     */
    BYTE_ARRAY
        ("byte[]")
    {

        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readByteArray();
        }

        @Override
        public byte[] readAsByteArray(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByteArray();
        }

        @Override
        public short[] readAsInt16Array(final ObjectInput in) throws IOException, SerializationException
        {
            final byte[] byteArrayData = in.readByteArray();
            final short[] int16ArrayData = new short[byteArrayData.length];
            // Copies element by element into an array of the same length. {1, 127} becomes {1,
            // 127}, while {1, -128} throws at index 1. An empty array yields an empty result.
            for (int i = 0; i < byteArrayData.length; i++)
            {
                final byte value = byteArrayData[i];
                if (value < 0)
                {
                    throw new CannotConvertTypeException(this, INT16_ARRAY);
                }

                int16ArrayData[i] = value;
            }

            return int16ArrayData;
        }

        @Override
        public int[] readAsInt32Array(final ObjectInput in) throws IOException, SerializationException
        {
            final byte[] byteArrayData = in.readByteArray();
            final int[] int32ArrayData = new int[byteArrayData.length];
            for (int i = 0; i < byteArrayData.length; i++)
            {
                // Same rule as readAsInt16Array: any negative byte aborts the whole conversion
                // instead of being reinterpreted as an unsigned value.
                final byte value = byteArrayData[i];
                if (value < 0)
                {
                    throw new CannotConvertTypeException(this, INT32_ARRAY);
                }

                int32ArrayData[i] = value;
            }

            return int32ArrayData;
        }

        @Override
        public long[] readAsInt64Array(final ObjectInput in) throws IOException, SerializationException
        {
            final byte[] byteArrayData = in.readByteArray();
            final long[] int64ArrayData = new long[byteArrayData.length];
            for (int i = 0; i < byteArrayData.length; i++)
            {
                // Same non-negative rule, widened to long.
                final byte value = byteArrayData[i];
                if (value < 0)
                {
                    throw new CannotConvertTypeException(this, INT64_ARRAY);
                }

                int64ArrayData[i] = value;
            }

            return int64ArrayData;
        }

        @Override
        public byte[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readByteArray();
        }
    },

    /**
     * Converts only to short[] or Object. It does not widen to int[] or long[], unlike BYTE_ARRAY.
     */
    INT16_ARRAY
        ("int16[]")
    {

        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readInt16Array();
        }

        @Override
        public short[] readAsInt16Array(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16Array();
        }

        @Override
        public short[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt16Array();
        }
    },

    /**
     * Converts only to int[] or Object. There is no narrowing to short[] and no widening to
     * long[].
     */
    INT32_ARRAY
        ("int32[]")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readInt32Array();
        }

        @Override
        public int[] readAsInt32Array(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32Array();
        }

        @Override
        public int[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt32Array();
        }
    },

    /**
     * Converts only to long[] or Object.
     */
    INT64_ARRAY
        ("int64[]")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readInt64Array();
        }

        @Override
        public long[] readAsInt64Array(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64Array();
        }

        @Override
        public long[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readInt64Array();
        }
    },

    /**
     * Converts only to float[] or Object. There is no widening to double[], unlike the scalar
     * FLOAT.
     */
    FLOAT_ARRAY
        ("float[]")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readFloatArray();
        }

        @Override
        public float[] readAsFloatArray(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readFloatArray();
        }

        @Override
        public float[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readFloatArray();
        }
    },

    /**
     * Converts only to double[] or Object.
     */
    DOUBLE_ARRAY
        ("double[]")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readDoubleArray();
        }

        @Override
        public double[] readAsDoubleArray(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readDoubleArray();
        }

        @Override
        public double[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readDoubleArray();
        }
    },

    /**
     * Converts only to boolean[] or Object.
     */
    BOOL_ARRAY
        ("bool[]")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws SerializationException, IOException
        {
            in.readBoolArray();
        }

        @Override
        public boolean[] readAsBoolArray(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readBoolArray();
        }

        @Override
        public boolean[] readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return in.readBoolArray();
        }
    },

    STRING_TO_OBJECT_MAP
        ("map<string,object>")
    {
        @Override
        public void consumeValue(final ObjectInput in) throws IOException, SerializationException
        {
            // After each key, the value is skipped directly with OBJECT's logic and no type tag is
            // read. Every map value is therefore consumed as an object body. An empty map reads
            // only the begin and end markers.
            in.readStringToObjectMapBegin();
            while (!in.isEndOfMap())
            {
                in.readStringToObjectMapKey();
                OBJECT.consumeValue(in);
            }

            in.readStringToObjectMapEnd();
        }

        @Override
        public Object readAsObject(final ObjectInput in) throws IOException, SerializationException
        {
            return null;
        }
    };

    /**
     * Linear search over values(). Every constant's name is distinct, so at most one matches. An
     * unknown name, a differently cased name or null yields null rather than an exception.
     */
    public static TypeIdentifier get(final String name)
    {
        for (final TypeIdentifier type : TypeIdentifier.values())
        {
            if (type.mName.equals(name))
            {
                return type;
            }
        }

        return null;
    }


    TypeIdentifier(final String name)
    {
        // The non-null check sits inside an assert statement, so it runs only when assertions are
        // enabled.
        assert BaseSerialCoreProject.nick(name != null);
        mName = name;
    }


    public String getName()
    {
        return mName;
    }


    /**
     * Returns the wire name, so string concatenation and exception text show "object_ref" rather
     * than OBJECT_REFERENCE. name() still gives the constant's identifier.
     */
    @Override
    public String toString()
    {
        return mName;
    }


    /**
     * Every constant implements this to advance the input past exactly one value of its type,
     * discarding the result. Container types do so by recursing into their items.
     */
    public abstract void consumeValue(ObjectInput in) throws IOException, SerializationException;


    /**
     * The base conversions throw before touching the input, so after this exception the value is
     * still unread. Overrides that range-check or parse throw only after reading. Overridden by
     * BYTE, INT16, INT32, INT64, BOOL, DOUBLE and STRING.
     */
    public int readAsInt32(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, INT32);
    }


    /**
     * Overridden by the same seven constants as readAsInt32.
     */
    public long readAsInt64(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, INT64);
    }


    /**
     * Overridden by the numeric scalars, BOOL and STRING, including FLOAT, which lacks int and
     * long reads.
     */
    public float readAsFloat(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, FLOAT);
    }


    public double readAsDouble(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, DOUBLE);
    }


    /**
     * Overridden by every scalar numeric type, BOOL and STRING. STRING_ARRAY, UUID and the
     * reference types do not provide it.
     */
    public String readAsString(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, STRING);
    }


    /**
     * Overridden only by INT32 and COLOR.
     */
    public Color readAsColor(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, COLOR);
    }


    /**
     * Overridden only by OBJECT_REFERENCE.
     */
    public int readAsObjectReference(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, OBJECT_REFERENCE);
    }


    /**
     * Overridden only by EXTERNAL_OBJECT_REFERENCE.
     */
    public String readAsExternalObjectReference(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, EXTERNAL_OBJECT_REFERENCE);
    }


    /**
     * Overridden by the four integer types and BOOL. Neither floating type nor STRING converts to
     * bool.
     */
    public boolean readAsBool(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, BOOL);
    }


    /**
     * Overridden by STRING, which parses text, and by UUID.
     */
    public UUID readAsUUID(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, UUID);
    }


    public boolean[] readAsBoolArray(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, BOOL_ARRAY);
    }


    /**
     * Overridden only by BYTE_ARRAY. No wider array narrows to bytes.
     */
    public byte[] readAsByteArray(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, BYTE_ARRAY);
    }


    /**
     * Overridden by INT16_ARRAY and, with the non-negative check, by BYTE_ARRAY.
     */
    public short[] readAsInt16Array(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, INT16_ARRAY);
    }


    /**
     * Overridden by INT32_ARRAY and BYTE_ARRAY.
     */
    public int[] readAsInt32Array(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, INT32_ARRAY);
    }


    /**
     * Overridden by INT64_ARRAY and BYTE_ARRAY.
     */
    public long[] readAsInt64Array(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, INT64_ARRAY);
    }


    public float[] readAsFloatArray(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, FLOAT_ARRAY);
    }


    public double[] readAsDoubleArray(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, DOUBLE_ARRAY);
    }


    public String[] readAsStringArray(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, STRING_ARRAY);
    }



    /**
     * Every constant except RELATIVE_REFERENCE overrides this, most returning the boxed or array
     * value they read.
     */
    public Object readAsObject(final ObjectInput in) throws IOException, SerializationException
    {
        throw new CannotConvertTypeException(this, OBJECT);
    }


    /**
     * Wire name fixed at construction. It is the key that get matches on and the text that getName
     * and toString return.
     */
    private final String mName;
}
