/*
 * Answers greater-than-or-equal for the operands given to CompareValue, deciding from the int
 * comparison result it hands to eval.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

public class GreaterThanOrEqualToValue<T extends Comparable<T>> extends CompareValue<T> {

   public GreaterThanOrEqualToValue (Value<T>... values)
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
      // Equal operands, a result of 0, give true.
      return comparison >= 0;
   }
}
