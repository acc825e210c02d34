/*
 * Signals that a value of one serialized type cannot be converted to another, and keeps both type
 * identifiers for callers and for the message.
 */
package com.drarovan.base.serial;

public class CannotConvertTypeException extends SerializationException {

    public CannotConvertTypeException(final TypeIdentifier fromType, final TypeIdentifier toType) {
        mFromType = fromType;
        mToType = toType;
    }

    public TypeIdentifier getFromType() {
        return mFromType;
    }

    public TypeIdentifier getToType() {
        return mToType;
    }

    @Override
    protected Object[] getMessageParams() {
        // The message parameters are the source type name and then the target type name, in that
        // order.
        return new String[]{mFromType.getName(), mToType.getName()};
    }

    private final TypeIdentifier mFromType;

    private final TypeIdentifier mToType;

    private static final long serialVersionUID = 2592304107129384152L;

}
