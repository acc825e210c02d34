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
 * Represents a sub element reference variant that supports (in-place) 1-to-1 relationships identified by a plain text
 * string.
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
 * This path reference variant is ambiguous in case of overlapping element name definitions. See {@link MemberPathByID} for
 * unambiguous references.
 * </p>
 * 
 * @see ModelPathParser
 */
public class MemberPathByName extends ModelPath {
    private final ModelPath mPath;
    private final String mName;

    /**
     * Creates a new instance of the {@link MemberPathByName} class.
     * 
     * @param path The path that hits the start object.
     * @param name The name of the member definition being looked up.
     */
    public MemberPathByName(ModelPath path, String name) {
        assert RamonaCoreJavaProject.nick(path != null);
        assert RamonaCoreJavaProject.nick(name != null);
        // An empty name would print as nothing and could not be parsed back as a path part.
        assert RamonaCoreJavaProject.nick(!name.isEmpty());

        mPath = path;
        mName = name;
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

    @Override
    public ModelElement lookup(IModelObject fromObject) throws PathLookupException {
        assert RamonaCoreJavaProject.nick(fromObject != null);

        // The parent path is resolved first. Its null or non-object result is reported against
        // this whole path.
        ModelElement element = mPath.lookup(fromObject);

        if (element == null)
            throw new PathLookupOnNullObjectException(this);

        if (!(element instanceof ModelObject))
            throw new MemberAccessOnNonObjectException(this);

        ModelObject object = (ModelObject) element;
        // The name is resolved on the object's actual type. Overlapping names resolve to whichever
        // member the object returns for that name.
        Member member = object.getMember(mName);

        if (member == null)
            throw new MemberWithNameNotFoundException(object.getType(), mName);

        // A one-to-one relationship yields its value, which may be null. Other members are
        // returned as they are.
        if (member instanceof OneToOneRelationship)
            return (ModelElement) ((OneToOneRelationship) member).getValue();

        return member;
    }

    @Override
    public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
        // A segment directly under the root prints without a leading slash, for example
        // "FileReference/AachSequence".
        if (mPath != RootPath.getInstance()) {
            mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
            output.append('/');
        }

        // The name is printed even in ID form, so this path never equals a by-ID path to the same
        // member.
        output.write(mName);
    }
}
