/*
 * Declares a protocol value carrying a double[] payload, with getDefinition narrowed to its
 * concrete interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDoubleArrayProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IDoubleArrayProtocolValue> getDefinition();

public double[] getValue();

}
