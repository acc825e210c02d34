/*
 * An abstract base for serialization errors about one property definition. The definition is kept
 * in a protected field that subclasses read when they build their own message parameters. By
 * default the parameters are the declaring class name and the property name. The two constructors
 * differ only in whether a cause is recorded.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.reflection.PropertyDefinition;

public abstract class PropertyException extends SerializationException {
    protected PropertyException(PropertyDefinition<?> property) {
        mPropertyDefinition = property;
    }

    protected PropertyException(PropertyDefinition<?> property, Throwable cause) {
        super(cause);
        mPropertyDefinition = property;
    }

    public PropertyDefinition<?> getPropertyDefinition() {
        return mPropertyDefinition;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[]{mPropertyDefinition.getDeclaringClass().getName(), mPropertyDefinition.getName()};
    }

    protected final PropertyDefinition<?> mPropertyDefinition;

    private static final long serialVersionUID = -397907940097146755L;
}
