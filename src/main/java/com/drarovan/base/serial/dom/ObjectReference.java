package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

/**
 * Value of a relationship property that points to an ObjectElement. It writes itself inside a
 * property and reports its own type code.
 */
public interface ObjectReference
{

   // Returns the TypeIdentifier for the class
   // that implements the object reference.
   public TypeIdentifier getTypeIdentifier();

   // Serializes using the ObjectOutput and DomWriteInfo.
   public void write(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException;

   // Returns true if this object references the same destination as another object.
   // It compares the referrers, not the referents, so it is only a rough estimate
   // of whether both point in the same direction.
   public boolean refersToSameObjectAs(ObjectReference otherReference);
}
