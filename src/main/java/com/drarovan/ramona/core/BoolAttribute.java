/*
 * Boolean attribute offering both a boxed Value<Boolean> view and a primitive BooleanValue view,
 * both reaching the definition with the parent object.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;

public class BoolAttribute extends Attribute<Boolean> implements BooleanValue {
   private final BoolAttributeDefinition mDefinition;

   public BoolAttribute(ModelObject parent, BoolAttributeDefinition definition) {
      super(parent);
      assert RamonaCoreJavaProject.nick(definition != null);
      mDefinition = definition;
   }

   /**
    * Boxes the primitive read, so the boxed getter never returns null.
    */
   @Override
   public Boolean getValue() {
      return getBoolValue();
   }

   @Override
   public void setValue(Boolean value) {
      // Null is rejected before unboxing and the attribute must be settable; the write then goes
      // through setBoolValue.
      assert RamonaCoreJavaProject.nick(value != null);
      assert RamonaCoreJavaProject.nick(isSettable());
      setBoolValue(value);
   }

   @Override
   public boolean getBoolValue() {
      return mDefinition.getBoolValue(getParent());
   }

   @Override
   public BoolAttributeDefinition getDefinition() {
      return mDefinition;
   }

   @Override
   public void setBoolValue(boolean value) {
      mDefinition.setBoolValue(getParent(), value);
   }

   /**
    * Passes straight to the definition's doSetValue rather than through setBoolValue; it is not an
    * override.
    */
   public void doSetValue(boolean value) {
      mDefinition.doSetValue(getParent(), value);
   }
}
