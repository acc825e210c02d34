/*
 * Untyped attribute that also serves as an Object Value; reads, listeners and the observable and
 * settable flags all come from the inherited Attribute delegation to its AnyAttributeDefinition.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.Value;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;

public class AnyAttribute extends Attribute<Object> implements Value<Object> {
   private final AnyAttributeDefinition mDefinition;

   public AnyAttribute(ModelObject parent, AnyAttributeDefinition definition) {
      super(parent);
      mDefinition = definition;
   }

   @Override
   public AnyAttributeDefinition getDefinition() {
      return mDefinition;
   }
}
