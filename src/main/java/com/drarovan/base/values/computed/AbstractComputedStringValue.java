/*
 * Caches a string computed by a subclass's computeValue and notifies listeners only when
 * updateValue finds a different result. Between updates, getValue returns the cached copy, and
 * setValue never stores its argument.
 */
package com.drarovan.base.values.computed;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.Objects;

public abstract class AbstractComputedStringValue extends ValueChangedEventListenerList<String>implements StringValue, ComputedValue<String> {

   private String mValue;

   protected AbstractComputedStringValue(final String value) {
      mValue = value;
   }

   @Override
   public String getValue() {
      return mValue;
   }

   @Override
   public boolean isSettable() {
      return false;
   }

   @Override
   public void setValue(final String value) {
      assert BaseValueModelsProject.nick(false);
   }

   @Override
   public boolean isObservable() {
      return true;
   }

   /**
    * Compares a fresh result with the cache. With "a" cached and "a" computed it returns quietly;
    * with "b" computed it stores "b" before firing (this, "b", "a"), so listeners that call
    * getValue already see "b".
    */
   public void updateValue() {
      final String oldValue = mValue;
      final String newValue = computeValue();
      if (newValue.equals(oldValue)) {
         return;
      }

      mValue = newValue;
      fireValueChanged(this, newValue, oldValue);
   }

   public void checkInvariant() {
      assert BaseValueModelsProject.nick(Objects.equals(computeValue(), mValue));
   }
}
