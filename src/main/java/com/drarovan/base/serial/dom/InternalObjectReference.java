/*
 * Points at another ObjectElement in the same document, or at nothing when the target is null.
 * Writing produces one of four outcomes: nothing for the ignored placeholder, a null marker for a
 * null target, the full object inline when writeInfo returns id zero, or a numeric back-reference
 * otherwise.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class InternalObjectReference implements ObjectReference {
   private ObjectElement mReferencedElement;

   public InternalObjectReference(final ObjectElement referencedElement) {
      mReferencedElement = referencedElement;
   }

   public ObjectElement getReferencedElement() {
      return mReferencedElement;
   }

   public void setReferencedElement(final ObjectElement referencedElement) {
      mReferencedElement = referencedElement;
   }

   @Override
   public TypeIdentifier getTypeIdentifier() {
      // A null target reports NULL_OBJECT; any other target, including the ignored placeholder,
      // reports OBJECT_REFERENCE.
      if(mReferencedElement == null) {
         return TypeIdentifier.NULL_OBJECT;
      }
      return TypeIdentifier.OBJECT_REFERENCE;
   }

   @Override
   public void write(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      // This runs before the null test, so ignored targets write nothing, not even a null marker.
      if(mReferencedElement == IgnoredObjecElement.INSTANCE) {
         // Ignored objects produce no output at all.
         return;
      }
      if(mReferencedElement == null) {
         output.writeNullValue();
      } else {
         final int objectId = writeInfo.getObjectId(mReferencedElement);
         // An id of zero writes the full object inline. Any other id, such as 7, writes only
         // writeObjectReference(7).
         if(objectId == 0) {
            mReferencedElement.writeObject(output, writeInfo);
         } else {
            output.writeObjectReference(objectId);
         }
      }
   }

   @Override
   public boolean refersToSameObjectAs(final ObjectReference otherReference) {
      if(!(otherReference instanceof InternalObjectReference)) {
         return false;
      }
      final InternalObjectReference
         otherInternalRef = (InternalObjectReference) otherReference;
      // The comparison uses identity, not equals, so two references with null targets also count
      // as the same.
      return mReferencedElement == otherInternalRef.mReferencedElement;
   }
}
