/*
 * Reads a bool array protocol value's array and narrows its definition type to the bool array
 * interface.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBoolArrayProtocolValueBase
   extends
      IProtocolValue
{
   public boolean[] getValue();


   @Override
   public ObjectClassDefinition<? extends IBoolArrayProtocolValue> getDefinition();


}
