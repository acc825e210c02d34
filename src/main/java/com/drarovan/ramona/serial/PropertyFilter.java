/*
 * Decides whether to accept a property, given both its definition and the object that contains it.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.PropertyDefinition;

public interface PropertyFilter {

    public boolean accepts(PropertyDefinition<?> propertyDefinition, ModelObject objectContainingProperty);
}
