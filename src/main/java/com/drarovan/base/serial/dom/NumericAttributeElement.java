/*
 * Narrows AttributeElement to Number value types, giving the scalar integer and floating-point
 * attributes a shared parent that only forwards the property identifier.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.PropertyIdentifier;

public abstract class NumericAttributeElement<T extends Number> extends AttributeElement<T> {
   public NumericAttributeElement(final PropertyIdentifier propertyIdentifier) {
      super(propertyIdentifier);
   }
}
