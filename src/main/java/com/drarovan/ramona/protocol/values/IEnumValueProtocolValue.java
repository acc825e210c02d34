/*
 * Marks the concrete enum protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IEnumValueProtocolValue extends IEnumValueProtocolValueBase
{

}
