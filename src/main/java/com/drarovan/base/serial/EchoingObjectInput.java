/*
 * Reads from a delegate input and writes each value or structure marker it consumes to a second
 * output, so the output receives a copy of the document as it is read. Each override calls the
 * delegate first and writes afterwards. The output therefore sees items in read order, and only
 * after a read has succeeded. Calls not overridden here, such as the end checks and close, pass
 * through DelegatingObjectInput without echo, and the output is flushed after every object end.
 */
package com.drarovan.base.serial;

import com.drarovan.base.color.Color;
import com.drarovan.projects.BaseSerialCoreProject;

import java.io.IOException;
import java.util.UUID;

public class EchoingObjectInput extends DelegatingObjectInput {

    /**
     * The echo target must be non-null, and this class never closes it.
     */
    public EchoingObjectInput(final ObjectInput delegate, final ObjectOutput output) {
        super(delegate);
        assert BaseSerialCoreProject.nick(output != null);
        mOutput = output;
    }

    @Override
    public TypeIdentifier readPropertyValueType() throws IOException, SerializationException {
        // Only a null property value is echoed at this point. For any other type nothing is
        // written here, and the value is echoed only if the caller then calls the matching typed
        // read, such as readInt32.
        final TypeIdentifier typeIdentifier = super.readPropertyValueType();
        if (typeIdentifier == TypeIdentifier.NULL_OBJECT)
            mOutput.writeNullValue();
        return typeIdentifier;
    }

    @Override
    public boolean readBoolean() throws IOException, SerializationException {
        // Because the read happens before the write, a read that throws leaves the output
        // untouched; the same holds for every override below.
        final boolean value = super.readBoolean();
        mOutput.writeBoolean(value);
        return value;
    }

    @Override
    public byte readByte() throws IOException, SerializationException {
        final byte value = super.readByte();
        mOutput.writeByte(value);
        return value;
    }

    @Override
    public double readDouble() throws IOException, SerializationException {
        final double value = super.readDouble();
        mOutput.writeDouble(value);
        return value;
    }

    @Override
    public short readInt16() throws IOException, SerializationException {
        final short value = super.readInt16();
        mOutput.writeInt16(value);
        return value;
    }

    @Override
    public int readInt32() throws IOException, SerializationException {
        final int value = super.readInt32();
        mOutput.writeInt32(value);
        return value;
    }

    @Override
    public long readInt64() throws IOException, SerializationException {
        final long value = super.readInt64();
        mOutput.writeInt64(value);
        return value;
    }

    @Override
    public Color readColor() throws IOException, SerializationException {
        final Color value = super.readColor();
        mOutput.writeColor(value);
        return value;
    }

    @Override
    public void readObjectListBegin() throws IOException, SerializationException {
        // Markers are echoed after the delegate accepts them, so begin and end markers appear in
        // the output in the same order as in the input.
        super.readObjectListBegin();
        mOutput.writeObjectListBegin();
    }

    @Override
    public void readObjectListEnd() throws IOException, SerializationException {
        super.readObjectListEnd();
        mOutput.writeObjectListEnd();
    }

    @Override
    public void readStringToObjectMapBegin() throws IOException, SerializationException {
        super.readStringToObjectMapBegin();
        mOutput.writeStringToObjectMapBegin();
    }

    @Override
    public void readStringToObjectMapEnd() throws IOException, SerializationException {
        super.readStringToObjectMapEnd();
        mOutput.writeStringToObjectMapEnd();
    }

    @Override
    public String readStringToObjectMapKey() throws IOException, SerializationException {
        // The key is written with writeStringToObjectMapKey rather than writeString, so it keeps
        // its role as a key in the output.
        final String key = super.readStringToObjectMapKey();
        mOutput.writeStringToObjectMapKey(key);
        return key;
    }

    @Override
    public ClassIdentifier readObjectBegin() throws IOException, SerializationException {
        // The ClassIdentifier that was read is handed to the output unchanged, with both its ID
        // and its name.
        final ClassIdentifier classIdentifier = super.readObjectBegin();
        mOutput.writeObjectBegin(classIdentifier);
        return classIdentifier;
    }

