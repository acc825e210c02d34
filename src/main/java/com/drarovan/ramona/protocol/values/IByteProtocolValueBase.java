/*
 * Reads a byte protocol value, returned as an int rather than a Java byte.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IByteProtocolValueBase
   extends
      IProtocolValue
{
   public int getValue();


   @Override
   public ObjectClassDefinition<? extends IByteProtocolValue> getDefinition();


}
