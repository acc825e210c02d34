/*
 * Marks the concrete float array protocol value type; members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IFloatArrayProtocolValue extends IFloatArrayProtocolValueBase
{

}
