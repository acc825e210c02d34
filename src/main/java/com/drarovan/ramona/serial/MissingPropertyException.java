/*
 * An error naming a required property that is absent. The constructor asserts that the definition
 * is non-null and marked required, so it is not meant for optional properties. The message
 * parameters are the owning class's full name and the property name.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.reflection.PropertyDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class MissingPropertyException extends SerializationException {

    public MissingPropertyException(PropertyDefinition<?> property) {
        assert nick(property != null);
        assert nick(property.isRequired());
        mMissingProperty = property;
    }

    public PropertyDefinition<?> getMissingProperty() {
        return mMissingProperty;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[]{mMissingProperty.getClassDefinition().getFullName(), mMissingProperty.getName()};
    }

    private static final long serialVersionUID = 7413856567716854935L;

    private final PropertyDefinition<?> mMissingProperty;
}
