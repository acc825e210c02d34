/*
 * Writes a tree of objects, properties, lists, maps, references and plain values to an
 * OutputStream as a compact binary stream. Each public write method emits a one-byte type tag from
 * BinaryTypeIdentifiers, then the payload. Structural markers such as class IDs, property IDs and
 * end markers go out as 32-bit integers from BinarySerializationConstants. A stack of Scope
 * values, which starts with NONE, records whether the writer is inside an object, list, map or
 * relative reference, and several methods choose their prefix from its top. Begin and end calls
 * must be paired and nested, because each end method asserts the top scope and then pops it.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.serial.AbstractObjectOutput;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.PropertyIdentifier;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;
import java.util.UUID;

import static com.drarovan.projects.BaseSerialBinaryProject.nick;

public class BinaryObjectOutput extends AbstractObjectOutput
{
    /**
     * Destination for every byte; subclasses write to it directly, and close and flush pass
     * straight through to it.
     */
    protected final OutputStream mOutput;

    public BinaryObjectOutput(final OutputStream output)
    {
        mOutput = output;
        // The NONE base keeps peek from failing on an empty stack when top-level values are
        // written. mScopeStack already exists here, even though it is declared at the end of the
        // class, because field initializers run before the constructor body.
        mScopeStack.push(Scope.NONE);
    }

    @Override
    public void close() throws IOException
    {
        mOutput.close();
    }

    @Override
    public void flush() throws IOException
    {
        mOutput.flush();
    }

    /**
     * Fixed to true for this format, which writes numeric class and property IDs and falls back to
     * names only when an ID is 0.
     */
    @Override
    public boolean shouldUseIdsInsteadOfNames()
    {
        return true;
    }

    @Override
    public void writeByte(final byte value) throws IOException
    {
        // Even a single byte carries the BYTE tag, so one byte value takes two bytes in the
        // stream.
        outputByte(BinaryTypeIdentifiers.BYTE);
        outputByte(value);
    }

    private void outputByte(final byte value) throws IOException
    {
        // The mask gives the unsigned form of a negative byte, so -1 becomes 255;
        // OutputStream.write keeps only these low eight bits.
        mOutput.write(value & 0xFF);
    }

    @Override
    public void writeObjectBegin(final ClassIdentifier classIdentifier) throws IOException
    {
        assert nick(classIdentifier != null);
        // The OBJECT tag is written only when this object is a property value of another object.
        // At top level, in a list, in a map or in a relative reference no tag precedes the class
        // ID; in a list the class ID fills the same 32-bit slot as the END_OF_LIST and reference
        // markers.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.OBJECT)
        {
            outputByte(BinaryTypeIdentifiers.OBJECT);
        }

        mScopeStack.push(Scope.OBJECT);
        final int classID = classIdentifier.getClassID();
        // A class ID of 0 means none is assigned, so the CLASS_NAME marker (4) and the class name
        // are written instead of a number.
        if (classID == 0)
        {
            final String className = classIdentifier.getClassName();
            assert nick((className != null) && !className.isEmpty());
            outputInt32(BinarySerializationConstants.CLASS_NAME);
            outputString(className);
        }
        else
        {
            // Nonzero IDs share the 32-bit slot with these markers, so they must differ from 1, 2,
            // 3 and 4, or an ID and a marker would be written identically.
            assert nick(classID != BinarySerializationConstants.CLASS_NAME);
            assert nick(classID != BinarySerializationConstants.END_OF_LIST);
            assert nick(classID != BinarySerializationConstants.OBJECT_REFERENCE);
            assert nick(classID != BinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE);
            outputInt32(classID);
        }
    }

    @Override
    public void writeObjectEnd() throws IOException
    {
        assert nick(mScopeStack.peek() == Scope.OBJECT);
        // END_OF_OBJECT (0) takes the place where the next property ID would go, which is why a
        // property ID of 0 cannot be written as a number and selects the name form instead.
        outputInt32(BinarySerializationConstants.END_OF_OBJECT);
        mScopeStack.pop();
    }

    @Override
    public void writeNullValue() throws IOException
    {
        // A null is the NULL_OBJECT tag (10) on its own in every scope, with no 32-bit marker even
        // inside a list.
        outputByte(BinaryTypeIdentifiers.NULL_OBJECT);
    }

    @Override
    public void writePropertyBegin(final PropertyIdentifier propertyIdentifier) throws IOException
    {
        final int id = propertyIdentifier.getID();
        // As with classes, an ID of 0 selects the name form: the PROPERTY_NAME marker (1), then
        // the name string.
        if (id == 0)
        {
            final String name = propertyIdentifier.getName();
            assert nick((name != null) && !name.isEmpty());
            outputInt32(BinarySerializationConstants.PROPERTY_NAME);
            outputString(name);
        }
        else
        {
            // Nonzero property IDs share their slot with END_OF_OBJECT (0) and PROPERTY_NAME (1),
            // so they must avoid both values.
            assert nick(id != BinarySerializationConstants.PROPERTY_NAME);
            assert nick(id != BinarySerializationConstants.END_OF_OBJECT);
            outputInt32(id);
        }
    }

    /**
     * No bytes are needed here, because the next property ID or END_OF_OBJECT marks where the
     * value ends.
     */
    @Override
    public void writePropertyEnd()
    {
        // nothing to DO
    }

    @Override
    public void writeObjectListBegin() throws IOException
    {
        // Unlike the OBJECT tag, the OBJECT_LIST tag is written in every scope. The elements
        // follow until writeObjectListEnd writes END_OF_LIST (3) as a 32-bit value.
        outputByte(BinaryTypeIdentifiers.OBJECT_LIST);
        mScopeStack.push(Scope.LIST);
    }

    @Override
    public void writeObjectListEnd() throws IOException
    {
        assert nick(mScopeStack.peek() == Scope.LIST);
        outputInt32(BinarySerializationConstants.END_OF_LIST);
        mScopeStack.pop();
    }

    @Override
    public void writeBoolean(final boolean value) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.BOOL);
        outputBool(value);
    }

    private void outputBool(final boolean value) throws IOException
    {
        BinaryIOUtilities.writeBoolean(mOutput, value);
    }

    @Override
    public void writeFloat(final float value) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.FLOAT);
        outputFloat(value);
    }

    private void outputFloat(final float value) throws IOException
    {
        BinaryIOUtilities.writeFloat(mOutput, value);
    }

    @Override
    public void writeDouble(final double value) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.DOUBLE);
        outputDouble(value);
    }

    private void outputDouble(final double value) throws IOException
    {
        BinaryIOUtilities.writeDouble(mOutput, value);
    }

    @Override
    public void writeInt32(final int value) throws IOException
    {
        // Integers take the smallest tagged form that holds them. 100 goes out as BYTE plus one
        // byte, 1000 as INT16 plus a short, and 70000 as INT32, so the tag after an int write can
        // be any of these three.
        if ((value >= -0x80) && (value <= 0x7F))
        {
            outputByte(BinaryTypeIdentifiers.BYTE);
            outputByte((byte)value);
        }
        else if ((value >= -0x8000) && (value <= 0x7FFF))
        {
            outputByte(BinaryTypeIdentifiers.INT16);
            outputInt16((short)value);
        }
        else
        {
            outputByte(BinaryTypeIdentifiers.INT32);
            outputInt32(value);
        }
    }

    private void outputInt32(final int value) throws IOException
    {
        BinaryIOUtilities.writeInt32(mOutput, value);
    }

    @Override
    public void writeInt64(final long value) throws IOException
    {
        // This uses the same narrowing as writeInt32 with one more step: 3000000000 exceeds
        // 0x7FFFFFFF, so it is written as INT64 with eight bytes.
        if ((value >= -0x80) && (value <= 0x7F))
        {
            outputByte(BinaryTypeIdentifiers.BYTE);
            outputByte((byte)value);
        }
        else if ((value >= -0x8000) && (value <= 0x7FFF))
        {
            outputByte(BinaryTypeIdentifiers.INT16);
            outputInt16((short)value);
        }
        else if ((value >= -0x80000000L) && (value <= 0x7FFFFFFFL))
        {
            outputByte(BinaryTypeIdentifiers.INT32);
            outputInt32((int)value);
        }
        else
        {
            outputByte(BinaryTypeIdentifiers.INT64);
            outputInt64(value);
        }
    }

    private void outputInt64(final long value) throws IOException
    {
        // Bytes are written big-endian, most significant first: i = 7 shifts by 56, so
        // 0x0102030405060708 becomes 01 02 03 04 05 06 07 08. The mask keeps each shifted value
        // within 0..255, which the assertions check.
        for (int i = 7; i >= 0; --i)
        {
            final long b = (value >> (i * 8)) & 0xFF;
            assert nick(b >= 0);
            assert nick(b <= 255);
            outputByte((byte)b);
        }
    }

    @Override
    public void writeInt16(final short value) throws IOException
    {
        // Shorts narrow only to BYTE: 100 uses the BYTE form, while -200 needs INT16.
        if ((value >= -0x80) && (value <= 0x7F))
        {
            outputByte(BinaryTypeIdentifiers.BYTE);
            outputByte((byte)value);
        }
        else
        {
            outputByte(BinaryTypeIdentifiers.INT16);
            outputInt16(value);
        }
    }

    private void outputInt16(final short value) throws IOException
    {
        BinaryIOUtilities.writeInt16(mOutput, value);
    }

    @Override
    public void writeString(final String value) throws IOException
    {
        // A STRING tag precedes the text only inside an object. In lists, maps and relative
        // references, and at top level, the encoded string is written bare.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.OBJECT)
        {
            outputByte(BinaryTypeIdentifiers.STRING);
        }
        outputString(value);
    }

    @Override
    public void writeObjectReference(final int objectId) throws IOException
    {
        assert nick(objectId != 0);
        // Inside an object the reference gets the OBJECT_REFERENCE tag byte (11). In a list or a
        // relative reference it gets the 32-bit OBJECT_REFERENCE marker (1). At top level or in a
        // map there is no prefix. The ID itself then follows as a 32-bit value, and the assertion
        // excludes 0.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.OBJECT)
        {
            outputByte(BinaryTypeIdentifiers.OBJECT_REFERENCE);
        }
        else if ((scope == Scope.LIST) || (scope == Scope.RELATIVE_REFERENCE))
        {
            outputInt32(BinarySerializationConstants.OBJECT_REFERENCE);
        }
        outputInt32(objectId);
    }

    @Override
    public void writeRelativeReferenceBegin() throws IOException
    {
        // The prefix is chosen as in writeObjectReference. Pushing RELATIVE_REFERENCE then makes
        // any object reference written before writeRelativeReferenceEnd carry the 32-bit marker.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.OBJECT)
        {
            outputByte(BinaryTypeIdentifiers.RELATIVE_REFERENCE);
        }
        else if (scope == Scope.LIST)
        {
            outputInt32(BinarySerializationConstants.RELATIVE_REFERENCE);
        }
        mScopeStack.push(Scope.RELATIVE_REFERENCE);
    }

    @Override
    public void writeRelativeReferenceEnd(final String relativeReference) throws IOException
    {
        assert nick(mScopeStack.peek() == Scope.RELATIVE_REFERENCE);
        // The reference string comes last, after any nested content, and has no tag.
        outputString(relativeReference);
        mScopeStack.pop();
    }

    @Override
    public void writeExternalObjectReference(final String externalReference) throws IOException
    {
        // The prefix depends on scope as for the other references, and the reference text follows
        // in the string encoding.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.OBJECT)
        {
            outputByte(BinaryTypeIdentifiers.EXTERNAL_OBJECT_REFERENCE);
        }
        else if (scope == Scope.LIST)
        {
            outputInt32(BinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE);
        }
        outputString(externalReference);
    }

    @Override
    public void writeColor(final Color color) throws IOException
    {
        assert nick(color != null);
        // Written as four floats in red, green, blue, alpha order.
        outputByte(BinaryTypeIdentifiers.COLOR);
        outputFloat(color.getRed());
        outputFloat(color.getGreen());
        outputFloat(color.getBlue());
        outputFloat(color.getAlpha());
    }

    @Override
    public void writeUUID(final UUID uuid) throws IOException
    {
        assert nick(uuid != null);
        // The 128 bits go out as two big-endian 64-bit halves, most significant half first, with
        // no length prefix.
        outputByte(BinaryTypeIdentifiers.UUID);
        outputInt64(uuid.getMostSignificantBits());
        outputInt64(uuid.getLeastSignificantBits());
    }

    /**
     * Strings use one of two encodings: one byte per char ending in a 0 byte, or a 128 byte
     * followed by 16-bit chars ending in a 16-bit 0. Neither form carries a length, so the
     * terminator marks the end, and a char 0 inside the text would end it early, hence the
     * assertions in both writers. For example, "Hi" becomes 72 105 0. BinaryObjectOutput2 replaces
     * this method.
     */
    protected void outputString(final String value) throws IOException
    {
        final boolean asciiString = isAsciiString(value);
        if (asciiString)
        {
            // optimal case: string is ASCII only
            outputASCIIString(value);
        }
        else
        {
            outputByte((byte)BinarySerializationConstants.UNICODE_ENCODING);
            outputUnicodeString(value);
        }
    }

    private void outputASCIIString(final String value) throws IOException
    {
        for (int i = 0; i < value.length(); ++i)
        {
            final char c = value.charAt(i);
            assert nick(c != 0);
            // The mask never changes a char that passed isAsciiString, because that check already
            // keeps later chars at or below 0xFF.
            outputByte((byte)(c & 0xFF));
        }
        outputByte((byte)0); // trailing zero
    }

    private boolean isAsciiString(final String value)
    {
        // An empty string counts as single-byte and is written as a lone 0 byte.
        if (value.length() == 0)
        {
            return true;
        }
        char c = value.charAt(0);
        if ((c & 0xFF80) != 0)
        {
            return false;
        }
        for (int i = 1; i < value.length(); ++i)
        {
            c = value.charAt(i);
            if ((c & 0xFF00) != 0)
            {
                return false;
            }
        }
        return true;
    }

    private void outputUnicodeString(final String value) throws IOException
    {
        for (int i = 0; i < value.length(); ++i)
        {
            final char c = value.charAt(i);
            assert nick(c != 0);
            // Each Java char, including each half of a surrogate pair, is written as one 16-bit
            // unit.
            outputInt16((short)c);
        }
        outputInt16((short)0); // trailing zero
    }

    @Override
    public void writeBoolArray(final boolean[] values) throws IOException
    {
        // Arrays are written as a tag, a 32-bit element count, then untagged elements. An empty
        // array is only the tag and a count of 0, and a null array throws NullPointerException at
        // values.length.
        outputByte(BinaryTypeIdentifiers.BOOL_ARRAY);
        outputInt32(values.length);
        for (final boolean value : values)
        {
            outputBool(value);
        }
    }

    @Override
    public void writeByteArray(final byte[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.BYTE_ARRAY);
        outputInt32(values.length);
        for (final byte value : values)
        {
            outputByte(value);
        }
    }

    @Override
    public void writeInt16Array(final short[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.INT16_ARRAY);
        outputInt32(values.length);
        for (final short value : values)
        {
            outputInt16(value);
        }
    }

    @Override
    public void writeInt32Array(final int[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.INT32_ARRAY);
        outputInt32(values.length);
        for (final int value : values)
        {
            // Elements keep their full 32-bit width, because the narrowing in writeInt32 applies
            // only to single values.
            outputInt32(value);
        }
    }

    @Override
    public void writeInt64Array(final long[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.INT64_ARRAY);
        outputInt32(values.length);
        for (final long value : values)
        {
            // Each element uses the fixed eight-byte big-endian form, without the narrowing done
            // by writeInt64.
            outputInt64(value);
        }
    }

    @Override
    public void writeFloatArray(final float[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.FLOAT_ARRAY);
        outputInt32(values.length);
        for (final float value : values)
        {
            outputFloat(value);
        }
    }

    @Override
    public void writeDoubleArray(final double[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.DOUBLE_ARRAY);
        outputInt32(values.length);
        for (final double value : values)
        {
            outputDouble(value);
        }
    }

    @Override
    public void writeStringArray(final String[] values) throws IOException
    {
        outputByte(BinaryTypeIdentifiers.STRING_ARRAY);
        outputInt32(values.length);
        for (final String value : values)
        {
            // Elements go through outputString, so their encoding follows any subclass override.
            outputString(value);
        }
    }

    @Override
    public void writeStringToObjectMapBegin() throws IOException
    {
        // Each entry is a 1 byte plus the key string, followed by whatever the next write call
        // emits, and a 0 byte ends the map. For example, key "a" with writeInt32(5) gives 20, 1,
        // 97, 0, 1, 5, 0. These one-byte flags differ from the 32-bit markers used for objects and
        // lists.
        outputByte(BinaryTypeIdentifiers.STRING_TO_OBJECT_MAP);
        mScopeStack.push(Scope.MAP);
    }

    @Override
    public void writeStringToObjectMapEnd() throws IOException
    {
        assert nick(mScopeStack.peek() == Scope.MAP);
        outputByte((byte)0); // end of map
        mScopeStack.pop();
    }

    @Override
    public void writeStringToObjectMapKey(final String key) throws IOException
    {
        outputByte((byte)1); // map key
        outputString(key);
    }

    /**
     * Kind of construct currently open; NONE is the permanent bottom entry that the constructor
     * pushes.
     */
    private static enum Scope
    {
        NONE, OBJECT, LIST, MAP, RELATIVE_REFERENCE
    }

    /**
     * The top entry decides which prefix writeObjectBegin, writeString and the reference writers
     * emit. Begin methods push onto it and the matching end methods pop it.
     */
    private final Stack<Scope> mScopeStack = new Stack<>();
}
