/*
 * Declares a 16-bit integer protocol value whose getValue widens it to int, with a narrowed
 * definition type.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt16ProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IInt16ProtocolValue> getDefinition();

public int getValue();

}
