/*
 * Boolean value interface whose callers read and write a primitive boolean; the default methods
 * build setters, toggling and derived boolean or choice values on top of getBoolValue and
 * setBoolValue.
 */
package com.drarovan.base.values;

import com.drarovan.base.values.adapt.BooleanAndValue;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.base.values.adapt.BooleanOrValue;
import com.drarovan.base.values.adapt.ChoiceValue;

public interface BooleanValue extends Value<Boolean> {
   boolean getBoolValue();

   void setBoolValue(boolean value);

   default void setToTrue() {
      this.setBoolValue(true);
   }

   default void setToFalse() {
      this.setBoolValue(false);
   }

   /**
    * Reads the current value and writes its negation back through setBoolValue.
    */
   default void toggle() {
      this.setBoolValue(!this.getBoolValue());
   }

   /**
    * Each call wraps this value and the other in a new adapter, so repeated calls give distinct
    * instances.
    */
   default BooleanValue orValue(final BooleanValue otherValue) {
      return new BooleanOrValue(this, otherValue);
   }

   default BooleanValue andValue(final BooleanValue otherValue) {
      return new BooleanAndValue(this, otherValue);
   }

   default BooleanValue notValue() {
      return new BooleanNotValue(this);
   }

   /**
    * Four overloads let either branch be a fixed value or another Value, all passed unchanged to
    * ChoiceValue with this value first.
    */
   default <U> Value<U> choiceValue(final Value<U> falseValue, final Value<U> trueValue) {
      return new ChoiceValue<>(this, falseValue, trueValue);
   }

   default <U> Value<U> choiceValue(final Value<U> falseValue, final U trueValue) {
      return new ChoiceValue<>(this, falseValue, trueValue);
   }

   default <U> Value<U> choiceValue(final U falseValue, final Value<U> trueValue) {
      return new ChoiceValue<>(this, falseValue, trueValue);
   }

   default <U> Value<U> choiceValue(final U falseValue, final U trueValue) {
      return new ChoiceValue<>(this, falseValue, trueValue);
   }
}
