/*
 * Exposes a list's item count as a read-only Int32Value. getValue always reads the count straight
 * from the list, so nothing is cached and the list subscription serves only to fire change events.
 * mListener is attached when the first listener registers on an observable list and detached when
 * the last one leaves; the typed getters widen the count, and the typed setters do nothing.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;

public class ListCountValue extends ValueChangedEventListenerList<Integer>
   implements Int32Value
{

   public ListCountValue (ListValue<?> list)
   {
      mListValue = list;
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
   public Integer getValue ()
   {
      // Read live on every call, with or without listeners.
      return mListValue.getCount();
   }



   @Override
   public void setValue (Integer value)
   {
      // Not supported
   }



   @Override
   public Integer getMinValue ()
   {
      return 0;
   }



   @Override
   public Integer getMaxValue ()
   {
      return Integer.MAX_VALUE;
   }



   @Override
   public int getIntegerValue ()
   {
      return getValue();
   }



   @Override
   public long getLongValue ()
   {
      return getValue().intValue();
   }



   @Override
   public float getFloatValue ()
   {
      // float represents counts exactly only up to 16777216.
      return getValue().intValue();
   }



   @Override
   public double getDoubleValue ()
   {
      return getValue().intValue();
   }



   @Override
   public void setIntegerValue (int value)
   {
      // Not supported
   }



   @Override
   public void setLongValue (long value)
   {
      // Not supported
   }



   @Override
   public void setFloatValue (float value)
   {
      // Not supported
   }



   @Override
   public void setDoubleValue (double value)
   {
      // Not supported
   }



   /**
    * @see
    * com.drarovan.base.values.ValueChangedEventListenerList#addListener(com
    * .drarovan.base.values.EventListener)
    */
   @Override
   public void addListener (EventListener<? super ValueChangedEvent<Integer>> eventListener)
   {
      super.addListener(eventListener);
      // Subscribes once, at the first listener; later listeners share the same list subscription.
      if (getListenerCount() == 1 && mListValue.isListObservable())
      {
         mListValue.addListChangedListener(mListener);
      }
   }



   /**
    * @see
    * com.drarovan.base.values.ValueChangedEventListenerList#removeListener(
    * com.drarovan.base.values.EventListener)
    */
   @Override
   public void removeListener (EventListener<? super ValueChangedEvent<Integer>> eventListener)
   {
      super.removeListener(eventListener);
      // Detaches once no listeners remain; the isListObservable check mirrors the subscribe
      // condition.
      if (!hasListeners() && mListValue.isListObservable())
      {
         mListValue.removeListChangedListener(mListener);
      }
   }

   private final ListValue<?> mListValue;

   private AbstractListChangedListener<Object> mListener = new AbstractListChangedListener<Object> ()
   {

      @Override
      protected void insertedItem (ListValue source, Object item, int index)
      {
         // Runs after the insert, so the count already includes the item: a list going from 3 to 4
         // items fires new 4, old 3.
         final int count = source.getCount();
         fireValueChanged(ListCountValue.this, count, count - 1);
      }



      @Override
      protected void aboutToRemoveItem (ListValue source, Object item, int index)
      {
         // Runs before the removal, so the count still includes the item: a list going from 4 to 3
         // items fires new 3, old 4.
         final int count = source.getCount();
         fireValueChanged(ListCountValue.this, count - 1, count);
      }
   };

}
