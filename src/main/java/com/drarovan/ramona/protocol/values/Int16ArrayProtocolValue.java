/*
 * Concrete int16 array protocol value. create builds an instance through the protected
 * constructor, sets up the base protocol state and then the payload, runs the post-construction
 * hook, and asserts the invariants before returning it.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class Int16ArrayProtocolValue extends Int16ArrayProtocolValueBase implements IInt16ArrayProtocolValue
{

public static Int16ArrayProtocolValue create(short[] value)
{
final Int16ArrayProtocolValue object = new Int16ArrayProtocolValue();
object.initInt16ArrayValue(value);
object.afterConstruction();
// The invariant check is evaluated only when assertions are enabled.
assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
return object;
}

protected final void initInt16ArrayValue(short[] value)
{
super.initProtocolValue();
initInt16ArrayProtocolValueProperties(value);
}

@Override
public short[] getValueAsObject(@SuppressWarnings("unused") final ClientOrServer clientOrServer)
{
// Returns the stored array reference itself for either side, so callers share it with this object.
return mValue;
}

protected Int16ArrayProtocolValue()
{

}

}
