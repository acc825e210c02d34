/*
 * Attribute definition base class for primitive values. It passes every constructor argument up
 * and narrows getDefaultValue to T with an unchecked cast.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.ModelObject;

public abstract class PrimitiveAttributeDefinition<T> extends AttributeDefinition<T> {
  protected PrimitiveAttributeDefinition(String name, int id, ClassDefinition<? extends ModelObject> declaringClass,
      T defaultValue, int flags) {
    super(name, id, declaringClass, defaultValue, flags);
  }

  @Override
  public T getDefaultValue() {
    return (T) super.getDefaultValue();
  }
}
