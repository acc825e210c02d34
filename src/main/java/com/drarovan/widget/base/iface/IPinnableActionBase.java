/*
 * Declares an automatable entry that wraps one action and carries a pinned flag.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPinnableActionBase extends IAutomatable {
    @Override
    ObjectClassDefinition<? extends IPinnableAction>
    getDefinition();

    /**
     * The wrapped action is read-only here: it has a getter and a one-to-one relationship, but no
     * setter or listeners.
     */
    IAction getAction();

    OneToOneRelationship<? extends IAction> getActionRelationship();

    boolean isPinned();

    /**
     * The pinned state is the only writable property, and the listener pair below lets callers
     * watch it.
     */
    void setIsPinned(final boolean isPinned);

    BoolAttribute getIsPinnedAttribute();

    void addIsPinnedListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeIsPinnedListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);
}
