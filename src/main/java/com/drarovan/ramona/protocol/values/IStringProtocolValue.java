/*
 * Marks the concrete string protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IStringProtocolValue extends IStringProtocolValueBase
{

}
