/*
 * Fans out every write to a list of outputs, calling them in the order they were added, so one
 * serializer pass produces the same stream in several places. The inherited writeValue dispatches
 * to these fan-out methods, so boxed values reach every output too. The list is built at
 * construction and can grow through addOutput; it is the only state. Failures are not isolated: an
 * output that throws stops the loop for that call.
 */
package com.drarovan.base.serial;

import com.drarovan.base.color.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class MultiObjectOutput extends AbstractObjectOutput {

    public MultiObjectOutput(final ObjectOutput... outputs) {
        // The varargs array is wrapped by Arrays.asList and then copied by the collection
        // constructor, so later changes to the array do not affect the outputs.
        this(Arrays.asList(outputs));
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public void flush() throws IOException {
        // Flush is forwarded to every output, unlike close.
        for (final ObjectOutput output : mOutputs)
            output.flush();
    }

    @Override
    public boolean shouldUseIdsInsteadOfNames() {
        // The first output decides. With outputs reporting true and then false, the answer is
        // true; with no outputs, it is false.
        return mOutputs.isEmpty() ? false : mOutputs.get(0).shouldUseIdsInsteadOfNames();
    }

    public MultiObjectOutput(final Collection<ObjectOutput> outputs) {
        // The collection is copied, so later changes to it are not seen here.
        mOutputs = new ArrayList<>(outputs);
    }

    public MultiObjectOutput() {
        mOutputs = new ArrayList<>();
    }

    public void addOutput(final ObjectOutput output) {
        // An output added mid-stream gets only later writes; added after writeObjectBegin, it sees
        // writeObjectEnd with no matching begin. Adding the same output twice makes it receive
        // each write twice, and a null entry throws NullPointerException on the next write.
        mOutputs.add(output);
    }

    @Override
    public void writePropertyBegin(final PropertyIdentifier propertyIdentifier) throws IOException {
        // If an output throws, the outputs before it have already written this item and those
        // after it have not, so the outputs can diverge.
        for (final ObjectOutput output : mOutputs)
            output.writePropertyBegin(propertyIdentifier);
    }

    @Override
    public void writePropertyEnd() throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writePropertyEnd();
    }

    @Override
    public void writeBoolean(final boolean v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeBoolean(v);
    }

    @Override
    public void writeByte(final byte v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeByte(v);
    }

    @Override
    public void writeObjectBegin(final ClassIdentifier classIdentifier) throws IOException {
        // The same ClassIdentifier instance goes to every output.
        for (final ObjectOutput output : mOutputs)
            output.writeObjectBegin(classIdentifier);
    }

    @Override
    public void writeObjectEnd() throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeObjectEnd();
    }

    @Override
    public void writeNullValue() throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeNullValue();
    }

    @Override
    public void writeFloat(final float v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeFloat(v);
    }

    @Override
    public void writeDouble(final double v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeDouble(v);
    }

    @Override
    public void writeInt16(final short v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeInt16(v);
    }

    @Override
    public void writeInt32(final int v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeInt32(v);
    }

    @Override
    public void writeInt64(final long v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeInt64(v);
    }

    @Override
    public void writeObjectListBegin() throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeObjectListBegin();
    }

    @Override
    public void writeObjectListEnd() throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeObjectListEnd();
    }

    @Override
    public void writeString(final String string) throws IOException {
        // Strings and other reference arguments are shared across outputs, not copied.
        for (final ObjectOutput output : mOutputs)
            output.writeString(string);
    }

    @Override
    public void writeObjectReference(final int id) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeObjectReference(id);
    }

    @Override
    public void writeRelativeReferenceBegin() throws IOException {
        // The begin and end markers of a relative reference reach every output in the order they
        // are called here.
        for (final ObjectOutput output : mOutputs)
            output.writeRelativeReferenceBegin();
    }

    @Override
    public void writeRelativeReferenceEnd(final String relativeReference) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeRelativeReferenceEnd(relativeReference);
    }

    @Override
    public void writeExternalObjectReference(final String v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeExternalObjectReference(v);
    }

    @Override
    public void writeUUID(final UUID v) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeUUID(v);
    }

    @Override
    public void writeBoolArray(final boolean[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeBoolArray(values);
    }

    @Override
    public void writeByteArray(final byte[] values) throws IOException {
        // Every output gets the same array instance, so an output that alters it changes what the
        // later outputs write.
        for (final ObjectOutput output : mOutputs)
            output.writeByteArray(values);
    }

    @Override
    public void writeInt16Array(final short[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeInt16Array(values);
    }

    @Override
    public void writeInt32Array(final int[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeInt32Array(values);
    }

    @Override
    public void writeInt64Array(final long[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeInt64Array(values);
    }

    @Override
    public void writeFloatArray(final float[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeFloatArray(values);
    }

    @Override
    public void writeDoubleArray(final double[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeDoubleArray(values);
    }

    @Override
    public void writeStringArray(final String[] values) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeStringArray(values);
    }

    @Override
    public void writeStringToObjectMapBegin() throws IOException {
        // Map markers and keys fan out like any other write.
        for (final ObjectOutput output : mOutputs)
            output.writeStringToObjectMapBegin();
    }

    @Override
    public void writeStringToObjectMapEnd() throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeStringToObjectMapEnd();
    }

    @Override
    public void writeStringToObjectMapKey(final String key) throws IOException {
        for (final ObjectOutput output : mOutputs)
            output.writeStringToObjectMapKey(key);
    }

    @Override
    public void writeColor(final Color color) throws IOException {
        // Colors, like every other value, are written to all outputs in list order.
        for (final ObjectOutput output : mOutputs)
            output.writeColor(color);
    }

    /**
     * This is an owned copy of the outputs, and its order is the write order.
     */
    private final List<ObjectOutput> mOutputs;

}
