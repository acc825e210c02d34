/*
 * Marks the concrete pointer protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IPointerProtocolValue extends IPointerProtocolValueBase
{

}
