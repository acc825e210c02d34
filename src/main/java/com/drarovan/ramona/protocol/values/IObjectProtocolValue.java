/*
 * Marks the concrete object protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IObjectProtocolValue extends IObjectProtocolValueBase
{

}
