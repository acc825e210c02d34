/*
 * Declares a protocol value that identifies an enum entry by the enum's name and a numeric value
 * id, with a narrowed definition type.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IEnumValueProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IEnumValueProtocolValue> getDefinition();

public String getEnumName();

public int getEnumValueId();

}
