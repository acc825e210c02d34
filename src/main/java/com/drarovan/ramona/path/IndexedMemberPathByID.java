package com.drarovan.ramona.path;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Relationship;

import java.io.IOException;
import java.io.Writer;

/**
 * Represents a sub element reference variant that supports (in-place) one-to-many relationships in form of an index into a
 * member definition identified by an integer identifier.
 * <p>
 * Path notation = [COMPOUND PATH]/(MEMBER ID)#(INDEX)
 * </p>
 * <p>
 * Examples:
 * </p>
 * 
 * <pre>
 * / - Root Element
 * /8#10 - The 11th item of the member with ID 8 in the current compound.
 * /8#10/8#25/9#999 - The 1000th item of member 9 in the 26th item of member 8 of the 11th item of member 8.
 * </pre>
 * 
 * <p>
 * If the member is a one-to-one relationship, its value is returned regardless of the index.
 * </p>
 * 
 * @see ModelPathParser
 */
public class IndexedMemberPathByID extends ModelPath {
    private final ModelPath mPath;
    private final int mID;
    private final int mIndex;

    /**
     * Creates a new instance of the {@link IndexedMemberPathByID} class.
     * 
     * @param path The path that hits the start object.
     * @param id The id of the member definition being looked up.
     * @param index The index in the relationship that is looked up.
     */
    public IndexedMemberPathByID(ModelPath path, int id, int index) {
        assert RamonaCoreJavaProject.nick(path != null);
        // Zero is not a valid member ID. The definition-based paths use 0 to mean "no ID".
        assert RamonaCoreJavaProject.nick(id != 0);
        assert RamonaCoreJavaProject.nick(index >= 0);

        mPath = path;
        mID = id;
        mIndex = index;
    }

    /**
     * Gets the path that hits the start object.
     * 
     * @return The path.
     */
    public ModelPath getPath() {
        return mPath;
    }

    /**
     * Gets the id of the member definition being looked up.
     * 
     * @return The member id.
     */
    public int getID() {
        return mID;
    }

    /**
     * Gets the index in the relationship that is looked up.
     * 
     * @return The index.
     */
    public int getIndex() {
        return mIndex;
    }

    @Override
    public ModelObject lookup(IModelObject fromObject) throws PathLookupException {
        assert RamonaCoreJavaProject.nick(fromObject != null);

        // The parent path is resolved first. Its null or non-object result is reported against
        // this whole path.
        ModelElement element = mPath.lookup(fromObject);

        if (element == null)
            throw new PathLookupOnNullObjectException(this);

        assert RamonaCoreJavaProject.nick(element != null);

        if (!(element instanceof ModelObject))
            throw new MemberAccessOnNonObjectException(this);

        ModelObject object = (ModelObject) element;
        // The member is resolved by ID on the object's actual type, so no class check is needed.
        // An unknown ID throws below.
        Member member = object.getMember(mID);

        if (member == null)
            throw new MemberWithIdNotFoundException(object.getType(), mID);

        // For a one-to-one relationship the index is ignored, so "8#0" and "8#5" resolve to the
        // same value, which may be null.
        if (member instanceof OneToOneRelationship)
            return (ModelObject) ((OneToOneRelationship) member).getValue();

        // Only relationships can be indexed. Any other member kind is rejected here.
        if (!(member instanceof Relationship<?, ?>))
            throw new ArrayAccessNotSupportedException(member);

        Relationship<? extends ModelObject, ?> relationship = (Relationship<? extends ModelObject, ?>) member;

        // Valid indices run from 0 to count - 1. The negative test still applies when the
        // constructor's assertion is disabled.
        if (mIndex < 0 || mIndex >= relationship.getCount())
            throw new PathIndexOutOfRangeException(mIndex);

        return (ModelObject) relationship.getItemAt(mIndex);
    }

    /**
     * Pretty-prints the path.
     * 
     * @param output The output.
     * @param shouldUseIdsInsteadOfNames Whether to use IDs instead of names when printing path.
     */
    @Override
    public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
        // This path holds no name, so its ID is printed in either form.
        if (mPath != RootPath.getInstance()) {
            mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
            output.append('/');
        }

        // For ID 8 and index 10 directly under the root, the output is "8#10".
        output.write(String.valueOf(mID));
        output.write('#');
        output.write(String.valueOf(mIndex));
    }
}
