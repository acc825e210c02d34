/*
 * Base for fixed values: setValue and both listener methods throw IllegalStateException, and
 * isObservable and isSettable report false. The static of overloads build the matching typed
 * constant, and booleans share ConstantBooleanValue's two instances.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ByteValue;
import com.drarovan.base.values.ColorValue;
import com.drarovan.base.values.DoubleValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.Int64Value;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;

public abstract class ConstantValue<T>implements Value<T> {

   public static DoubleValue of(final double value) {
      return new ConstantDoubleValue(value);
   }

   public static Int32Value of(final int value) {
      return new ConstantInt32Value(value);
   }

   public static Int64Value of(final long value) {
      return new ConstantInt64Value(value);
   }

   public static BooleanValue of(final boolean value) {
      return ConstantBooleanValue.get(value);
   }

   public static ByteValue of(final byte value) {
      return new ConstantByteValue(value);
   }

   /**
    * Uses the constructor, not ConstantColorValue.get, so a transparent color yields a new
    * instance and null reaches the constructor's assert.
    */
   public static ColorValue of(final Color value) {
      return new ConstantColorValue(value);
   }

   /**
    * Overloads are chosen by static type before any unboxing: of(5) gives an Int32Value, but
    * of(Integer.valueOf(5)) matches this generic form and gives a ConstantObjectValue.
    */
   public static <T> ObjectValue<T> of(final T value) {
      return new ConstantObjectValue<>(value);
   }

   @Override
   public void setValue(final T value) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public boolean isObservable() {
      return false;
   }

   @Override
   public boolean isSettable() {
      return false;
   }

   /**
    * Unlike ConstantListValue's list listener methods, which only notify the listener, these
    * throw, so registering on a constant fails at the call.
    */
   @Override
   public void addListener(final EventListener<? super ValueChangedEvent<T>> listener) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public void removeListener(final EventListener<? super ValueChangedEvent<T>> listener) {
      throw new IllegalStateException("this class is constant.");
   }
}
