/*
 * Reports, read-only, whether a list is empty, with the test on a count left to getValueForCount
 * so a subclass can invert it. While listeners are registered the answer comes from mCount, a
 * count kept up by mListener's insert and remove callbacks; with no listeners the list's count is
 * read directly. Events fire only when the count crosses between 0 and 1.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;

public class ListIsEmptyValue extends ValueChangedEventListenerList<Boolean>
   implements BooleanValue
{

   public ListIsEmptyValue (ListValue<?> list)
   {
      mListValue = list;
      // Initial count; read again when the first listener registers.
      mCount = list.getCount();
   }



   @Override
   public boolean isObservable ()
   {
      return true;
   }



   @Override
   public boolean isSettable ()
   {
      return false;
   }



   @Override
   public void setBoolValue (boolean value)
   {
      // Not supported
   }



   @Override
   public boolean getBoolValue ()
   {
      if (hasListeners())
      {
         return getValueForCount(mCount);
      }
      return getValueForCount(mListValue.getCount());
   }



   @Override
   public Boolean getValue ()
   {
      return getBoolValue();
   }



   @Override
   public void setValue (Boolean value)
   {
      // Not supported
   }



   /**
    * @see
    * com.drarovan.base.values.ValueChangedEventListenerList#addListener(com
    * .drarovan.base.values.EventListener)
    */
   @Override
   public void addListener (EventListener<? super ValueChangedEvent<Boolean>> eventListener)
   {
      super.addListener(eventListener);
      if (getListenerCount() == 1)
      {
         if (mListValue.isListObservable())
         {
            mListValue.addListChangedListener(mListener);
         }
         // The count is read after subscribing, replacing a value that may be stale from changes
         // made while no listener was registered.
         mCount = mListValue.getCount();
      }
   }



   /**
    * @see
    * com.drarovan.base.values.ValueChangedEventListenerList#removeListener(
    * com.drarovan.base.values.EventListener)
    */
   @Override
   public void removeListener (EventListener<? super ValueChangedEvent<Boolean>> eventListener)
   {
      super.removeListener(eventListener);
      if (!hasListeners() && mListValue.isListObservable())
      {
         mListValue.removeListChangedListener(mListener);
      }
   }



   /**
    * Maps a count to the boolean answer; the callbacks pass literal 0 and 1 to build the old and
    * new values of a transition event.
    */
   protected boolean getValueForCount (int count)
   {
      return count == 0;
   }

   private final ListValue<?> mListValue;

   private AbstractListChangedListener<Object> mListener = new AbstractListChangedListener<Object> ()
   {

      @Override
      protected void insertedItem (ListValue source, Object item, int index)
      {
         mCount++;
         // Only the step from 0 to 1 changes the answer: going from 2 to 3 items fires nothing.
         if (mCount == 1)
         {
            fireValueChanged(ListIsEmptyValue.this, getValueForCount(1), getValueForCount(0));
         }
      }



      @Override
      protected void aboutToRemoveItem (ListValue source, Object item, int index)
      {
         mCount--;
         if (mCount == 0)
         {
            // Fired from aboutToRemoveItem, before the last item actually leaves the list.
            fireValueChanged(ListIsEmptyValue.this, getValueForCount(0), getValueForCount(1));
         }
      }
   };
   private int mCount;

}
