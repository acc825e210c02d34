/*
 * Model contract for an automatable action with five properties: enabled, applicable, menu item
 * text, icon name and short name. Each property follows one pattern: a plain getter and setter, an
 * attribute object for generic model access, and add and remove methods for listeners that receive
 * a ValueChangedEvent of the property's type. Invocation is reachable in three ways. It can be
 * called directly through invoke(), used as a model Operation, or observed through a Signal of
 * ActionInvokedEvent with its own listener registration.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.event.ActionInvokedEvent;

public interface IActionBase extends IAutomatable {
    /**
     * Narrows the inherited definition so it can only describe IAction or a subtype.
     */
    @Override
    ObjectClassDefinition<? extends IAction> getDefinition();

    boolean isEnabled();

    void setIsEnabled(final boolean p0);

    BoolAttribute getIsEnabledAttribute();

    /**
     * The lower-bounded wildcard also accepts listeners written for a supertype of
     * ValueChangedEvent<Boolean>, so one general listener can watch several properties.
     */
    void addIsEnabledListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsEnabledListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    boolean isApplicable();

    void setIsApplicable(final boolean p0);

    BoolAttribute getIsApplicableAttribute();

    void addIsApplicableListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsApplicableListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    String getMenuItemText();

    void setMenuItemText(final String p0);

    StringAttribute getMenuItemTextAttribute();

    void addMenuItemTextListener(final EventListener<? super ValueChangedEvent<String>> p0);

    void removeMenuItemTextListener(final EventListener<? super ValueChangedEvent<String>> p0);

    String getIconName();

    void setIconName(final String p0);

    StringAttribute getIconNameAttribute();

    void addIconNameListener(final EventListener<? super ValueChangedEvent<String>> p0);

    void removeIconNameListener(final EventListener<? super ValueChangedEvent<String>> p0);

    String getShortName();

    void setShortName(final String p0);

    StringAttribute getShortNameAttribute();

    void addShortNameListener(final EventListener<? super ValueChangedEvent<String>> p0);

    void removeShortNameListener(final EventListener<? super ValueChangedEvent<String>> p0);

    /**
     * Direct call. getInvokeOperation and getInvokedSignal expose the same action to model-level
     * code as an Operation and a Signal.
     */
    void invoke();

    Operation getInvokeOperation();

    Signal<ActionInvokedEvent> getInvokedSignal();

    void addInvokedListener(final EventListener<? super ActionInvokedEvent> p0);

    void removeInvokedListener(final EventListener<? super ActionInvokedEvent> p0);
}
