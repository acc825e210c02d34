/*
 * Holds the double array behind DoubleArrayProtocolValue, null until an init call sets it. The
 * array is kept and returned by reference, and each instance is tied to
 * DoubleArrayProtocolValueClass for reflection, attribute wrappers and cloning.
 */
package com.drarovan.ramona.protocol.values;

public abstract class DoubleArrayProtocolValueBase extends com.drarovan.ramona.protocol.values.ProtocolValue implements IDoubleArrayProtocolValueBase
{
    protected DoubleArrayProtocolValueBase()
    {}

    protected final void initDoubleArrayProtocolValueProperties(double[] value)
    {
        // Plain reference assignment: the caller's array is shared, not copied, and null is stored
        // as given.
        this.mValue = value;
    }

    @Override
    public DoubleArrayProtocolValue clone()
    {
        com.drarovan.ramona.core.ObjectCloner cloner = new com.drarovan.ramona.core.ObjectCloner();
        // The cast succeeds only when this is a DoubleArrayProtocolValue or a subclass of it; any
        // other subclass of this base would throw ClassCastException.
        return cloner.cloneObject((DoubleArrayProtocolValue) this);
    }

    @Override
    public DoubleArrayProtocolValueClass<? extends DoubleArrayProtocolValue> getDefinition()
    { return (DoubleArrayProtocolValueClass<? extends DoubleArrayProtocolValue>)DoubleArrayProtocolValueClass.CLASS_DEFINITION; }

    protected com.drarovan.ramona.core.DoubleArrayAttribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call makes a new wrapper bound to this object and the shared value definition; the
        // thread check runs only with assertions enabled.
        return new com.drarovan.ramona.core.DoubleArrayAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    /**
     * Value
     */
    @Override
    public double[] getValue()
    { return this.mValue; }

    /**
     * Value
     */
    protected double[] mValue = null;

}
