/*
 * Byte-array attribute that forwards its reads and both write paths to its definition, together
 * with the parent object.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;

public class ByteArrayAttribute extends Attribute<byte[]> {
   private final ByteArrayAttributeDefinition mDefinition;

   public ByteArrayAttribute(final ModelObject parent, final ByteArrayAttributeDefinition definition) {
      super(parent);
      // Asserted precondition, since every method below dereferences the definition.
      assert RamonaCoreJavaProject.nick(definition != null);
      mDefinition = definition;
   }

   @Override
   public byte[] getValue() {
      return mDefinition.getValue(getParent());
   }

   @Override
   public ByteArrayAttributeDefinition getDefinition() {
      return mDefinition;
   }

   @Override
   public void setValue(final byte[] value) {
      mDefinition.setValue(getParent(), value);
   }

   /**
    * doSetValue is a separate path from setValue; each calls the definition method of the same
    * name.
    */
   @Override
   public void doSetValue(final byte[] value) {
      mDefinition.doSetValue(getParent(), value);
   }

}
