/*
 * Declares a titled group of pinnable actions held in a one-to-many relationship, with no setters
 * or listeners.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IPinnableActionGroupBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IPinnableActionGroup>
    getDefinition();

    String getTitle();

    StringAttribute getTitleAttribute();

    List<? extends IPinnableAction> getPinnableActions();

    OneToManyRelationship<? extends IPinnableAction> getPinnableActionsRelationship();

    /**
     * These positional helpers over the group's actions sit alongside the list and relationship
     * getters above.
     */
    int getPinnableActionCount();

    IPinnableAction getPinnableActionAt(final int idx);

    int getPinnableActionIndex(final IPinnableAction elem);
}
