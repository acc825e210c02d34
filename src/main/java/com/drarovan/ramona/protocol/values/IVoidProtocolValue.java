/*
 * Marks the concrete void protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IVoidProtocolValue extends IVoidProtocolValueBase
{

}
