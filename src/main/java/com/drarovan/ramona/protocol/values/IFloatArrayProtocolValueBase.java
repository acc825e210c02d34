/*
 * Declares a protocol value carrying a float[] payload, with getDefinition narrowed to the
 * concrete interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IFloatArrayProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IFloatArrayProtocolValue> getDefinition();

public float[] getValue();

}
