/*
 * Reports, read-only, whether a list currently holds one given item. The answer is cached in
 * mContainsItem, which mListener updates from the list's insert and remove callbacks while at
 * least one listener is registered and the list is observable; in every other case getBoolValue
 * recomputes it with getItemIndex. The list subscription starts with the first listener and ends
 * with the last.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;

public class ListContainsItemValue<T> extends ValueChangedEventListenerList<Boolean>
   implements BooleanValue
{

   public ListContainsItemValue (ListValue<T> list, T item)
   {
      mListValue = list;
      mItem = item;
      // getItemIndex returns -1 when the item is absent.
      mContainsItem = mListValue.getItemIndex(mItem) != -1;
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
      // mContainsItem is only updated while a listener is attached and the list is observable, so
      // otherwise it is recomputed here.
      if (!hasListeners() || !mListValue.isListObservable())
      {
         mContainsItem = mListValue.getItemIndex(mItem) != -1;
      }
      return mContainsItem;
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
      // On the first listener the cache is refreshed before subscribing, since list changes made
      // while unsubscribed were not tracked.
      if (getListenerCount() == 1 && mListValue.isListObservable())
      {
         mContainsItem = mListValue.getItemIndex(mItem) != -1;
         mListValue.addListChangedListener(mListener);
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
      // Unsubscribes only when the last listener leaves; the isListObservable check matches the
      // condition used when subscribing.
      if (!hasListeners() && mListValue.isListObservable())
      {
         mListValue.removeListChangedListener(mListener);
      }
   }


   private AbstractListChangedListener<Object> mListener = new AbstractListChangedListener<Object> ()
   {

      @Override
      protected void insertedItem (ListValue source, Object item, int index)
      {
         // Matches by reference, so inserting an equal but distinct object leaves the cached flag
         // unchanged.
         if (item == mItem)
         {
            mContainsItem = true;
            fireValueChanged(ListContainsItemValue.this, true, false);
         }
      }



      @Override
      protected void aboutToRemoveItem (ListValue source, Object item, int index)
      {
         if (item == mItem)
         {
            mContainsItem = false;
            // Fires before the item leaves the list, since this runs from aboutToRemoveItem; the
            // new value is false and the old one true.
            fireValueChanged(ListContainsItemValue.this, false, true);
         }
      }
   };
   private final ListValue<T> mListValue;
   /**
    * Current only while subscribed; otherwise getBoolValue refreshes it.
    */
   private boolean mContainsItem;
   private final T mItem;

}
