/*
 * Declares a protocol value holding one java.util.UUID, with getDefinition narrowed to the
 * concrete interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.UUID;

public interface IUUIDProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IUUIDProtocolValue> getDefinition();

public UUID getValue();

}
