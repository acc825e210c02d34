package com.drarovan.ramona.path;

import com.drarovan.ramona.type.Type;

/**
 * Raised when the model object path interpreter failed to find an element with the specified type and id.
 */
public class MemberWithIdNotFoundException extends PathLookupException {
    private static final long serialVersionUID = -1180861305889075449L;

    private final Type mType;
    private final int mId;

    /**
     * Creates a new instance of the {@link MemberWithIdNotFoundException} class.
     * 
     * @param type The type of the object that the member was not found in.
     * @param id The id of the missing member.
     */
    public MemberWithIdNotFoundException(Type type, int id) {
        // The type must be non-null, because getMessageParams calls toString() on it when the
        // message is built.
        mType = type;
        mId = id;
    }

    /**
     * Gets the type of the object that the member was not found in.
     * 
     * @return The type.
     */
    public Type getType() {
        return mType;
    }

    /**
     * Gets the id of the missing member.
     * 
     * @return The member id.
     */
    public int getId() {
        return mId;
    }

    @Override
    protected Object[] getMessageParams() {
        // The ID comes first, boxed to Integer, followed by the type's string form.
        return new Object[] { mId, mType.toString() };
    }
}
