/*
 * Holds one primitive double as a numeric attribute value under the DOUBLE type identifier.
 * getValue boxes it, and writeValue passes it to ObjectOutput.writeDouble.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class DoubleAttributeElement extends NumericAttributeElement<Double> {
   private double mValue;

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.DOUBLE;
   }

   public DoubleAttributeElement(final PropertyIdentifier propertyIdentifier, final double value) {
      super(propertyIdentifier);
      mValue = value;
   }

   public Double getValue() {
      return mValue;
   }

   /**
    * The Double argument is unboxed into the primitive field, so passing null throws
    * NullPointerException.
    */
   public void setValue(final Double value) {
      mValue = value;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeDouble(getValue());
   }
}
