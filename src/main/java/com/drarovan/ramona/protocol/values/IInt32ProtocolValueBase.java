/*
 * Declares a protocol value holding one int, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt32ProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IInt32ProtocolValue> getDefinition();

public int getValue();

}
