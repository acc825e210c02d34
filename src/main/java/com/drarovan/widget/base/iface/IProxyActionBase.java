/*
 * Declares an action that refers to two other actions, a current one and a default one. Each is a
 * settable one-to-one relationship with its own listener pair.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IProxyActionBase extends IAction {
    @Override
    ObjectClassDefinition<? extends IProxyAction>
    getDefinition();

    /**
     * Because the proxy is itself an IAction, the value set here may also be a proxy.
     */
    IAction getAction();

    OneToOneRelationship<? extends IAction> getActionRelationship();

    void setAction(final IAction action);

    void addActionListener(final EventListener<?
    super ValueChangedEvent<IAction>> listener);

    void removeActionListener(final EventListener<?
    super ValueChangedEvent<IAction>> listener);

    /**
     * The default action is stored apart from the action, and this interface states no rule for
     * when one stands in for the other.
     */
    IAction getDefaultAction();

    OneToOneRelationship<? extends IAction> getDefaultActionRelationship();

    void setDefaultAction(final IAction defaultAction);

    void addDefaultActionListener(final EventListener<?
    super ValueChangedEvent<IAction>> listener);

    void removeDefaultActionListener(final EventListener<?
    super ValueChangedEvent<IAction>> listener);
}
