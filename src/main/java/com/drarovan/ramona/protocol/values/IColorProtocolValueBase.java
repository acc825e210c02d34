/*
 * Reads a color protocol value as a Color object and narrows the definition type to the color
 * interface.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IColorProtocolValueBase
   extends
      IProtocolValue
{
   public Color getValue();


   @Override
   public ObjectClassDefinition<? extends IColorProtocolValue> getDefinition();


}
