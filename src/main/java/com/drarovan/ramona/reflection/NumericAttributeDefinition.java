/*
 * Abstract base for attribute definitions holding Number values; it passes name, ID, declaring
 * class, default value and flags to PrimitiveAttributeDefinition and takes on the numeric
 * definition interface.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.INumericAttributeDefinition;

public abstract class NumericAttributeDefinition<T extends Number> extends PrimitiveAttributeDefinition<T>
        implements INumericAttributeDefinition<T> {
    protected NumericAttributeDefinition(final String name, final int id, final ClassDefinition<? extends ModelObject> declaringClass,
            final T defaultValue, final int flags) {
        super(name, id, declaringClass, defaultValue, flags);
    }
}
