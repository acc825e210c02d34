/*
 * Answers strictly less-than for the operands given to CompareValue, deciding from the int
 * comparison result it hands to eval.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

public class LessThanValue<T extends Comparable<T>> extends CompareValue<T> {

   public LessThanValue (Value<T>... values)
   {
      super(values);
   }



   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.adapt.CompareValue#eval(int)
    */
   @Override
   protected boolean eval (int comparison)
   {
      return comparison < 0;
   }
}
