/*
 * True when the source value equals a fixed value holding null, as compared by
 * ValuesAreEqualValue.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.simple.SimpleObjectValue;

public class IsNullValue extends ValuesAreEqualValue
{

   public IsNullValue (ObjectValue source)
   {
      super(source, new SimpleObjectValue(null));
   }

}
