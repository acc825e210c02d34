/*
 * Marks the concrete null protocol value type; its members come from the base.
 */
package com.drarovan.ramona.protocol.values;

public interface INullProtocolValue extends INullProtocolValueBase
{

}
