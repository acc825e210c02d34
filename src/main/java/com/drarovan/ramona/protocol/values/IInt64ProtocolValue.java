/*
 * Marks the concrete int64 protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IInt64ProtocolValue extends IInt64ProtocolValueBase
{

}
