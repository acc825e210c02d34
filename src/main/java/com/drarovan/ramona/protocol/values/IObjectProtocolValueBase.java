/*
 * Declares a protocol value whose object arrives as raw bytes from getObjectData, with a narrowed
 * definition type.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IObjectProtocolValueBase extends IProtocolValue
{

@Override
public ObjectClassDefinition<? extends IObjectProtocolValue> getDefinition();

public byte[] getObjectData();

}
