/*
 * Base for attributes: an attribute keeps no value of its own but forwards reads, listener
 * registration and the observable and settable flags to its definition, passing the owning parent
 * object so the definition can reach that object's state.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AttributeDefinition;

public abstract class Attribute<T> extends Property<T> {
   protected Attribute(ModelObject parent) {
      super(parent);
   }

   /**
    * Subclasses narrow the return type; every method below dereferences the result, so it has to
    * be non-null.
    */
   @Override
   public abstract AttributeDefinition<T> getDefinition();

   @Override
   public void addListener(EventListener<? super ValueChangedEvent<T>> listener) {
      getDefinition().addListener(mParent, listener);
   }

   @Override
   public T getValue() {
      return getDefinition().getValue(mParent);
   }

   @Override
   public boolean isObservable() {
      return getDefinition().isObservable();
   }

   @Override
   public boolean isSettable() {
      return getDefinition().isSettable();
   }

   @Override
   public void removeListener(EventListener<? super ValueChangedEvent<T>> listener) {
      getDefinition().removeListener(mParent, listener);
   }
}
