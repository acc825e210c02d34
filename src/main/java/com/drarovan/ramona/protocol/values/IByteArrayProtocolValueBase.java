/*
 * Reads a byte array protocol value's array and narrows the definition type to match.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IByteArrayProtocolValueBase
   extends
      IProtocolValue
{
   public byte[] getValue();


   @Override
   public ObjectClassDefinition<? extends IByteArrayProtocolValue> getDefinition();


}
