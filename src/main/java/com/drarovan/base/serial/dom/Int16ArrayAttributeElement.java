/*
 * Holds a short array as the value of an attribute keyed by a PropertyIdentifier. It reports
 * TypeIdentifier.INT16_ARRAY as its type and writes the array through ObjectOutput.writeInt16Array
 * when the base class calls writeValue.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;

public class Int16ArrayAttributeElement extends AttributeElement<short[]> {
   /**
    * The array is kept as given, not copied, so later changes to the caller's array appear in what
    * gets written.
    */
   private short[] mValue;

   public Int16ArrayAttributeElement(final PropertyIdentifier propertyIdentifier, final short[] value) {
      super(propertyIdentifier);
      assert BaseSerialDomProject.nick(value != null);
      mValue = value;
   }

   public short[] getValue() {
      return mValue;
   }

   public void setValue(final short[] value) {
      mValue = value;
   }

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.INT16_ARRAY;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeInt16Array(getValue());
   }
}
