/*
 * Holds the short[] payload of int16 array values and ties every instance to the shared class
 * definition. getValueAttribute uses that definition to wrap the payload as a reflective attribute
 * bound to this object.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int16ArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class Int16ArrayProtocolValueBase extends ProtocolValue implements IInt16ArrayProtocolValueBase
{

@Override
public Int16ArrayProtocolValue clone()
{
// The cast throws ClassCastException if this object is not an Int16ArrayProtocolValue.
return new ObjectCloner().cloneObject((Int16ArrayProtocolValue) this);
}

@Override
public Int16ArrayProtocolValueClass<? extends Int16ArrayProtocolValue> getDefinition()
{
return Int16ArrayProtocolValueClass.CLASS_DEFINITION;
}

protected Int16ArrayAttribute getValueAttribute()
{
// Must be called on the object manager thread, although the check runs only when assertions are
// enabled.
assert checkIsObjectManagerThread();
return new Int16ArrayAttribute(this, getDefinition().getValueAttributeDefinition());
}

@Override
public short[] getValue()
{
return mValue;
}

protected final void initInt16ArrayProtocolValueProperties(short[] value)
{
mValue = value;
}

protected Int16ArrayProtocolValueBase()
{

}

/**
 * Remains null until initialized, and holds the caller's array by reference.
 */
protected short[] mValue = null;

}
