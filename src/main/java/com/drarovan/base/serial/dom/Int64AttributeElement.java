/*
 * Holds one primitive long as a numeric attribute value under the INT64 type identifier. getValue
 * boxes it, and writeValue passes it to ObjectOutput.writeInt64.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class Int64AttributeElement extends NumericAttributeElement<Long> {
   private long mValue;

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.INT64;
   }

   public Int64AttributeElement(final PropertyIdentifier propertyIdentifier, final long value) {
      super(propertyIdentifier);
      mValue = value;
   }

   public Long getValue() {
      return mValue;
   }

   /**
    * The Long argument is unboxed into the primitive field, so passing null throws
    * NullPointerException.
    */
   public void setValue(final Long value) {
      mValue = value;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeInt64(getValue());
   }
}
