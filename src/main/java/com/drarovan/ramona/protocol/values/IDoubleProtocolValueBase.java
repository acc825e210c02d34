/*
 * Declares a protocol value holding one double, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDoubleProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IDoubleProtocolValue> getDefinition();

public double getValue();

}
