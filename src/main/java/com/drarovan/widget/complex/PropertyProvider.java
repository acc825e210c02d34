/*
 * Lists a data model object's properties by passing each one to a consumer.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.Property;

import java.util.function.Consumer;

public interface PropertyProvider {
  void provide(Object dataModelObj, Consumer<Property<?>> consumer);
}
