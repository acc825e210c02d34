/*
 * Holds the double behind DoubleProtocolValue, starting at 0 until an init call replaces it. It
 * ties each instance to DoubleProtocolValueClass for reflection, attribute wrappers and cloning.
 */
package com.drarovan.ramona.protocol.values;

public abstract class DoubleProtocolValueBase extends com.drarovan.ramona.protocol.values.ProtocolValue implements IDoubleProtocolValueBase
{
    protected DoubleProtocolValueBase()
    {}

    protected final void initDoubleProtocolValueProperties(double value)
    {
        // Stored as given, with no range check, so NaN and infinities are kept too.
        this.mValue = value;
    }

    @Override
    public DoubleProtocolValue clone()
    {
        com.drarovan.ramona.core.ObjectCloner cloner = new com.drarovan.ramona.core.ObjectCloner();
        // The cast succeeds only when this is a DoubleProtocolValue or a subclass of it; any other
        // subclass of this base would throw ClassCastException.
        return cloner.cloneObject((DoubleProtocolValue) this);
    }

    @Override
    public DoubleProtocolValueClass<? extends DoubleProtocolValue> getDefinition()
    { return (DoubleProtocolValueClass<? extends DoubleProtocolValue>)DoubleProtocolValueClass.CLASS_DEFINITION; }

    protected com.drarovan.ramona.core.DoubleAttribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call makes a new wrapper bound to this object and the shared value definition; the
        // thread check runs only with assertions enabled.
        return new com.drarovan.ramona.core.DoubleAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    /**
     * Value
     */
    @Override
    public double getValue()
    { return this.mValue; }

    /**
     * Value
     */
    protected double mValue = 0;

}
