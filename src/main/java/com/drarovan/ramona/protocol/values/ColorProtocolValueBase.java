/*
 * Holds the Color behind ColorProtocolValue, starting at Color.TRANSPARENT until an init call
 * replaces it. It ties each instance to ColorProtocolValueClass for reflection, attribute wrappers
 * and cloning.
 */
package com.drarovan.ramona.protocol.values;

public abstract class ColorProtocolValueBase extends com.drarovan.ramona.protocol.values.ProtocolValue implements IColorProtocolValueBase
{
    protected ColorProtocolValueBase()
    {}

    protected final void initColorProtocolValueProperties(com.drarovan.base.color.Color value)
    {
        // Stores the reference as given; null is not rejected here.
        this.mValue = value;
    }

    @Override
    public ColorProtocolValue clone()
    {
        com.drarovan.ramona.core.ObjectCloner cloner = new com.drarovan.ramona.core.ObjectCloner();
        // The cast succeeds only when this is a ColorProtocolValue or a subclass of it; any other
        // subclass of this base would throw ClassCastException.
        return cloner.cloneObject((ColorProtocolValue) this);
    }

    @Override
    public ColorProtocolValueClass<? extends ColorProtocolValue> getDefinition()
    { return (ColorProtocolValueClass<? extends ColorProtocolValue>)ColorProtocolValueClass.CLASS_DEFINITION; }

    protected com.drarovan.ramona.core.ColorAttribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call makes a fresh wrapper bound to this object and the shared value definition;
        // the thread check runs only with assertions enabled.
        return new com.drarovan.ramona.core.ColorAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    /**
     * Value object
     */
    @Override
    public com.drarovan.base.color.Color getValue()
    { return this.mValue; }

    /**
     * Value object
     */
    protected com.drarovan.base.color.Color mValue = com.drarovan.base.color.Color.TRANSPARENT;

}
