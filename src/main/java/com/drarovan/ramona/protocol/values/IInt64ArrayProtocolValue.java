/*
 * Marks the concrete int64 array protocol value type; members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IInt64ArrayProtocolValue extends IInt64ArrayProtocolValueBase
{

}
