package com.drarovan.ramona.path;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;

import java.io.IOException;
import java.io.Writer;

/**
 * Represents a sub element reference variant that supports one-to-many relationship definitions.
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
 * When printed with IDs, the member ID is used instead of the member name if the relationship definition has one.
 * </p>
 * @see ModelPathParser
 */
public class IndexedMemberPath extends ModelPath {
    private final ModelPath mPath;
    private final RelationshipDefinition<? extends IModelObject, ?> mRelationshipDefinition;
    private final int mIndex;

    /**
     * Creates a new instance of the {@link IndexedMemberPath} class.
     * 
     * @param path The path that hits the start object.
     * @param memberDefinition The definition of the relationship being looked up.
     * @param index The index in the relationship that is looked up.
     */
    public IndexedMemberPath(ModelPath path, RelationshipDefinition<? extends IModelObject, ?> memberDefinition, int index) {
        // Paths are immutable trees. Each segment holds its parent path, and lookup walks up to
        // RootPath.
        assert RamonaCoreJavaProject.nick(path != null);
        assert RamonaCoreJavaProject.nick(memberDefinition != null);
        // The index is zero-based. Negative indices are rejected only by this assertion, so lookup
        // checks the range again.
        assert RamonaCoreJavaProject.nick(index >= 0);

        mPath = path;
        mRelationshipDefinition = memberDefinition;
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
     * Gets the definition of the relationship being looked up.
     * 
     * @return The member definition.
     */
    public MemberDefinition getMemberDefinition() {
        return mRelationshipDefinition;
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

        // The parent path is resolved first, so a failure in an outer segment is reported before
        // this segment is examined.
        ModelElement element = mPath.lookup(fromObject);

        // A null parent value, such as an unset one-to-one relationship, cannot be indexed into.
        // The error reports this whole path.
        if (element == null)
            throw new PathLookupOnNullObjectException(this);

        assert RamonaCoreJavaProject.nick(element != null);

        // A path ending at a bare member yields an element that may not be a ModelObject. Indexing
        // needs an object that has members.
        if (!(element instanceof ModelObject))
            throw new MemberAccessOnNonObjectException(this);

        ModelObject object = (ModelObject) element;

        assert RamonaCoreJavaProject.nick(object != null);

        // The definition can fetch its member only from an instance of the class that declares it.
        if (!object.isInstanceOf(mRelationshipDefinition.getClassDefinition()))
            throw new PathLookupOnIncorrectTypeException(this, mRelationshipDefinition.getClassDefinition().getType(),
                    object.getType());

        assert RamonaCoreJavaProject.nick(object.isInstanceOf(mRelationshipDefinition.getClassDefinition()));

        Relationship<? extends IModelObject, ?> relationship = mRelationshipDefinition.getMember(object);

        // Valid indices run from 0 to count - 1. With 10 items, index 10 throws. The negative test
        // still matters when assertions are disabled.
        if (mIndex < 0 || mIndex >= relationship.getCount())
            throw new PathIndexOutOfRangeException(mIndex);

        return (ModelObject) relationship.getItemAt(mIndex);
    }

    @Override
    public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
        // A segment directly under the root prints without a leading slash, for example
        // "FileReference#10". Deeper segments are prefixed with "parent/". The parser accepts both
        // forms.
        if (mPath != RootPath.getInstance()) {
            mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
            output.append('/');
        }

        // An ID of 0 means the definition has none, since the by-ID paths assert a nonzero ID. In
        // that case the name is printed instead. For example, ID 8 prints "8#10", while no ID
        // prints "FileReference#10".
        if (shouldUseIdsInsteadOfNames && mRelationshipDefinition.getID() != 0) {
            output.write(String.valueOf(mRelationshipDefinition.getID()));
        } else {
            output.write(mRelationshipDefinition.getName());
        }

        output.write('#');
        output.write(String.valueOf(mIndex));
    }
}
