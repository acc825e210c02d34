/*
 * Concrete int32 array protocol value. create sets up the base protocol state and then the int[]
 * payload, runs the post-construction hook, and asserts the invariants before returning the
 * instance.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class Int32ArrayProtocolValue extends Int32ArrayProtocolValueBase implements IInt32ArrayProtocolValue
{

public static Int32ArrayProtocolValue create(int[] value)
{
final Int32ArrayProtocolValue object = new Int32ArrayProtocolValue();
object.initInt32ArrayValue(value);
object.afterConstruction();
// The invariant check is evaluated only when assertions are enabled.
assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
return object;
}

protected final void initInt32ArrayValue(int[] value)
{
super.initProtocolValue();
initInt32ArrayProtocolValueProperties(value);
}

@Override
public int[] getValueAsObject(@SuppressWarnings("unused") final ClientOrServer clientOrServer)
{
// Returns the stored array reference for either side, so callers see any later change made to it.
return mValue;
}

protected Int32ArrayProtocolValue()
{

}

}
