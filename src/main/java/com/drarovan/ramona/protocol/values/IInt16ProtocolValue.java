/*
 * Marks the concrete int16 protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IInt16ProtocolValue extends IInt16ProtocolValueBase
{

}
