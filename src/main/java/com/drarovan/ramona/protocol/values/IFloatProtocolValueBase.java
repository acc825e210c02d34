/*
 * Declares a protocol value holding one float, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IFloatProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IFloatProtocolValue> getDefinition();

public float getValue();

}
