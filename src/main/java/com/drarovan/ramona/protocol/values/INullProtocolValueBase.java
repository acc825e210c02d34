/*
 * Declares the null protocol value, which adds nothing beyond a narrowed definition type.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface INullProtocolValueBase extends IProtocolValue
{

@Override
public ObjectClassDefinition<? extends INullProtocolValue> getDefinition();

}
