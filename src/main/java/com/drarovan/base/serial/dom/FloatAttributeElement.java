/*
 * Holds one primitive float as a numeric attribute value under the FLOAT type identifier. getValue
 * boxes it, and writeValue passes it to ObjectOutput.writeFloat.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class FloatAttributeElement extends NumericAttributeElement<Float> {
   private float mValue;

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.FLOAT;
   }

   public FloatAttributeElement(final PropertyIdentifier propertyIdentifier, final float value) {
      super(propertyIdentifier);
      mValue = value;
   }

   public Float getValue() {
      return mValue;
   }

   /**
    * The Float argument is unboxed into the primitive field, so passing null throws
    * NullPointerException.
    */
   public void setValue(final Float value) {
      mValue = value;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeFloat(getValue());
   }
}
