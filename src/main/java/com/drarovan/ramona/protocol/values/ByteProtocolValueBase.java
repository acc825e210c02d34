/*
 * Holds the byte behind ByteProtocolValue. The init method narrows an int to a byte, getValue
 * widens it back to int, and clone, getDefinition and getValueAttribute tie each instance to
 * ByteProtocolValueClass.
 */
package com.drarovan.ramona.protocol.values;

public abstract class ByteProtocolValueBase extends com.drarovan.ramona.protocol.values.ProtocolValue implements IByteProtocolValueBase
{
    protected ByteProtocolValueBase()
    {}

    protected final void initByteProtocolValueProperties(int value)
    {
        // The cast keeps only the low eight bits: 200 is stored as -56, and 300 as 44.
        this.mValue = (byte) value;
    }

    @Override
    public ByteProtocolValue clone()
    {
        com.drarovan.ramona.core.ObjectCloner cloner = new com.drarovan.ramona.core.ObjectCloner();
        // The cast succeeds only when this is a ByteProtocolValue or a subclass of it; any other
        // subclass of this base would throw ClassCastException.
        return cloner.cloneObject((ByteProtocolValue) this);
    }

    @Override
    public ByteProtocolValueClass<? extends ByteProtocolValue> getDefinition()
    { return (ByteProtocolValueClass<? extends ByteProtocolValue>)ByteProtocolValueClass.CLASS_DEFINITION; }

    protected com.drarovan.ramona.core.Int32Attribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call makes a fresh wrapper around this object and the shared value definition; the
        // thread check runs only when assertions are enabled.
        return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getValueAttributeDefinition());
    }

    /**
     * Value
     */
    @Override
    public int getValue()
    { return this.mValue; }

    /**
     * Value
     */
    protected byte mValue = 0;

}
