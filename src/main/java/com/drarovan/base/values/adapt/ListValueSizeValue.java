package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;

public class ListValueSizeValue extends ValueChangedEventListenerList<Integer>
   implements IntegerValue<Integer>
{
   private final ListValue<?> mListValue;
   private int mValue;

   public ListValueSizeValue(ListValue<?> listValue) {
      mListValue = listValue;
      mValue = listValue.getCount();
   }

   @Override
   public boolean isSettable()
   {
      return false;
   }

   @Override
   public boolean isObservable()
   {
      return true;
   }

   @Override
   public Integer getValue()
   {
      // mValue only follows the list while a listener keeps this subscribed, so otherwise the
      // list is read.
      if (!hasListeners() || !mListValue.isListObservable()) {
         return mListValue.getCount();
      }
      return mValue;
   }


   @Override
   public Integer getMinValue() {
     return 0;
   }

   @Override
   public Integer getMaxValue()
   {
      return Integer.MAX_VALUE;
   }

   @Override
   public long getLongValue()
   {
      return getValue();
   }

   @Override
   public int getIntegerValue()
   {
      return getValue();
   }

   @Override
   public float getFloatValue()
   {
      return getValue();
   }

   @Override
   public double getDoubleValue()
   {
      return getValue();
   }

   /**
    * Setters are ignored because the size follows the list and isSettable reports false.
    */
   @Override
   public void setLongValue(long value)
   {

   }

   @Override
   public void setIntegerValue(int value)
   {

   }

   @Override
   public void setFloatValue(float value)
   {

   }

   @Override
   public void setDoubleValue(double value)
   {

   }

   @Override
   public void setValue(Integer value)
   {

   }

   @Override
   public void addListener(EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      super.addListener(listener);

      // Subscribe to the list only when the first listener arrives, so the list holds a single
      // reference however many listeners are attached. The check runs after super.addListener so
      // that the count is already 1. The size counts again from 0, as subscribing replays every
      // item of the list as an insertion.
      if (getListenerCount() == 1 && mListValue.isListObservable()) {
          mValue = 0;
          mListValue.addListChangedListener(mListener);
      }
   }

   @Override
   public void removeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      super.removeListener(listener);

      // Unsubscribe once the last listener is gone.
      if (!hasListeners() && mListValue.isListObservable()) {
          mListValue.removeListChangedListener(mListener);
      }
   }

   private AbstractListChangedListener<Object> mListener = new AbstractListChangedListener<Object>()
   {
      @Override
      protected void insertedItem(ListValue listValue, Object o, int index)
      {
        mValue++;
        // The old value is one less, e.g. going from 2 to 3 reports 3 with old value 2.
        fireValueChanged(ListValueSizeValue.this, mValue, mValue - 1);
      }

      @Override
      protected void aboutToRemoveItem(ListValue listValue, Object o, int index)
      {
         // This runs before the item leaves the list, so listeners see the new size while the item
         // is still present.
         mValue--;
         fireValueChanged(ListValueSizeValue.this, mValue, mValue + 1);
      }
   };
}
