/*
 * Declares the void protocol value, which carries no data beyond its narrowed definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IVoidProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IVoidProtocolValue> getDefinition();

}
