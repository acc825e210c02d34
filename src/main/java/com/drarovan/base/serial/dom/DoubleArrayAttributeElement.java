/*
 * Holds a double array as the value of an attribute keyed by a PropertyIdentifier. It reports
 * TypeIdentifier.DOUBLE_ARRAY as its type and writes the array through
 * ObjectOutput.writeDoubleArray when the base class calls writeValue.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;

public class DoubleArrayAttributeElement extends AttributeElement<double[]> {
   /**
    * The array is kept as given, not copied, so later changes to the caller's array appear in what
    * gets written.
    */
   private double[] mValue;

   public DoubleArrayAttributeElement(final PropertyIdentifier propertyIdentifier, final double[] value) {
      super(propertyIdentifier);
      assert BaseSerialDomProject.nick(value != null);
      mValue = value;
   }

   public double[] getValue() {
      return mValue;
   }

   public void setValue(final double[] value) {
      mValue = value;
   }

   @Override
   public TypeIdentifier getTypeIdentifier() {
      return TypeIdentifier.DOUBLE_ARRAY;
   }

   @Override
   protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
      output.writeDoubleArray(getValue());
   }
}
