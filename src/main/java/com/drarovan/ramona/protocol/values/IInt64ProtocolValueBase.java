/*
 * Declares a protocol value holding one long, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt64ProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IInt64ProtocolValue> getDefinition();

public long getValue();

}
