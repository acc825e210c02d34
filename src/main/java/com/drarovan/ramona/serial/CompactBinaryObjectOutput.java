/*
 * Writes a serialized object graph as a compact, big-endian binary stream by sending fixed-width
 * fields straight to the wrapped OutputStream, which is written one byte at a time. An object
 * starts with its int32 class ID, or with the CLASS_NAME marker and the name when the ID is 0. A
 * list ends with the END_OF_LIST marker, a map ends with a zero byte, and each reference starts
 * with its own marker. Property begin and end write nothing, so property values follow each other
 * untagged. A scope stack tracks the open object, list, map and relative-reference scopes; only
 * assertions read it, and Begin/End calls must nest properly for them to pass.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.serial.AbstractObjectOutput;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.util.MathUtils;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;
import java.util.UUID;

public class CompactBinaryObjectOutput extends AbstractObjectOutput {

    /**
     * The NONE entry at the bottom lets an unmatched End call fail its assertion when it peeks.
     * Without it, peek on an empty Stack would throw EmptyStackException.
     */
    public CompactBinaryObjectOutput(OutputStream output) {
        mOutput = output;
        mScopeStack.push(Scope.NONE);
    }

    /**
     * Closes the caller's stream too, so the stream is owned by this output once it is passed in.
     */
    @Override
    public void close() throws IOException {
        mOutput.close();
    }

    @Override
    public void flush() throws IOException {
        mOutput.flush();
    }

    @Override
    public boolean shouldUseIdsInsteadOfNames() {
        return true;
    }

    @Override
    public void writeByte(byte value) throws IOException {
        outputByte(value);
    }

    /**
     * Every other output helper ends here. OutputStream.write keeps only the low 8 bits, so a byte
     * of -1 goes out as 0xFF.
     */
    private void outputByte(byte value) throws IOException {
        mOutput.write(value);
    }

    @Override
    public void writeObjectBegin(ClassIdentifier classIdentifier) throws IOException {
        assert nick(classIdentifier != null);

        mScopeStack.push(Scope.OBJECT);

        final int classID = classIdentifier.getClassID();

        // ID 0 cannot be written as an ID, because int32 0 is the NULL_OBJECT marker. Such a class
        // goes out as marker 4 followed by its name.
        if (classID == 0) {
            final String className = classIdentifier.getClassName();
            assert nick(className != null && !className.isEmpty());

            outputInt32(CompactBinarySerializationConstants.CLASS_NAME);
            outputString(className);
        } else {
            // Real IDs share the int32 slot with the marker values, so they must differ from all
            // of them. For example, ID 7 is written as 00 00 00 07.
            assert nick(classID != CompactBinarySerializationConstants.CLASS_NAME);
            assert nick(classID != CompactBinarySerializationConstants.END_OF_LIST);
            assert nick(classID != CompactBinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE);
            assert nick(classID != CompactBinarySerializationConstants.OBJECT_REFERENCE);
            assert nick(classID != CompactBinarySerializationConstants.RELATIVE_REFERENCE);

            outputInt32(classID);
        }
    }

    @Override
    public void writeObjectEnd() throws IOException {
        // No terminator is written for an object; this only closes the scope.
        assert nick(mScopeStack.peek() == Scope.OBJECT);
        mScopeStack.pop();
    }

    @Override
    public void writeNullValue() throws IOException {
        // Occupies the same int32 slot as a class ID or a marker, which is one reason class ID 0
        // is reserved.
        outputInt32(CompactBinarySerializationConstants.NULL_OBJECT);
    }

    @Override
    public void writePropertyBegin(PropertyIdentifier propertyIdentifier) throws IOException {
        // no-op
    }

    @Override
    public void writePropertyEnd() {
        // no-op
    }

    @Override
    public void writeObjectListBegin() throws IOException {
        // Nothing is written at the start of a list. Items follow directly until
        // writeObjectListEnd emits marker 3.
        mScopeStack.push(Scope.LIST);
    }

    @Override
    public void writeObjectListEnd() throws IOException {
        assert nick(mScopeStack.peek() == Scope.LIST);
        mScopeStack.pop();

        outputInt32(CompactBinarySerializationConstants.END_OF_LIST);
    }

    @Override
    public void writeBoolean(boolean value) throws IOException {
        outputBool(value);
    }

    private void outputBool(boolean value) throws IOException {
        // A boolean takes one byte, 1 for true and 0 for false.
        outputByte((byte) (value ? 1 : 0));
    }

    @Override
    public void writeFloat(float value) throws IOException {
        outputFloat(value);
    }

    private void outputFloat(float value) throws IOException {
        // Float.floatToIntBits folds every NaN into one canonical NaN, so NaN payload bits are not
        // kept.
        final int bits = Float.floatToIntBits(value);
        outputInt32(bits);
    }

    @Override
    public void writeDouble(double value) throws IOException {
        outputDouble(value);
    }

    private void outputDouble(double value) throws IOException {
        // Double.doubleToLongBits likewise writes every NaN with the same bits.
        final long bits = Double.doubleToLongBits(value);
        outputInt64(bits);
    }

    @Override
    public void writeInt32(int value) throws IOException {
        outputInt32(value);
    }

    /**
     * Most significant byte first. For example, 0x12345678 becomes 12 34 56 78, and -1 becomes FF
     * FF FF FF: the sign-extending shift is harmless because the cast keeps only the low 8 bits.
     */
    private void outputInt32(int value) throws IOException {
        final byte byte1 = (byte) ((value & 0xFF000000) >> 24);
        final byte byte2 = (byte) ((value & 0x00FF0000) >> 16);
        final byte byte3 = (byte) ((value & 0x0000FF00) >> 8);
        final byte byte4 = (byte) ((value & 0x000000FF) >> 0);

        outputByte(byte1);
        outputByte(byte2);
        outputByte(byte3);
        outputByte(byte4);
    }

    @Override
    public void writeInt64(long value) throws IOException {
        outputInt64(value);
    }

    private void outputInt64(long value) throws IOException {
        // i runs from 7 down to 0, so the top byte goes out first. For example, 0x0102030405060708
        // becomes 01 02 … 08.
        for (int i = 7; i >= 0; --i) {
            // The arithmetic shift sign-extends negative values, and masking with 0xff brings b
            // back into 0..255.
            final long b = ((value >> (8 * i)) & 0xffL);
            assert nick(b >= 0);
            assert nick(b <= 0xff);
            outputByte((byte) b);
        }
    }

    @Override
    public void writeInt16(short value) throws IOException {
        outputInt16(value);
    }

    private void outputInt16(short value) throws IOException {
        // The short is widened to int with its sign, and the mask keeps bits 8–15. For example, -2
        // (0xFFFE) becomes FF FE.
        final byte byte1 = (byte) ((value & 0xFF00) >> 8);
        final byte byte2 = (byte) ((value & 0x00FF) >> 0);

        outputByte(byte1);
        outputByte(byte2);
    }

    @Override
    public void writeString(String value) throws IOException {
        outputString(value);
    }

    @Override
    public void writeColor(Color color) throws IOException {
        assert nick(color != null);

        // A color takes 16 bytes with no marker: float32 red, green, blue and alpha, in that
        // order.
        outputFloat(color.getRed());
        outputFloat(color.getGreen());
        outputFloat(color.getBlue());
        outputFloat(color.getAlpha());
    }

    @Override
    public void writeObjectReference(int objectId) throws IOException {
        // Eight bytes: marker 1, then the object ID.
        outputInt32(CompactBinarySerializationConstants.OBJECT_REFERENCE);
        outputInt32(objectId);
    }

    @Override
    public void writeRelativeReferenceBegin() throws IOException {
        // Only the marker is written here; the path string follows in writeRelativeReferenceEnd.
        // Anything written in between lands between marker and string.
        outputInt32(CompactBinarySerializationConstants.RELATIVE_REFERENCE);
        mScopeStack.push(Scope.RELATIVE_REFERENCE);
    }

    @Override
    public void writeRelativeReferenceEnd(String relativeReference) throws IOException {
        assert nick(mScopeStack.peek() == Scope.RELATIVE_REFERENCE);
        outputString(relativeReference);
        mScopeStack.pop();
    }

    @Override
    public void writeExternalObjectReference(String value) throws IOException {
        // Marker 2, then the reference string.
        outputInt32(CompactBinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE);
        outputString(value);
    }

    @Override
    public void writeUUID(UUID uuid) throws IOException {
        assert nick(uuid != null);

        // Sixteen bytes, with the most significant 64 bits first.
        outputInt64(uuid.getMostSignificantBits());
        outputInt64(uuid.getLeastSignificantBits());
    }

    private void outputString(String value) throws IOException {
        // The string's byte layout is defined by BinaryIOUtilities, not here.
        BinaryIOUtilities.writeBinaryString(mOutput, value);
    }

    @Override
    public void writeBoolArray(boolean[] values) throws IOException {
        // A null array fails here with NullPointerException before any byte is written. The same
        // holds for the other array writers.
        outputInt32(values.length);

        // Bits are packed into ceil(n/8) bytes. For example, {true, false, true} gives count 3 and
        // a single byte 0xA0: the first element is bit 7, the third is bit 5, and unused trailing
        // bits are 0.
        final int numDataBytes = MathUtils.divideRoundUpwards(values.length, 8);

        for (int i = 0; i < numDataBytes; ++i) {
            int currentByte = 0;

            for (int b = 0; b < 8; ++b) {
                final int pos = i * 8 + b;
                if (pos < values.length && values[pos]) {
                    currentByte |= (1 << (7 - b));
                }
            }

            outputByte((byte) currentByte);
        }
    }

    @Override
    public void writeByteArray(byte[] values) throws IOException {
        // Every array writer uses the same layout: an int32 element count, then each element in
        // that type's single-value encoding.
        outputInt32(values.length);
        for (byte value : values) {
            outputByte(value);
        }
    }

    @Override
    public void writeInt16Array(short[] values) throws IOException {
        outputInt32(values.length);
        for (short value : values) {
            outputInt16(value);
        }
    }

    @Override
    public void writeInt32Array(int[] values) throws IOException {
        outputInt32(values.length);
        for (int value : values) {
            outputInt32(value);
        }
    }

    @Override
    public void writeInt64Array(long[] values) throws IOException {
        outputInt32(values.length);
        for (long value : values) {
            outputInt64(value);
        }
    }

    @Override
    public void writeFloatArray(float[] values) throws IOException {
        outputInt32(values.length);
        for (float value : values) {
            outputFloat(value);
        }
    }

    @Override
    public void writeDoubleArray(double[] values) throws IOException {
        outputInt32(values.length);
        for (double value : values) {
            outputDouble(value);
        }
    }

    @Override
    public void writeStringArray(String[] values) throws IOException {
        outputInt32(values.length);
        for (String value : values) {
            outputString(value);
        }
    }

    @Override
    public void writeStringToObjectMapBegin() throws IOException {
        // Nothing is written at the start of a map. Each entry writes its own prefix byte in
        // writeStringToObjectMapKey.
        mScopeStack.push(Scope.MAP);
    }

    @Override
    public void writeStringToObjectMapEnd() throws IOException {
        assert nick(mScopeStack.peek() == Scope.MAP);
        outputByte((byte) 0); // Zero bytes is the magic value to indicate that the map has finished.
        mScopeStack.pop();
    }

    /**
     * The caller writes the value right after the key. For example, {"a": null} becomes 01, the
     * string "a", 00 00 00 00, and then the closing 00 from writeStringToObjectMapEnd.
     */
    @Override
    public void writeStringToObjectMapKey(String key) throws IOException {
        outputByte((byte) 1); // One byte indicates that a new key/value pair is coming up.
        outputString(key);
    }

    /**
     * The only sink for output. No buffering happens in this class, so flush and close simply
     * forward to it.
     */
    private final OutputStream mOutput;

    // For debugging
    private enum Scope {
        /**
         * Used only as the bottom entry pushed by the constructor.
         */
        NONE,
        OBJECT,
        LIST,
        MAP,
        RELATIVE_REFERENCE,
    }

    /**
     * Holds the open scopes, innermost on top. Only assertions read it, so it never changes the
     * bytes written.
     */
    private final Stack<Scope> mScopeStack = new Stack<>();
}
