/*
 * Marks the concrete int16 array protocol value type; members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IInt16ArrayProtocolValue extends IInt16ArrayProtocolValueBase
{

}
