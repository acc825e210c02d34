/*
 * Names an object outside the document by a string key. Writing emits that string through
 * writeExternalObjectReference, and two such references denote the same object when their strings
 * are equal.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;

public class ExternalObjectReference implements ObjectReference {
   private String mReference;

   public ExternalObjectReference(final String reference) {
      mReference = reference;
   }

   public String getReference() {
      return mReference;
   }

   public void setReference(final String reference) {
      assert BaseSerialDomProject.nick(reference != null);
      mReference = reference;
   }

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
   }

   @Override
   public void write(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeExternalObjectReference(mReference);
   }

   @Override
   public boolean refersToSameObjectAs(final ObjectReference otherReference) {
      // A reference of any other class, including an internal one, never counts as the same
      // object, so mixed kinds compare false.
      if(!(otherReference instanceof ExternalObjectReference otherExternalRef)) {
         return false;
      }
      return mReference.equals(otherExternalRef.mReference);
   }
}
