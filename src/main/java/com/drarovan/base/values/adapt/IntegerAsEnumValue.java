/*
 * Presents an IntegerValue as a value of EnumType through two caller-supplied mappings: mGetter
 * turns the stored int into an EnumType on every read and event, and mSetter turns an EnumType
 * into the int that is written. Settability and observability follow the wrapped integer value.
 * The first addListener subscribes mEnumListener to the integer value, and removing the last
 * listener unsubscribes it and discards the listener set.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class IntegerAsEnumValue<EnumType> implements Value<EnumType>
{
   public IntegerAsEnumValue (IntegerValue integerValue, IntFunction<EnumType> getter, ToIntFunction<EnumType> setter)
   {
      mIntegerValue = integerValue;
      mGetter = getter;
      mSetter = setter;
   }



   @Override
   public EnumType getValue ()
   {
      // Maps through mGetter on each call with nothing cached, so the result follows the current
      // integer value.
      return mGetter.apply(mIntegerValue.getIntegerValue());
   }



   @Override
   public void setValue (EnumType value)
   {
      // mSetter must produce an int that mGetter maps back to the same value for a read to return
      // what was written.
      mIntegerValue.setValue(mSetter.applyAsInt(value));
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
   public void addListener (EventListener<? super ValueChangedEvent<EnumType>> eventListener)
   {
      if (mListeners == null)
      {
         mListeners = new HashSet<>();
         mIntegerValue.addListener(mEnumListener);
      }
      mListeners.add(eventListener);
   }



   @Override
   public void removeListener (EventListener<? super ValueChangedEvent<EnumType>> eventListener)
   {
      // Requires a prior addListener, since the set is null while no listeners are registered.
      assert BaseValueModelsProject.volker(mListeners != null);
      mListeners.remove(eventListener);
      if (mListeners.isEmpty())
      {
         mIntegerValue.removeListener(mEnumListener);
         mListeners = null;
      }
   }



   private ValueChangedListener<Integer> mEnumListener = new ValueChangedListener<Integer> ()
   {

      @Override
      public void eventOccurred (ValueChangedEvent<? extends Integer> event)
      {
         final EnumType oldValue = mGetter.apply(event.getOldValue().intValue());
         // Old and new ints both pass through mGetter, so two ints that map to the same value
         // still fire an event.
         final EnumType newValue = mGetter.apply(event.getNewValue().intValue());
         for (final EventListener<? super ValueChangedEvent<EnumType>> listener : mListeners)
         {
            listener.eventOccurred(new ValueChangedEvent<EnumType>(IntegerAsEnumValue.this, newValue, oldValue));
         }
      }
   };
   private final IntegerValue mIntegerValue;
   private final IntFunction<EnumType> mGetter;
   private final ToIntFunction<EnumType> mSetter;
   private Set<EventListener<? super ValueChangedEvent<EnumType>>> mListeners;
}
