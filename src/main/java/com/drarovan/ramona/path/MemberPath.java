package com.drarovan.ramona.path;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.io.IOException;
import java.io.Writer;

/**
 * Represents a sub element reference variant that refers to a member given by its member definition.
 * <p>
 * Path notation = [COMPOUND PATH]/(MEMBER NAME)
 * </p>
 * <p>
 * Examples:
 * </p>
 * 
 * <pre>
 * / - Root Element
 * /FileReference - The FileReference in the current compound.
 * /FileReference/AachSequence/Data - The Data element in the AachSequence-element of the referenced file.
 * </pre>
 * 
 * <p>
 * When printed with IDs, the member ID is used instead of the member name if the member definition has one. A
 * one-to-one relationship member resolves to its value.
 * </p>
 * @see ModelPathParser
 */
public class MemberPath extends ModelPath {
    private final ModelPath mPath;
    private final MemberDefinition mMemberDefinition;

    /**
     * Creates a new instance of the {@link MemberPath} class.
     * 
     * @param path The path that hits the start object.
     * @param memberDefinition The definition of the member being looked up.
     */
    public MemberPath(ModelPath path, MemberDefinition memberDefinition) {
        // Paths are immutable. The parent path is resolved before this member on every lookup.
        assert RamonaCoreJavaProject.nick(path != null);
        assert RamonaCoreJavaProject.nick(memberDefinition != null);

        mPath = path;
        mMemberDefinition = memberDefinition;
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
     * Gets the definition of the member being looked up.
     * 
     * @return The member definition.
     */
    public MemberDefinition getMemberDefinition() {
        return mMemberDefinition;
    }

    @Override
    public ModelElement lookup(IModelObject fromObject) throws PathLookupException {
        assert RamonaCoreJavaProject.nick(fromObject != null);

        ModelElement element = mPath.lookup(fromObject);

        // A null parent value, such as an unset one-to-one relationship, cannot have members. The
        // error reports this whole path.
        if (element == null)
            throw new PathLookupOnNullObjectException(this);

        assert RamonaCoreJavaProject.nick(element != null);

        // A preceding segment that returned a bare member rather than an object cannot be
        // descended into.
        if (!(element instanceof ModelObject))
            throw new MemberAccessOnNonObjectException(this);

        ModelObject object = (ModelObject) element;

        // The definition can fetch its member only from an instance of the class that declares it.
        if (!object.isInstanceOf(mMemberDefinition.getClassDefinition()))
            throw new PathLookupOnIncorrectTypeException(this, mMemberDefinition.getClassDefinition().getType(),
                    object.getType());

        assert RamonaCoreJavaProject.nick(object.isInstanceOf(mMemberDefinition.getClassDefinition()));

        Member member = mMemberDefinition.getMember(object);

        // A one-to-one relationship is unwrapped to its value, which may be null. Other members
        // are returned as they are, so a following segment can continue only if the member is a
        // ModelObject.
        if (member instanceof OneToOneRelationship)
            return (ModelElement) ((OneToOneRelationship) member).getValue();

        return member;
    }

    @Override
    public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
        // A segment directly under the root prints without a leading slash, for example
        // "FileReference".
        if (mPath != RootPath.getInstance()) {
            mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
            output.append('/');
        }

        // An ID of 0 means the definition has none, so the name is printed instead. With ID 8, the
        // ID form prints "8" and equals a MemberPathByID(8).
        if (shouldUseIdsInsteadOfNames && mMemberDefinition.getID() != 0) {
            output.write(String.valueOf(mMemberDefinition.getID()));
        } else {
            output.write(mMemberDefinition.getName());
        }
    }
}
