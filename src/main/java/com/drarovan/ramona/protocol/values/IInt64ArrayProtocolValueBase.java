/*
 * Declares a protocol value carrying a long[] payload, with getDefinition narrowed to the concrete
 * interface's definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt64ArrayProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IInt64ArrayProtocolValue> getDefinition();

public long[] getValue();

}
