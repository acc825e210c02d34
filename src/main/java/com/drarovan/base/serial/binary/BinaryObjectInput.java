/*
 * Decodes a big-endian binary serialization stream into the pull-style calls of ObjectInput:
 * primitives, strings, UUIDs, colors, primitive arrays, nested objects, object lists, string-keyed
 * maps and references. Nesting is tracked on a stack of scopes, and the scope on top decides what
 * a method prefetches after its own payload: the next item's class ID inside a list, a
 * continuation byte inside a map, the next property ID inside an object. Callers must therefore
 * pair each Begin with its End in stream order and test isEndOfObject, isEndOfObjectList or
 * isEndOfMap before reading another element.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.ObjectSharer;
import com.drarovan.projects.BaseSerialBinaryProject;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Stack;
import java.util.UUID;

public class BinaryObjectInput implements ObjectInput
{
    public BinaryObjectInput(final InputStream input)
    {
        mInput = input;
        // The NONE entry keeps the stack non-empty, so readObjectEnd can peek at the enclosing
        // scope even after popping the outermost object.
        mScopeStack.push(Scope.NONE);
    }

    @Override
    public boolean shouldUseIdsInsteadOfNames()
    {
        // Numeric IDs are the normal case here; names appear only behind the CLASS_NAME and
        // PROPERTY_NAME markers.
        return true;
    }

    @Override
    public void close() throws IOException
    {
        mInput.close();
    }

    @Override
    public TypeIdentifier readPropertyValueType() throws IOException, SerializationException
    {
        // One byte selects the value type; an unknown code is reported at mOffset - 1 because
        // inputByte has already counted that byte.
        final byte typeID = inputByte();
        final TypeIdentifier identifier = BinaryTypeIdentifiers.get(typeID);

        if (identifier == null)
        {
            throw new UnknownTypeIdentifierException(typeID, mOffset - 1);
        }

        return identifier;
    }

    private byte inputByte() throws IOException
    {
        // read gives 0..255, or -1 at end of stream, which becomes EOFException so no caller sees
        // a truncated value.
        final int b = mInput.read();

        if (b == -1)
        {
            throw new EOFException();
        }

        ++mOffset;
        // The cast maps 128..255 to negative values (200 becomes -56); callers needing the
        // unsigned value mask with 0xFF.
        return (byte) b;
    }

    @Override
    public byte readByte() throws IOException, SerializationException
    {
        return inputByte();
    }

    @Override
    public boolean readBoolean() throws IOException, SerializationException
    {
        final byte b = readByte();
        // Any nonzero byte counts as true, not only 1.
        return b != 0;
    }

    @Override
    public float readFloat() throws IOException, SerializationException
    {
        // Floats travel as their IEEE 754 bit pattern in a big-endian int32, so 3F 80 00 00
        // decodes to 1.0f.
        final int bits = readInt32();
        return Float.intBitsToFloat(bits);
    }

    @Override
    public double readDouble() throws IOException, SerializationException
    {
        final long bits = readInt64();
        return Double.longBitsToDouble(bits);
    }

    @Override
    public ClassIdentifier readObjectBegin() throws IOException, SerializationException
    {
        final ClassIdentifier identifier;
        // In a list or relative reference the class ID was already read ahead into
        // mNextObjectClassID, so reading it again here would swallow the object's next field.
        final Scope scope = mScopeStack.peek();

        final int classID;
        if (scope == Scope.LIST || scope == Scope.RELATIVE_REFERENCE)
        {
            classID = mNextObjectClassID;
        }
        else
        {
            classID = readInt32();
        }

        // CLASS_NAME is a marker: the class is then given by the string that follows rather than
        // by the ID itself.
        if (classID == BinarySerializationConstants.CLASS_NAME)
        {
            // user-defined class ID
            final String className = readString();
            identifier = new ClassIdentifier(className);
        }
        else
        {
            // predefined class ID
            identifier = new ClassIdentifier(classID);
        }
        mScopeStack.push(Scope.OBJECT);
        // The first property ID is read ahead so isEndOfObject can answer before any property is
        // read; an object with no properties is just its class ID followed by END_OF_OBJECT.
        mNextPropertyID = readInt32();
        return identifier;
    }

    @Override
    public void readObjectEnd() throws IOException, SerializationException
    {
        // The OBJECT scope is popped first so the peek sees the container, which decides what
        // follows: in a list the next item's class ID, in a map a continuation byte where 0 ends
        // the map; other scopes read nothing.
        mScopeStack.pop();
        final Scope scope = mScopeStack.peek();

        if (scope == Scope.LIST)
        {
            mNextObjectClassID = readInt32();
        }
        else if (scope == Scope.MAP)
        {
            final byte mapContinues = inputByte();
            mIsEndOfMap = mapContinues == 0;
        }
    }

    @Override
    public boolean isEndOfObject()
    {
        // Answers from the prefetched ID without touching the stream.
        return mNextPropertyID == BinarySerializationConstants.END_OF_OBJECT;
    }

    @Override
    public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(!isEndOfObject());

        final PropertyIdentifier identifier;
        // The ID is not read here. readObjectBegin or the previous readPropertyEnd already
        // consumed it. PROPERTY_NAME means a name string follows instead.
        final int id = mNextPropertyID;

        if (id == BinarySerializationConstants.PROPERTY_NAME)
        {
            // -- user-defined property name
            final String name = readString();
            identifier = new PropertyIdentifier(name);
        }
        else
        {
            identifier = new PropertyIdentifier(id);
        }

        // The caller reads the property's value between this call and readPropertyEnd.
        return identifier;
    }

    @Override
    public void readPropertyEnd() throws IOException
    {
        // Fetching the next ID here keeps mNextPropertyID one step ahead; skipping readPropertyEnd
        // would make the next value's bytes be taken as a property ID.
        mNextPropertyID = readInt32();
    }

    @Override
    public boolean isEndOfObjectList() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(mScopeStack.peek() == Scope.LIST);
        // END_OF_LIST terminates a list. It is never handed to readObjectBegin.
        return mNextObjectClassID == BinarySerializationConstants.END_OF_LIST;
    }

    @Override
    public TypeIdentifier readObjectListItemType() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(mScopeStack.peek() == Scope.LIST);
        assert BaseSerialBinaryProject.nick(!isEndOfObjectList());

        // A null item has no payload, so the next item's class ID follows at once. For the three
        // reference markers the ID is kept, and the matching reference reader fetches the next one
        // after its payload.
        if (mNextObjectClassID == BinarySerializationConstants.NULL_OBJECT)
        {
            mNextObjectClassID = readInt32();
            return TypeIdentifier.NULL_OBJECT;
        }
        else if (mNextObjectClassID == BinarySerializationConstants.OBJECT_REFERENCE)
        {
            return TypeIdentifier.OBJECT_REFERENCE;
        }
        else if (mNextObjectClassID == BinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE)
        {
            return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
        }
        else if (mNextObjectClassID == BinarySerializationConstants.RELATIVE_REFERENCE)
        {
            return TypeIdentifier.RELATIVE_REFERENCE;
        }

        // Any other ID is a class ID or CLASS_NAME and stays in mNextObjectClassID for
        // readObjectBegin to use.
        return TypeIdentifier.OBJECT;
    }

    @Override
    public void readObjectListBegin() throws IOException, SerializationException
    {
        mScopeStack.push(Scope.LIST);
        // The first item's class ID is read at once, so an empty list is just the END_OF_LIST
        // marker.
        mNextObjectClassID = readInt32();
    }

    @Override
    public void readObjectListEnd() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(mScopeStack.peek() == Scope.LIST);
        // Nothing is read: the END_OF_LIST marker was already consumed as the last prefetched
        // class ID.
        mScopeStack.pop();
    }

    @Override
    public int readInt32() throws IOException
    {
        int numBytesRead = 0;

        // The loop is needed because InputStream.read may return fewer bytes than requested.
        while (numBytesRead < 4)
        {
            final int n = mInput.read(mInt32Bytes, numBytesRead, 4 - numBytesRead);
            if (n == -1)
            {
                throw new EOFException();
            }
            numBytesRead += n;
        }
        assert BaseSerialBinaryProject.nick(numBytesRead == 4);

        final int byte1 = mInt32Bytes[0] & 0xFF;
        final int byte2 = mInt32Bytes[1] & 0xFF;
        final int byte3 = mInt32Bytes[2] & 0xFF;
        final int byte4 = mInt32Bytes[3] & 0xFF;

        mOffset += 4;
        // Big-endian: 00 00 01 02 gives 258. Masking with 0xFF first stops sign extension, which
        // would otherwise fill the upper bits for bytes of 0x80 and above.
        return (byte1 << 24) | (byte2 << 16) | (byte3 << 8) | byte4;
    }

    @Override
    public long readInt64() throws IOException, SerializationException
    {
        int numBytesRead = 0;

        while (numBytesRead < 8)
        {
            final int n = mInput.read(mInt64Bytes, numBytesRead, 8 - numBytesRead);
            if (n == -1)
            {
                throw new EOFException();
            }
            numBytesRead += n;
        }
        assert BaseSerialBinaryProject.nick(numBytesRead == 8);

        // Widening to long before shifting matters, since an int shift by 32 or more would wrap
        // the shift distance.
        final long byte1 = mInt64Bytes[0] & 0xFF;
        final long byte2 = mInt64Bytes[1] & 0xFF;
        final long byte3 = mInt64Bytes[2] & 0xFF;
        final long byte4 = mInt64Bytes[3] & 0xFF;
        final long byte5 = mInt64Bytes[4] & 0xFF;
        final long byte6 = mInt64Bytes[5] & 0xFF;
        final long byte7 = mInt64Bytes[6] & 0xFF;
        final long byte8 = mInt64Bytes[7] & 0xFF;

        mOffset += 8;
        return (byte1 << 56) | (byte2 << 48) | (byte3 << 40) | (byte4 << 32) | (byte5 << 24) | (byte6 << 16)
                | (byte7 << 8) | byte8;
    }

    @Override
    public short readInt16() throws IOException, SerializationException
    {
        final int byte1 = inputByte() & 0xFF;
        final int byte2 = inputByte() & 0xFF;
        // The cast keeps the low 16 bits, so FF FE gives -2.
        return (short) ((byte1 << 8) | byte2);
    }

    @Override
    public String readString() throws IOException, SerializationException
    {
        // The first byte selects the form: 0 is the empty string, 1..127 is the first character of
        // a zero-terminated ASCII string, and a byte with the high bit set must equal
        // UNICODE_ENCODING, followed by 16-bit characters ending in a zero unit.
        final int firstByte = inputByte() & 0xFF;

        if ((firstByte & 0x80) != 0) // if highest bit is 1...
        {
            // unicode
            if (firstByte == BinarySerializationConstants.UNICODE_ENCODING)
            {
                return readUnicodeString();
            }

            // invalid extended format
            throw new UnknownStringEncodingException(firstByte, mOffset - 1);
        }

        // no extended format
        if (firstByte == 0)
        {
            // -- empty string
            return "";
        }

        // ascii string
        return readASCIIString(firstByte);
    }

    @Override
    public int readObjectReference() throws IOException, SerializationException
    {
        // Inside a list, readObjectListItemType left the OBJECT_REFERENCE marker unconsumed, so
        // after the reference value the next item's class ID is fetched here.
        final int result = readInt32();

        final Scope scope = mScopeStack.peek();

        if (scope == Scope.LIST)
        {
            mNextObjectClassID = readInt32();
        }

        return result;
    }

    @Override
    public int readRelativeReferenceBegin() throws IOException, SerializationException
    {
        // A class ID comes first and the RELATIVE_REFERENCE scope is entered. For OBJECT_REFERENCE
        // an object ID follows and is returned; otherwise the ID is stored for the following
        // readObjectBegin, which then skips its own read, and 0 is returned.
        int classID = readInt32();
        mScopeStack.push(Scope.RELATIVE_REFERENCE);
        if (classID == BinarySerializationConstants.OBJECT_REFERENCE)
        {
            int objectID = readInt32();
            if (objectID == 0)
            {
                assert BaseSerialBinaryProject.nick(false);
            }
            return objectID;
        }
        else
        {
            mNextObjectClassID = classID;
        }
        return 0;
    }

    @Override
    public String readRelativeReferenceEnd() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(mScopeStack.peek() == Scope.RELATIVE_REFERENCE);

        // A string always closes the reference; the scope is popped before peeking so a list
        // parent is seen and its next class ID prefetched.
        final String relativeRef = readString();
        mScopeStack.pop();

        final Scope scope = mScopeStack.peek();

        if (scope == Scope.LIST)
        {
            mNextObjectClassID = readInt32();
        }

        return relativeRef;
    }


    @Override
    public String readExternalObjectReference() throws IOException, SerializationException
    {
        // External references are strings; in a list the next class ID is prefetched as in
        // readObjectReference.
        final String result = readString();

        final Scope scope = mScopeStack.peek();

        if (scope == Scope.LIST)
        {
            mNextObjectClassID = readInt32();
        }

        return result;
    }

    @Override
    public UUID readUUID() throws IOException, SerializationException
    {
        // Two big-endian int64 halves, most significant first, 16 bytes in all.
        final long mostSignificantBits = readInt64();
        final long leastSignificantBits = readInt64();
        return ObjectSharer.UUIDS.getShared(new UUID(mostSignificantBits, leastSignificantBits));
    }

    @Override
    public Color readColor() throws IOException, SerializationException
    {
        // Four floats in red, green, blue, alpha order, 16 bytes in all.
        final float red = readFloat();
        final float green = readFloat();
        final float blue = readFloat();
        final float alpha = readFloat();
        return new Color(red, green, blue, alpha);
    }

    private String readUnicodeString() throws IOException, SerializationException
    {
        final StringBuilder buffer = new StringBuilder();
        for (; ; )
        {
            // Each character is one big-endian 16-bit unit; a zero unit ends the string and is not
            // kept, so "A" is 00 41 00 00.
            final char c = (char) readInt16();

            if (c == '\0')
            {
                break;
            }

            // only disallowed character is NUL
            if (c == '\0')
            {
                throw new InvalidCharInStringException(c, mOffset);
            }

            buffer.append(c);
        }

        return buffer.toString();
    }

    private String readASCIIString(final int firstByte) throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick((firstByte & 0x80) == 0);

        final StringBuilder buffer = new StringBuilder();

        // The lead byte from readString is already the first character, so "Hi" arrives as 48 69
        // 00 and the loop starts at the second byte.
        buffer.append((char) (firstByte & 0xFF));

        for (; ; )
        {
            final char c = (char) (readByte() & 0xFF);

            if (c == '\0')
            {
                break;
            }

            // only disallowed character is NUL
            if (c == '\0')
            {
                throw new InvalidCharInStringException(c, mOffset);
            }

            buffer.append(c);
        }

        return buffer.toString();
    }

    @Override
    public boolean[] readBoolArray() throws IOException, SerializationException
    {
        // A non-negative int32 count precedes the elements. The array starts at no more than
        // INITIAL_ARRAY_CAPACITY and grows only as elements arrive, so a huge count in a short
        // stream ends in EOFException before a huge allocation; for a count of 3000 the capacity
        // goes 1024, 2048, 3000.
        final int length = readArrayLength();
        boolean[] values = new boolean[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readBoolean();
        }

        return values;
    }

    @Override
    public byte[] readByteArray() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme as readBoolArray, one byte per element.
        byte[] values = new byte[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readByte();
        }

        return values;
    }

    @Override
    public short[] readInt16Array() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme, two bytes per element.
        short[] values = new short[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readInt16();
        }

        return values;
    }

    @Override
    public int[] readInt32Array() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme, four bytes per element.
        int[] values = new int[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readInt32();
        }

        return values;
    }

    @Override
    public long[] readInt64Array() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme, eight bytes per element.
        long[] values = new long[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readInt64();
        }

        return values;
    }

    @Override
    public float[] readFloatArray() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme, each element a float bit pattern.
        float[] values = new float[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readFloat();
        }

        return values;
    }

    @Override
    public double[] readDoubleArray() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme, each element a double bit pattern.
        double[] values = new double[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readDouble();
        }

        return values;
    }

    @Override
    public String[] readStringArray() throws IOException, SerializationException
    {
        final int length = readArrayLength();
        // Same growth scheme, each element a string in readString's format.
        String[] values = new String[Math.min(length, INITIAL_ARRAY_CAPACITY)];

        for (int i = 0; i < length; ++i)
        {
            if (i == values.length)
            {
                values = Arrays.copyOf(values, grownCapacity(values.length, length));
            }
            values[i] = readString();
        }

        return values;
    }

    private int readArrayLength() throws IOException
    {
        final int length = readInt32();

        if (length < 0)
        {
            // mOffset - 4 points back to the start of the length field just read.
            throw new IOException("Invalid array length " + length + " at offset " + (mOffset - 4));
        }

        return length;
    }

    private static int grownCapacity(final int capacity, final int length)
    {
        // Doubling in long cannot overflow int, and capping at length makes the final array
        // exactly length elements long.
        return (int) Math.min(2L * capacity, length);
    }

    @Override
    public boolean isEndOfMap()
    {
        return mIsEndOfMap;
    }

    @Override
    public void readStringToObjectMapBegin() throws IOException, SerializationException
    {
        // The leading continuation byte is 0 for an empty map; later continuation bytes are read
        // by readObjectEnd in MAP scope.
        final byte mapContinues = inputByte();
        mIsEndOfMap = mapContinues == 0;
        mScopeStack.push(Scope.MAP);
    }

    @Override
    public void readStringToObjectMapEnd() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(mIsEndOfMap);
        assert BaseSerialBinaryProject.nick(mScopeStack.peek() == Scope.MAP);
        // Nothing is read: the closing 0 byte was already consumed as a continuation byte.
        mScopeStack.pop();
    }

    @Override
    public String readStringToObjectMapKey() throws IOException, SerializationException
    {
        assert BaseSerialBinaryProject.nick(!mIsEndOfMap);
        assert BaseSerialBinaryProject.nick(mScopeStack.peek() == Scope.MAP);
        // The caller reads the value after the key; that value's readObjectEnd fetches the next
        // continuation byte.
        return readString();
    }

    private enum Scope
    {
        NONE,
        OBJECT,
        LIST,
        MAP,
        RELATIVE_REFERENCE
    }

    /**
     * Caps the first allocation of each array so the length field alone cannot force a large
     * allocation.
     */
    private static final int INITIAL_ARRAY_CAPACITY = 1024;

    /**
     * Scratch buffers reused by every readInt32 and readInt64 call, so one instance must not be
     * read from several threads at once.
     */
    private final byte[] mInt32Bytes = new byte[4];
    private byte[] mInt64Bytes = new byte[8];
    protected final InputStream mInput;
    /**
     * Bytes counted by inputByte, readInt32 and readInt64; used only for offsets in error
     * messages.
     */
    private int mOffset;
    /**
     * Top entry is the innermost structure being read; it picks what readObjectEnd, the reference
     * readers and readObjectBegin prefetch or reuse.
     */
    private final Stack<Scope> mScopeStack = new Stack<Scope>();
    /**
     * Set from the latest map continuation byte; true once a 0 byte is read.
     */
    private boolean mIsEndOfMap;

    // -- reading of object properties is done in a streaming fashion, so we have
    // to have knowledge of the current and next property ID
    private int mNextPropertyID;

    // class ID of the next item while reading object lists or relative references
    private int mNextObjectClassID;
}
