/*
 * Holds a member's name (kept by the Definition superclass), its numeric ID and its declaring
 * class definition, and derives from them the member's serialization identifier, module,
 * description provider and equality. Subclasses supply getMember to reach the live Member of a
 * given ModelObject, and may override the init hook and isComputed, which default to doing nothing
 * and to false.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.model_interface.IMemberDefinition;

/**
 * Provides introspection data about a member
 */
public abstract class MemberDefinition extends Definition implements IMemberDefinition {
    /**
     * An ID of 0 means the member has no numeric ID, and equals then compares names instead.
     */
    private final int mId;
    private final ClassDefinition<? extends ModelObject> mDeclaringClassDefinition;

    protected MemberDefinition(final String name, final int id, final ClassDefinition<? extends ModelObject> declaringClassDefinition) {
        super(name);

        // The declaring class is required, because getModuleDefinition and equals dereference it
        // without a null check.
        assert RamonaCoreJavaProject.nick(declaringClassDefinition != null);
        mId = id;
        mDeclaringClassDefinition = declaringClassDefinition;
    }

    public void init() {
    }

    @Override
    public int getID() {
        return mId;
    }

    public PropertyIdentifier getPropertyIdentifier() {
        // Pairs name and ID for serialization; for example, a member named "width" with ID 12
        // yields the identifier ("width", 12).
        return new PropertyIdentifier(getName(), getID());
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MemberDefinition)) {
            return false;
        }

        final MemberDefinition other = (MemberDefinition) obj;

        final ClassDefinition<? extends IModelObject> classDefinition = getClassDefinition();
        final ClassDefinition<? extends IModelObject> otherClassDefinition = other.getClassDefinition();
        // Members of unrelated classes are unequal even with the same ID or name; one declaring
        // class must inherit the other, so a member also matches when it is seen from a subclass.
        if (!otherClassDefinition.inherits(classDefinition) && !classDefinition.inherits(otherClassDefinition)) {
            return false;
        }

        // Only this side's ID is tested: with ID 7 on both sides the members are equal whatever
        // their names, and with ID 0 the names alone decide.
        if (getID() != 0) {
            return getID() == other.getID();
        }

        return getName().equals(other.getName());
    }

    @Override
    public ClassDefinition<? extends IModelObject> getClassDefinition() {
        return getDeclaringClass();
    }

    public final ClassDefinition<? extends ModelObject> getDeclaringClass() {
        return mDeclaringClassDefinition;
    }

    @Override
    public ModuleDefinition getModuleDefinition() {
        return mDeclaringClassDefinition.getModuleDefinition();
    }

    public abstract Member getMember(ModelObject object);

    public boolean isComputed() {
        return false;
    }

    @Override
    public DescriptionProvider getDescriptionProvider() {
        return ModelLocalizer.getDefault().getMemberDefinitionDescriptionProvider(this);
    }
}
