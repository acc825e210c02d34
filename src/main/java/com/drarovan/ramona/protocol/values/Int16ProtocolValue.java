/*
 * Concrete 16-bit integer protocol value. create sets up the base protocol state, stores the
 * short, runs the post-construction hook, and asserts the invariants before returning the
 * instance.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class Int16ProtocolValue extends Int16ProtocolValueBase implements IInt16ProtocolValue
{

public static Int16ProtocolValue create(short value)
{
final Int16ProtocolValue object = new Int16ProtocolValue();
object.initInt16Value(value);
object.afterConstruction();
// The invariant check is evaluated only when assertions are enabled.
assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
return object;
}

protected void initInt16Value(short value)
{
initProtocolValue();
initInt16ProtocolValueProperties(value);
}

@Override
public Short getValueAsObject(@SuppressWarnings("unused") final ClientOrServer clientOrServer)
{
// Autoboxes the stored short to a Short, whichever side asks.
return mValue;
}

protected Int16ProtocolValue()
{

}

}
