/*
 * Marks the concrete string array protocol value type; members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface IStringArrayProtocolValue extends IStringArrayProtocolValueBase
{

}
