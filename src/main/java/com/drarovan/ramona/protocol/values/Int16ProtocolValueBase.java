/*
 * Keeps a 16-bit payload in a short field while exposing it as an int, both through getValue and
 * through an Int32Attribute built from the shared Int16ProtocolValueClass definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class Int16ProtocolValueBase extends ProtocolValue implements IInt16ProtocolValueBase
{

@Override
public Int16ProtocolValue clone()
{
// The cast throws ClassCastException if this object is not an Int16ProtocolValue.
return new ObjectCloner().cloneObject((Int16ProtocolValue) this);
}

@Override
public Int16ProtocolValueClass<? extends Int16ProtocolValue> getDefinition()
{
return Int16ProtocolValueClass.CLASS_DEFINITION;
}

protected Int32Attribute getValueAttribute()
{
// Must be called on the object manager thread, although the check runs only when assertions are
// enabled.
assert checkIsObjectManagerThread();
return new Int32Attribute(this, getDefinition().getValueAttributeDefinition());
}

@Override
public int getValue()
{
return mValue;
}

protected final void initInt16ProtocolValueProperties(int value)
{
// The cast keeps only the low 16 bits: 40000 becomes -25536, and 65536 becomes 0.
mValue = (short) value;
}

protected Int16ProtocolValueBase()
{

}

protected short mValue = 0;

}
