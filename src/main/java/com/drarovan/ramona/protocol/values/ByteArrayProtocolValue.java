/*
 * Wraps a byte array as a protocol value: create stores the array on a new object after the base
 * state is set up and finishes construction, and getValueAsObject returns that array.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

/**
 * A ByteArrayProtocolValue.
 */
public class ByteArrayProtocolValue extends ByteArrayProtocolValueBase implements IByteArrayProtocolValue {
    /**
     * Creates a new object instance of the ByteArrayProtocolValue class.
     */
    public static ByteArrayProtocolValue create(byte[] value) {
        ByteArrayProtocolValue object = new ByteArrayProtocolValue();
        object.initByteArrayValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Initializes all constructor properties.
     */
    private void initByteArrayValue(byte[] value) {
        initProtocolValue();
        initByteArrayProtocolValueProperties(value);
    }

    /**
     * Constructor for create().
     */
    protected ByteArrayProtocolValue() {
    }

    /**
     * clientOrServer is not used; the stored array is returned by reference, so changes to it show
     * in this object.
     */
    @Override
    public byte[] getValueAsObject(ClientOrServer clientOrServer) {
        return mValue;
    }
}
