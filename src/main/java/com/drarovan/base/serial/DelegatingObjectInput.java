/*
 * Forwards every ObjectInput call to a wrapped input and returns its result unchanged, so
 * subclasses can override just the reads they need to observe while all others still reach the
 * same stream. The wrapper keeps no state beyond the delegate, so read position, nesting and end
 * detection all live in the delegate. Calls must follow whatever order the delegate expects, since
 * nothing here checks it.
 */
package com.drarovan.base.serial;

import com.drarovan.base.color.Color;
import com.drarovan.projects.BaseSerialCoreProject;

import java.io.IOException;
import java.util.UUID;

public abstract class DelegatingObjectInput implements ObjectInput {

    /**
     * The delegate must be non-null and stays fixed for the wrapper's lifetime.
     */
    protected DelegatingObjectInput(final ObjectInput delegate) {
        assert BaseSerialCoreProject.nick(delegate != null);
        mDelegate = delegate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldUseIdsInsteadOfNames() {
        // Reports the delegate's setting, so wrapping doesn't change whether identifiers are read
        // as IDs or as names.
        return mDelegate.shouldUseIdsInsteadOfNames();
    }

    @Override
    public void close() throws IOException {
        // Closing the wrapper closes the delegate; this class holds no separate resource.
        mDelegate.close();
    }

    @Override
    public boolean isEndOfObject() throws SerializationException, IOException {
        // End checks forward directly, so the answer depends only on the delegate's position.
        return mDelegate.isEndOfObject();
    }

    @Override
    public boolean isEndOfObjectList() throws IOException, SerializationException {
        return mDelegate.isEndOfObjectList();
    }

    @Override
    public TypeIdentifier readPropertyValueType() throws IOException, SerializationException {
        return mDelegate.readPropertyValueType();
    }

    @Override
    public boolean readBoolean() throws IOException, SerializationException {
        // Scalar reads such as this one forward one-for-one, so each consumes exactly what the
        // delegate consumes.
        return mDelegate.readBoolean();
    }

    @Override
    public byte readByte() throws IOException, SerializationException {
        return mDelegate.readByte();
    }

    @Override
    public ClassIdentifier readObjectBegin() throws IOException, SerializationException {
        // Structural begin and end calls pass straight through with no nesting check here. Pairing
        // readObjectBegin with readObjectEnd is therefore up to the caller and the delegate.
        return mDelegate.readObjectBegin();
    }

    @Override
    public void readObjectEnd() throws IOException, SerializationException {
        mDelegate.readObjectEnd();
    }

    @Override
    public double readDouble() throws IOException, SerializationException {
        return mDelegate.readDouble();
    }

    @Override
    public float readFloat() throws IOException, SerializationException {
        return mDelegate.readFloat();
    }

    @Override
    public Color readColor() throws IOException, SerializationException {
        return mDelegate.readColor();
    }

    @Override
    public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException {
        return mDelegate.readPropertyBegin();
    }

    @Override
    public void readPropertyEnd() throws IOException, SerializationException {
        mDelegate.readPropertyEnd();
    }

    @Override
    public short readInt16() throws IOException, SerializationException {
        return mDelegate.readInt16();
    }

    @Override
    public int readInt32() throws IOException, SerializationException {
        return mDelegate.readInt32();
    }

    @Override
    public long readInt64() throws IOException, SerializationException {
        return mDelegate.readInt64();
    }

    @Override
    public void readObjectListBegin() throws IOException, SerializationException {
        // List markers likewise forward without tracking, as do the map markers below.
        mDelegate.readObjectListBegin();
    }

    @Override
    public void readObjectListEnd() throws IOException, SerializationException {
        mDelegate.readObjectListEnd();
    }

    @Override
    public TypeIdentifier readObjectListItemType() throws IOException, SerializationException {
        // Item types come from the delegate just as property value types do.
        return mDelegate.readObjectListItemType();
    }

    @Override
    public String readString() throws IOException, SerializationException {
        return mDelegate.readString();
    }

    @Override
    public int readObjectReference() throws IOException, SerializationException {
        // Reference reads return the delegate's values untouched, whether numbers or strings.
        return mDelegate.readObjectReference();
    }

    @Override
    public int readRelativeReferenceBegin() throws IOException, SerializationException {
        return mDelegate.readRelativeReferenceBegin();
    }

    @Override
    public String readRelativeReferenceEnd() throws IOException, SerializationException {
        // Begin returns an int and end returns a String; both pass through, so subclasses see the
        // pair in read order.
        return mDelegate.readRelativeReferenceEnd();
    }

    @Override
    public String readExternalObjectReference() throws IOException, SerializationException {
        return mDelegate.readExternalObjectReference();
    }

    @Override
    public UUID readUUID() throws IOException, SerializationException {
        return mDelegate.readUUID();
    }

    @Override
    public boolean[] readBoolArray() throws IOException, SerializationException {
        // Array reads forward as well, and the array the delegate returns is handed back without
        // copying.
        return mDelegate.readBoolArray();
    }

    @Override
    public byte[] readByteArray() throws IOException, SerializationException {
        return mDelegate.readByteArray();
    }

    @Override
    public short[] readInt16Array() throws IOException, SerializationException {
        return mDelegate.readInt16Array();
    }

    @Override
    public int[] readInt32Array() throws IOException, SerializationException {
        return mDelegate.readInt32Array();
    }

    @Override
    public long[] readInt64Array() throws IOException, SerializationException {
        return mDelegate.readInt64Array();
    }

    @Override
    public float[] readFloatArray() throws IOException, SerializationException {
        return mDelegate.readFloatArray();
    }

    @Override
    public double[] readDoubleArray() throws IOException, SerializationException {
        return mDelegate.readDoubleArray();
    }

    @Override
    public String[] readStringArray() throws IOException, SerializationException {
        return mDelegate.readStringArray();
    }

    @Override
    public boolean isEndOfMap() throws SerializationException, IOException {
        // Map end checks, like the object and list checks, come straight from the delegate.
        return mDelegate.isEndOfMap();
    }

    @Override
    public void readStringToObjectMapBegin() throws IOException, SerializationException {
        mDelegate.readStringToObjectMapBegin();
    }

    @Override
    public void readStringToObjectMapEnd() throws IOException, SerializationException {
        mDelegate.readStringToObjectMapEnd();
    }

    @Override
    public String readStringToObjectMapKey() throws IOException, SerializationException {
        // Map keys forward like strings, so a subclass can intercept keys separately from
        // readString.
        return mDelegate.readStringToObjectMapKey();
    }

    /**
     * This is the only state; every method above reads from this one input.
     */
    private final ObjectInput mDelegate;

}
