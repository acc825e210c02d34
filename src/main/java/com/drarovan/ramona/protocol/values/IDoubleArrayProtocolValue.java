/*
 * Public interface for a double array protocol value; it adds nothing to its base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IDoubleArrayProtocolValue
   extends
      IDoubleArrayProtocolValueBase
{
}
