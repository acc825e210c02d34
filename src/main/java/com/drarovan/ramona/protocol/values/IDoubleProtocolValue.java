/*
 * Marks the concrete double protocol value type; all members come from its base.
 */
package com.drarovan.ramona.protocol.values;

public interface IDoubleProtocolValue extends IDoubleProtocolValueBase
{

}
