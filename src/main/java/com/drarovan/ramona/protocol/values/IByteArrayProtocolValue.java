/*
 * Public interface for a byte array protocol value; it adds nothing to its base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IByteArrayProtocolValue
   extends
      IByteArrayProtocolValueBase
{
}
