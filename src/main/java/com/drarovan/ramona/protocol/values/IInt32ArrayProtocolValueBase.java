/*
 * Declares a protocol value carrying an int[] payload, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt32ArrayProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IInt32ArrayProtocolValue> getDefinition();

public int[] getValue();

}
