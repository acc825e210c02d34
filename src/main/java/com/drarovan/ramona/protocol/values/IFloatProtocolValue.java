/*
 * Marks the concrete float protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IFloatProtocolValue extends IFloatProtocolValueBase
{

}
