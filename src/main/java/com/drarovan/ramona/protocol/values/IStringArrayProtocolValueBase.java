/*
 * Declares a protocol value carrying a String[] payload, with getDefinition narrowed to the
 * concrete interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStringArrayProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IStringArrayProtocolValue> getDefinition();

public String[] getValue();

}
