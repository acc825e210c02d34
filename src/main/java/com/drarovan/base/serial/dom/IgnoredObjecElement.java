/*
 * Provides one shared placeholder object element that drops every property added to it and throws
 * IOException if asked to write itself. InternalObjectReference checks for INSTANCE by identity
 * and skips it before any write is attempted.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;

final class IgnoredObjecElement extends ObjectElement {
   private static final ClassIdentifier IGNORED_CLASS_IDENTIFIER = new ClassIdentifier(0, "ignored");
   /**
    * The private constructor makes this the only instance, so callers compare against it with ==.
    */
   static final IgnoredObjecElement INSTANCE = new IgnoredObjecElement();

   private IgnoredObjecElement() {
      super(IGNORED_CLASS_IDENTIFIER);
   }

   @Override
   public void addProperty(final PropertyElement property) {
      // Properties of ignored objects are discarded.
   }

   @Override
   protected void writeObject(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      assert BaseSerialDomProject.nick("Should not write ignored objects");
      throw new IOException("Should not write ignored objects");
   }
}