    @Override
    public void readObjectEnd() throws IOException, SerializationException {
        super.readObjectEnd();
        mOutput.writeObjectEnd();
        // Flushing at each object end pushes every completed object to the output's target, and
        // with nested objects this also happens at each inner end.
        mOutput.flush();
    }

    @Override
    public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException {
        final PropertyIdentifier propertyIdentifier = super.readPropertyBegin();
        // A null identifier writes nothing, so the output gets no property begin for it, but
        // readPropertyEnd still echoes whenever it is called.
        if (propertyIdentifier != null) {
            mOutput.writePropertyBegin(propertyIdentifier);
        }
        return propertyIdentifier;
    }

    @Override
    public void readPropertyEnd() throws IOException, SerializationException {
        super.readPropertyEnd();
        mOutput.writePropertyEnd();
    }

    @Override
    public String readString() throws IOException, SerializationException {
        final String value = super.readString();
        mOutput.writeString(value);
        return value;
    }

    @Override
    public boolean[] readBoolArray() throws IOException, SerializationException {
        final boolean[] value = super.readBoolArray();
        mOutput.writeBoolArray(value);
        return value;
    }

    @Override
    public byte[] readByteArray() throws IOException, SerializationException {
        final byte[] value = super.readByteArray();
        mOutput.writeByteArray(value);
        return value;
    }

    @Override
    public short[] readInt16Array() throws IOException, SerializationException {
        final short[] value = super.readInt16Array();
        mOutput.writeInt16Array(value);
        return value;
    }

    @Override
    public int[] readInt32Array() throws IOException, SerializationException {
        final int[] value = super.readInt32Array();
        mOutput.writeInt32Array(value);
        return value;
    }

    @Override
    public long[] readInt64Array() throws IOException, SerializationException {
        final long[] value = super.readInt64Array();
        mOutput.writeInt64Array(value);
        return value;
    }

    @Override
    public float readFloat() throws IOException, SerializationException {
        final float value = super.readFloat();
        mOutput.writeFloat(value);
        return value;
    }

    @Override
    public int readObjectReference() throws IOException, SerializationException {
        final int readObjectReference = super.readObjectReference();
        // The reference number is echoed exactly as read, without remapping.
        mOutput.writeObjectReference(readObjectReference);
        return readObjectReference;
    }

    @Override
    public int readRelativeReferenceBegin() throws IOException, SerializationException {
        final int readRelativeReferenceBegin = super.readRelativeReferenceBegin();
        // The begin marker is always echoed, but the reference value only when it is nonzero. A
        // read of 0 writes just writeRelativeReferenceBegin; a read of 7 writes the marker and
        // then writeObjectReference(7).
        mOutput.writeRelativeReferenceBegin();
        if (readRelativeReferenceBegin != 0)
            mOutput.writeObjectReference(readRelativeReferenceBegin);
        return readRelativeReferenceBegin;
    }

    @Override
    public String readRelativeReferenceEnd() throws IOException, SerializationException {
        final String readRelativeReferenceEnd = super.readRelativeReferenceEnd();
        // The string returned at the end of a relative reference is echoed together with the end
        // marker in one call.
        mOutput.writeRelativeReferenceEnd(readRelativeReferenceEnd);
        return readRelativeReferenceEnd;
    }

    @Override
    public String readExternalObjectReference() throws IOException, SerializationException {
        final String value = super.readExternalObjectReference();
        mOutput.writeExternalObjectReference(value);
        return value;
    }

    @Override
    public UUID readUUID() throws IOException, SerializationException {
        final UUID value = super.readUUID();
        mOutput.writeUUID(value);
        return value;
    }

    @Override
    public float[] readFloatArray() throws IOException, SerializationException {
        final float[] value = super.readFloatArray();
        mOutput.writeFloatArray(value);
        return value;
    }

    @Override
    public double[] readDoubleArray() throws IOException, SerializationException {
        final double[] value = super.readDoubleArray();
        mOutput.writeDoubleArray(value);
        return value;
    }

    @Override
    public String[] readStringArray() throws IOException, SerializationException {
        final String[] value = super.readStringArray();
        // Arrays are written and returned as the same instance, with no copy made here.
        mOutput.writeStringArray(value);
        return value;
    }

    /**
     * Receives every echoed value, written only after a successful delegate read.
     */
    private final ObjectOutput mOutput;

}
