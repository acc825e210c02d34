/*
 * Holds one primitive int as a numeric attribute value under the INT32 type identifier. getValue
 * boxes it, and writeValue passes it to ObjectOutput.writeInt32.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class Int32AttributeElement extends NumericAttributeElement<Integer> {
   private int mValue;

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.INT32;
   }

   public Int32AttributeElement(final PropertyIdentifier propertyIdentifier, final int value) {
      super(propertyIdentifier);
      mValue = value;
   }

   public Integer getValue() {
      return mValue;
   }

   /**
    * The Integer argument is unboxed into the primitive field, so passing null throws
    * NullPointerException.
    */
   public void setValue(final Integer value) {
      mValue = value;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeInt32(getValue());
   }
}
