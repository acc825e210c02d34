/*
 * Public interface for a color protocol value; it adds nothing to its base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IColorProtocolValue
   extends
      IColorProtocolValueBase
{
}
