/*
 * Reads a single boolean protocol value and narrows the definition type to the bool interface.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBoolProtocolValueBase
   extends
      IProtocolValue
{
   public boolean getValue();


   @Override
   public ObjectClassDefinition<? extends IBoolProtocolValue> getDefinition();


}
