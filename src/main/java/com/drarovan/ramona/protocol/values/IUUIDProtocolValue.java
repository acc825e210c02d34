/*
 * Marks the concrete UUID protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IUUIDProtocolValue extends IUUIDProtocolValueBase
{

}
