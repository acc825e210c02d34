/*
 * Public interface for a bool array protocol value; it adds nothing to its base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IBoolArrayProtocolValue
   extends
      IBoolArrayProtocolValueBase
{
}
