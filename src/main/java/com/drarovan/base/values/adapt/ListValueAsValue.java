package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.projects.BaseValueModelsProject;

/**
 * Read-only value that holds the list's only item while the list has exactly one item, and null
 * otherwise.
 */
public class ListValueAsValue<T> extends ValueChangedEventListenerList<T>
   implements ObjectValue
{

   public ListValueAsValue (ListValue<T> listValue)
   {
      mListValue = listValue;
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
   public Object getValue ()
   {
      // The tracked item only changes while a listener keeps this subscribed to the list, so
      // otherwise the list is read.
      if (!hasListeners() || !mListValue.isListObservable())
      {
         return mListValue.getCount() == 1 ? mListValue.getItemAt(0) : null;
      }
      return mValue;
   }



   @Override
   public void setValue (Object value)
   {
      // Writing is unsupported. The assert flags calls when assertions are enabled, and otherwise
      // the call does nothing.
      assert BaseValueModelsProject.volker(false);
      // Not supported
   }



   /**
    * @see
    * com.drarovan.base.values.ValueChangedEventListenerList#addListener(com
    * .drarovan.base.values.EventListener)
    */
   @Override
   public void addListener (EventListener eventListener)
   {
      super.addListener(eventListener);
      // Subscribe once, on the first listener, and only for an observable list.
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
   public void removeListener (EventListener eventListener)
   {
      super.removeListener(eventListener);
      // Mirrors addListener's check so the unsubscribe pairs with the subscribe.
      if (!hasListeners() && mListValue.isListObservable())
      {
         mListValue.removeListChangedListener(mListener);
      }
   }

   private final ListValue<T> mListValue;

   // Tracks the list so that mValue holds the only item while the list has exactly one, otherwise null
   private AbstractListChangedListener<T> mListener = new AbstractListChangedListener<T> ()
   {

      @Override
      protected void insertedItem (ListValue<? extends T> source, T item, int index)
      {
         // mCount starts at 0 and counts only inserts and removals seen while subscribed.
         mCount++;
         if (mCount == 1)
         {
            mValue = item;
            fireValueChanged(ListValueAsValue.this, mValue, null);
         }
         else if (mCount == 2)
         {
            // A second item makes the value ambiguous, so report null with the previous single
            // item as the old value.
            final T value = mValue;
            mValue = null;
            fireValueChanged(ListValueAsValue.this, null, value);
         }
      }



      @Override
      protected void aboutToRemoveItem (ListValue<? extends T> source, T item, int index)
      {
         // Called before removal, so source still holds every item being removed when mCount
         // drops to 1.
         mCount--;
         if (mCount == 1)
         {
            // Removed items are reported from the last index down, so index 0 goes last and leaves
            // the list's last item (index 1 of two); any other index leaves index 0.
            mValue = (index == 0 ? source.getItemAt(source.getCount() - 1) : source.getItemAt(0));
            fireValueChanged(ListValueAsValue.this, mValue, null);
         }
         else if (mCount == 0)
         {
            // The last item is going, so report null with that item as the old value.
            final T value = mValue;
            mValue = null;
            fireValueChanged(ListValueAsValue.this, null, value);
         }
      }
   };

   private int mCount;

   private T mValue = null;

}
