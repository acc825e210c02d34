/*
 * Public interface for a byte protocol value; it adds nothing to its base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IByteProtocolValue
   extends
      IByteProtocolValueBase
{
}
