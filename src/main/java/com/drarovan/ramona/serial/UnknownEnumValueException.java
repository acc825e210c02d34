/*
 * Property exception for an enum attribute that received an integer id with no matching enum
 * value; the id is kept for the message.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.reflection.EnumAttributeDefinition;

public class UnknownEnumValueException extends PropertyException {

    public UnknownEnumValueException(EnumAttributeDefinition<?> attribute, int id) {
        super(attribute);
        mId = id;

    }

    public int getId() {
        return mId;
    }

    @Override
    protected Object[] getMessageParams() {
        // Parameters are the unknown id, enum name, attribute name and declaring class name. The
        // cast is needed because this class does not narrow getPropertyDefinition.
        return new Object[] { mId,
                              ((EnumAttributeDefinition<?>) getPropertyDefinition()).getEnumDefinition().getName(),
                              getPropertyDefinition().getName(),
                              getPropertyDefinition().getDeclaringClass().getName() };
    }

    private final int mId;
    private static final long serialVersionUID = 2204554848724633689L;

}
