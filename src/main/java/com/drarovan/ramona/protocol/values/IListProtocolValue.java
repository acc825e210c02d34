/*
 * Marks the concrete list protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IListProtocolValue extends IListProtocolValueBase
{

}
