package com.drarovan.ramona.path;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;

import java.io.IOException;
import java.io.Writer;

/**
 * Represents a sub element reference variant that supports (in-place) 1-to-1 relationships identified by an integer
 * identifier.
 * <p>
 * Path notation = [COMPOUND PATH]/(MEMBER ID)
 * </p>
 * <p>
 * Examples:
 * </p>
 * 
 * <pre>
 * / - Root Element
 * /8 - The member with ID 8 in the current compound.
 * /8/8/9 - The member with ID 9 in member 8 of member 8 of the current compound.
 * </pre>
 * 
 * @see ModelPathParser
 */
public class MemberPathByID extends ModelPath {
    private final ModelPath mPath;
    private final int mID;

    /**
     * Creates a new instance of the {@link MemberPathByID} class.
     * 
     * @param path The path that hits the start object.
     * @param id The id of the member definition being looked up.
     */
    public MemberPathByID(ModelPath path, int id) {
        assert RamonaCoreJavaProject.nick(path != null);
        // Zero is not a valid member ID. The definition-based paths use 0 to mean "no ID".
        assert RamonaCoreJavaProject.nick(id != 0);

        mPath = path;
        mID = id;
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

    @Override
    public ModelElement lookup(IModelObject fromObject) throws PathLookupException {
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
        // The ID is resolved on the object's actual type. An unknown ID is reported together with
        // that type.
        Member member = object.getMember(mID);

        if (member == null)
            throw new MemberWithIdNotFoundException(object.getType(), mID);

        // A one-to-one relationship yields its value, which may be null. Other members are
        // returned as they are, not indexed.
        if (member instanceof OneToOneRelationship)
            return (ModelElement) ((OneToOneRelationship) member).getValue();

        return member;
    }

    @Override
    public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
        // This path holds no name, so its ID is printed in either form.
        if (mPath != RootPath.getInstance()) {
            mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
            output.append('/');
        }

        // "/8/9" prints as "8/9". The root contributes no leading slash.
        output.write(String.valueOf(mID));
    }
}
