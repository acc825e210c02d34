/*
 * Numeric attribute definition for real-valued types that carries fixed minimum and maximum
 * bounds. The bounds are stored at construction and returned unchanged by the getters.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.ModelObject;

public abstract class RealAttributeDefinition<T extends Number> extends NumericAttributeDefinition<T> {
  protected final T mMinValue;
  protected final T mMaxValue;

  public RealAttributeDefinition(String name, int attributeID,
      ClassDefinition<? extends ModelObject> declaringClass, T defaultValue, T minValue, T maxValue,
      int flags) {
    super(name, attributeID, declaringClass, defaultValue, flags);
    mMinValue = minValue;
    mMaxValue = maxValue;
  }

  @Override
  public T getMinValue() {
    return mMinValue;
  }

  @Override
  public T getMaxValue() {
    return mMaxValue;
  }
}
