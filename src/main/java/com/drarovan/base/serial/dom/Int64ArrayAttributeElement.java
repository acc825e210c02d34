/*
 * Holds a long array as the value of an attribute keyed by a PropertyIdentifier. It reports
 * TypeIdentifier.INT64_ARRAY as its type and writes the array through ObjectOutput.writeInt64Array
 * when the base class calls writeValue.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;

public class Int64ArrayAttributeElement extends AttributeElement<long[]> {
   /**
    * The array is kept as given, not copied, so later changes to the caller's array appear in what
    * gets written.
    */
   private long[] mValue;

   public Int64ArrayAttributeElement(final PropertyIdentifier propertyIdentifier, final long[] value) {
      super(propertyIdentifier);
      assert BaseSerialDomProject.nick(value != null);
      mValue = value;
   }

   public long[] getValue() {
      return mValue;
   }

   public void setValue(final long[] value) {
      mValue = value;
   }

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.INT64_ARRAY;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeInt64Array(getValue());
   }
}
