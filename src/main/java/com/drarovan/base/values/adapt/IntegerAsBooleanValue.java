/*
 * Presents an IntegerValue as a BooleanValue: a positive integer reads as true, and writes store 1
 * or 0. Settability and observability come from the wrapped value. Listeners are kept in a local
 * set, and the first addListener subscribes mEnumListener to the integer value, which turns each
 * integer change into a boolean event for every registered listener; removing the last listener
 * unsubscribes it and drops the set.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.HashSet;
import java.util.Set;

public class IntegerAsBooleanValue implements BooleanValue
{
   public IntegerAsBooleanValue (IntegerValue integerValue)
   {
      mIntegerValue = integerValue;
   }



   @Override
   public boolean getBoolValue ()
   {
      // Zero and negatives read as false, so -3 and 0 both give false.
      return mIntegerValue.getIntegerValue() > 0;
   }



   @Override
   public void setBoolValue (boolean value)
   {
      // Round trips lose the number: 5 reads as true, and writing true back stores 1.
      mIntegerValue.setValue(value ? 1 : 0);
   }



   @Override
   public Boolean getValue ()
   {
      return getBoolValue();
   }



   @Override
   public void setValue (Boolean value)
   {
      setBoolValue(value);
   }



   @Override
   public boolean isSettable ()
   {
      return mIntegerValue.isSettable();
   }



   @Override
   public boolean isObservable ()
   {
      return mIntegerValue.isObservable();
   }



   @Override
   public void addListener (EventListener<? super ValueChangedEvent<Boolean>> eventListener)
   {
      if (mListeners == null)
      {
         mListeners = new HashSet<>();
         mIntegerValue.addListener(mEnumListener);
      }
      mListeners.add(eventListener);
   }



   @Override
   public void removeListener (EventListener<? super ValueChangedEvent<Boolean>> eventListener)
   {
      // Requires a prior addListener, since the set exists only while listeners are registered.
      assert BaseValueModelsProject.volker(mListeners != null);
      mListeners.remove(eventListener);
      if (mListeners.isEmpty())
      {
         mIntegerValue.removeListener(mEnumListener);
         // Clearing the set lets the next addListener subscribe to the integer value again.
         mListeners = null;
      }
   }



   private ValueChangedListener<Integer> mEnumListener = new ValueChangedListener<Integer> ()
   {

      @Override
      public void eventOccurred (ValueChangedEvent<? extends Integer> event)
      {
         // Both sides use the same positive test, so an integer change from 1 to 2 still fires an
         // event with old and new both true.
         final boolean oldValue = event.getOldValue().intValue() > 0;
         final boolean newValue = event.getNewValue().intValue() > 0;
         for (final EventListener<? super ValueChangedEvent<Boolean>> listener : mListeners)
         {
            listener.eventOccurred(new ValueChangedEvent<Boolean>(IntegerAsBooleanValue.this, newValue, oldValue));
         }
      }
   };
   private IntegerValue mIntegerValue;
   private Set<EventListener<? super ValueChangedEvent<Boolean>>> mListeners;

}
