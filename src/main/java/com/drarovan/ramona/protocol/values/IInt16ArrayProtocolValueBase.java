/*
 * Declares a protocol value carrying a short[] payload, with getDefinition narrowed to the
 * concrete interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt16ArrayProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IInt16ArrayProtocolValue> getDefinition();

public short[] getValue();

}
