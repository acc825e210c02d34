/*
 * Inverts ListIsEmptyValue by overriding only the count test, so the inherited transition events
 * between 0 and 1 items flip with it.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.ListValue;

public class ListIsNotEmptyValue extends ListIsEmptyValue
{

   public ListIsNotEmptyValue (ListValue<?> list)
   {
      super(list);
   }



   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.adapt.ListIsEmptyValue#getValueForCount(int)
    */
   @Override
   protected boolean getValueForCount (int count)
   {
      return count > 0;
   }

}
