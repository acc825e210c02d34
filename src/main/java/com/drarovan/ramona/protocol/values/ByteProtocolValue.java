package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Represents a byte. Can be used instead of integers of a
 * byte coded value is desrired.
 */

public class ByteProtocolValue extends ByteProtocolValueBase implements IByteProtocolValue
{
    /**
     * The value is set before afterConstruction, so that hook sees it. The invariant check runs
     * only when assertions are enabled.
     */
    public static ByteProtocolValue create(byte value)
    {
        ByteProtocolValue object = new ByteProtocolValue();
        object.initByteValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected ByteProtocolValue()
    {
        // Initialised by create()
    }

    protected void initByteValue(byte value)
    {
        initProtocolValue();
        initByteProtocolValueProperties(value);
    }

    @Override
    public Byte getValueAsObject(com.drarovan.ramona.protocol.ClientOrServer clientOrServer)
    { return this.mValue; }

}
