package com.drarovan.ramona.path;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.Member;

/**
 * Raised when code attempts to access a {@link Member} by index, but it isn't an array-type member.
 */
public class ArrayAccessNotSupportedException extends PathLookupException {
    private static final long serialVersionUID = -3933098915893717172L;
    private final Member mMember;

    /**
     * Creates a new instance of the {@link ArrayAccessNotSupportedException} class.
     * 
     * @param member The member that doesn't support array access.
     */
    public ArrayAccessNotSupportedException(Member member) {
        // The member must be non-null, because getMessageParams later dereferences it, its
        // definition and that definition's class definition.
        assert RamonaCoreJavaProject.nick(member != null);

        mMember = member;
    }

    /**
     * Gets the member that doesn't support array access.
     * 
     * @return The member.
     */
    public Member getMember() {
        return mMember;
    }

    @Override
    protected Object[] getMessageParams() {
        // The parameters are the member name followed by the full name of the class defining it,
        // in that order.
        return new Object[] { mMember.getName(), mMember.getDefinition().getClassDefinition().getFullName() };
    }
}
