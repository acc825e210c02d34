/*
 * Answers strictly greater-than for the operands given to CompareValue, deciding from the int
 * comparison result it hands to eval.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

public class GreaterThanValue<T extends Comparable<T>> extends CompareValue<T> {

   public GreaterThanValue (Value<T>... values)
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
      // A result of 0, meaning equal, gives false.
      return comparison > 0;
   }
}
