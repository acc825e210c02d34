/*
 * Marks the concrete int32 array protocol value type; members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IInt32ArrayProtocolValue extends IInt32ArrayProtocolValueBase
{

}
