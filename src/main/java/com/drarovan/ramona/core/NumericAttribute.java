/*
 * Base for attributes whose values are a Number subtype. The bounds are not stored on the
 * attribute but read from its definition on every call.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.NumericValue;
import com.drarovan.ramona.reflection.NumericAttributeDefinition;

public abstract class NumericAttribute<T extends Number> extends Attribute<T> implements NumericValue<T>
{
   protected NumericAttribute(ModelObject parent)
   {
      super(parent);
   }

   /**
    * Subclasses must return a NumericAttributeDefinition, which is what lets getMaxValue and
    * getMinValue delegate to it.
    */
   @Override
   public abstract NumericAttributeDefinition<T> getDefinition();

   @Override
   public T getMaxValue()
   {
      // Each call asks the definition, so a change to the definition's bounds shows up here at
      // once.
      return getDefinition().getMaxValue();
   }

   @Override
   public T getMinValue()
   {
      return getDefinition().getMinValue();
   }

}
