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
 * member definition identified by a plain text string.
 * <p>
 * Path notation = [COMPOUND PATH]/(MEMBER NAME)#(INDEX)
 * </p>
 * <p>
 * Examples:
 * </p>
 * 
 * <pre>
 * / - Root Element
 * /FileReference#10 - The 11th FileReference in the current compound.
 * /FileReference#10/AachSequence/Data#999 - The 1000th Data element in the AachSequence-element associated with the
 * 11th referenced file.
 * </pre>
 * 
 * <p>
 * This path reference variant is ambiguous in case of overlapping element name definitions. See {@link IndexedMemberPathByID} for
 * unambiguous references.
 * </p>
 * @see ModelPathParser
 */
public class IndexedMemberPathByName extends ModelPath {
    private final ModelPath mPath;
    private final String mName;
    private final int mIndex;

    /**
     * Creates a new instance of the {@link IndexedMemberPathByName} class.
     * 
     * @param path The path that hits the start object.
     * @param name The name of the member definition being looked up.
     * @param index The index in the relationship that is looked up.
     */
    public IndexedMemberPathByName(ModelPath path, String name, int index) {
        assert RamonaCoreJavaProject.nick(path != null);
        // An empty name would print as "#10", which does not parse back, because a part needs an
        // identifier or integer before '#'.
        assert RamonaCoreJavaProject.nick(name != null && !name.isEmpty());
        assert RamonaCoreJavaProject.nick(index >= 0);

        mPath = path;
        mName = name;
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
     * Gets the name of the member being looked up.
     * 
     * @return The member name.
     */
    public String getName() {
        return mName;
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

        if (!(element instanceof ModelObject))
            throw new MemberAccessOnNonObjectException(this);

        ModelObject object = (ModelObject) element;
        // The name is resolved against the object's actual type, so no class check is needed. An
        // unknown name throws below.
        Member member = object.getMember(mName);

        if (member == null)
            throw new MemberWithNameNotFoundException(object.getType(), mName);

        // For a one-to-one relationship the index is ignored, so "Data#0" and "Data#7" return the
        // same value, which may be null.
        if (member instanceof OneToOneRelationship)
            return (ModelObject) ((OneToOneRelationship) member).getValue();

        // Only relationships can be indexed. Any other member kind is rejected here.
        if (!(member instanceof Relationship<?, ?>))
            throw new ArrayAccessNotSupportedException(member);

        Relationship<? extends ModelObject, ?> relationship = (Relationship<? extends ModelObject, ?>) member;

        // Valid indices run from 0 to count - 1. With 1000 items, 999 is the last valid index.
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
        // The name is printed even in ID form, so toString(true), and therefore equals, never
        // matches a by-ID path to the same member.
        if (mPath != RootPath.getInstance()) {
            mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
            output.append('/');
        }

        output.write(mName);
        output.write('#');
        output.write(String.valueOf(mIndex));
    }
}
