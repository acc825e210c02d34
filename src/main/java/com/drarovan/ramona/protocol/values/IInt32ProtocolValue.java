/*
 * Marks the concrete int32 protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IInt32ProtocolValue extends IInt32ProtocolValueBase
{

}
