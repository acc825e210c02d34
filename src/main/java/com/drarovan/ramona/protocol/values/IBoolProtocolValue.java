/*
 * Public interface for a bool protocol value; it adds nothing to its base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IBoolProtocolValue
   extends
      IBoolProtocolValueBase
{
}
