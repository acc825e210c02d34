/*
 * Declares a protocol value holding one String, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStringProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IStringProtocolValue> getDefinition();

public String getValue();

}
