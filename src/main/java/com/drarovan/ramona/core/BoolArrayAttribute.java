/*
 * Boolean-array attribute that forwards its reads and both write paths to its definition, together
 * with the parent object.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;

public class BoolArrayAttribute extends Attribute<boolean[]> {
   private final BoolArrayAttributeDefinition mDefinition;

   public BoolArrayAttribute(ModelObject parent, BoolArrayAttributeDefinition definition) {
      super(parent);
      // Asserted precondition, since every method below dereferences the definition.
      assert RamonaCoreJavaProject.nick(definition != null);
      mDefinition = definition;
   }

   @Override
   public boolean[] getValue() {
      return mDefinition.getValue(getParent());
   }

   @Override
   public BoolArrayAttributeDefinition getDefinition() {
      return mDefinition;
   }

   /**
    * setValue and doSetValue each map to the definition method of the same name; how the two paths
    * differ is decided there.
    */
   @Override
   public void setValue(boolean[] value) {
      mDefinition.setValue(getParent(), value);
   }

   @Override
   public void doSetValue(boolean[] value) {
      mDefinition.doSetValue(getParent(), value);
   }
}
