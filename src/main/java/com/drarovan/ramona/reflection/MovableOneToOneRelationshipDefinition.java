/*
 * One-to-one relationship definition whose ownership is always STRONG and which adds
 * doReleaseItemForMove, letting the related item be detached from an object through the object's
 * class definition.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.Ownership;

/**
 * Provides introspection data about a one-to-one relationship with a strong end point
 */
public class MovableOneToOneRelationshipDefinition<ToType extends ModelObject> extends OneToOneRelationshipDefinition<ToType> {
    public MovableOneToOneRelationshipDefinition(final String name, final int id, final ClassDefinition<? extends ModelObject>
    declaringClass,
            final ClassDefinition<? extends ToType> toType, final String role, final boolean isOptional, final int flags) {
        super(name, id, declaringClass, toType, Ownership.STRONG, role, isOptional, flags);
    }

    public void doReleaseItemForMove(final ModelObject object) {
        final ClassDefinition definition = object.getDefinition();

        // Disable undo steps
        RamonaDebugUtilities.beginDisallowCreateUndoSteps();

        definition.doReleaseItemForMove(object, getID());

        // Re-enable undo steps
        RamonaDebugUtilities.endDisallowCreateUndoSteps();
    }

}
