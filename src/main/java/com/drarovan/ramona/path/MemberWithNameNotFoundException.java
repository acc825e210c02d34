/*
 * Path lookup failure that records the type that was searched and the name of the missing member.
 * It hands both to the superclass as message parameters.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.type.Type;

/**
 * Raised when the model object path interpreter failed to find an element with the specified type and name.
 */
public class MemberWithNameNotFoundException extends PathLookupException {
    private final Type mType;
    private final String mName;

    /**
     * @param type The type of the object that the member was not found in.
     * @param name The name of the missing member.
     */
    public MemberWithNameNotFoundException(Type type, String name) {
        mType = type;
        mName = name;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    @Override
    protected Object[] getMessageParams() {
        // Gives the name first and the type second, with the type turned into a string.
        return new Object[] { mName, mType.toString() };
    }
}
