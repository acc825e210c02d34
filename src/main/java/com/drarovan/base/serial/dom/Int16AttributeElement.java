/*
 * Holds one primitive short as a numeric attribute value under the INT16 type identifier. getValue
 * boxes it, and writeValue passes it to ObjectOutput.writeInt16.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class Int16AttributeElement extends NumericAttributeElement<Short> {
   private short mValue;

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.INT16;
   }

   public Int16AttributeElement(final PropertyIdentifier propertyIdentifier, final short value) {
      super(propertyIdentifier);
      mValue = value;
   }

   public Short getValue() {
      return mValue;
   }

   /**
    * The Short argument is unboxed into the primitive field, so passing null throws
    * NullPointerException.
    */
   public void setValue(final Short value) {
      mValue = value;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeInt16(getValue());
   }
}
