/*
 * Declares a model object that links a pinned-actions state object from the prefs package to two
 * one-to-many collections: the groups of pinnable actions and the pinned actions. Both collections
 * are read-only here. Each is offered as a list, as a relationship, and through count, indexed and
 * index-lookup helpers.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.prefs.iface.IPinnedActionsState;

import java.util.List;

public interface IPinnableActionsBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IPinnableActions>
    getDefinition();

    IPinnedActionsState getPinnedActionsState();

    OneToOneRelationship<? extends IPinnedActionsState> getPinnedActionsStateRelationship();

    List<? extends IPinnableActionGroup> getPinnableActionGroups();

    OneToManyRelationship<? extends IPinnableActionGroup> getPinnableActionGroupsRelationship();

    /**
     * These group helpers are named getGroupCount, getGroupAt and getGroupIndex, not after the
     * relationship as the pinned-action helpers below are.
     */
    int getGroupCount();

    IPinnableActionGroup getGroupAt(final int idx);

    int getGroupIndex(final IPinnableActionGroup elem);

    List<? extends IPinnableAction> getPinnedActions();

    OneToManyRelationship<? extends IPinnableAction> getPinnedActionsRelationship();

    int getPinnedActionCount();

    IPinnableAction getPinnedActionAt(final int idx);

    int getPinnedActionIndex(final IPinnableAction elem);
}
