/*
 * Serialization exception that carries the class definition that was expected and the one actually
 * found. Both are exposed through getters and rendered by full name as message parameters.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;

public class UnexpectedObjectTypeException extends SerializationException {

    public UnexpectedObjectTypeException(ClassDefinition<? extends IModelObject> expectedClass, ClassDefinition<? extends IModelObject> actualClass) {
        mExpectedClass = expectedClass;
        mActualClass = actualClass;
    }

    public ClassDefinition<? extends IModelObject> getExpectedClass() {
        return mExpectedClass;
    }

    /**
     * Despite the name, returns the actual class definition itself rather than a name string.
     */
    public ClassDefinition<? extends IModelObject> getActualClassName() {
        return mActualClass;
    }

    @Override
    protected Object[] getMessageParams() {
        // Parameters are the expected class first, then the actual one; getFullName is called on
        // both, so neither definition may be null when the message is built.
        return new String[] { mExpectedClass.getFullName(), mActualClass.getFullName() };
    }

    private final ClassDefinition<? extends IModelObject> mExpectedClass;
    private final ClassDefinition<? extends IModelObject> mActualClass;
    private static final long serialVersionUID = 8688555850222756420L;

}
