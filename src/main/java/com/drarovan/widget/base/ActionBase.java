package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.event.ActionInvokedEvent;
import com.drarovan.widget.base.iface.IAction;
import com.drarovan.widget.base.iface.IActionBase;

import java.util.HashMap;

/**
 * Listener lists for the five properties live in static maps keyed by action. An action that never
 * gets a listener therefore carries no per-instance list. Each map is created on the first
 * registration for its property, across all actions.
 */
public abstract class ActionBase extends Automatable implements IActionBase {

    protected ActionBase() {
    }

    /**
     * Writes the fields directly, bypassing the change hooks and listeners. Unlike the setters, it
     * does not assert that the values are non-null.
     */
    protected final void initActionProperties(final String menuItemText, final String iconName, final String shortName) {
        mMenuItemText = menuItemText;
        mIconName = iconName;
        mShortName = shortName;
    }

    /**
     * Every static map entry for this action must be removed here. Without that, the static maps
     * would keep the disposed action and its listeners reachable. Dispose must not be called
     * twice.
     */
    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIsEnabledListenersMap != null) {
            gIsEnabledListenersMap.remove(this);
        }
        if (gIsApplicableListenersMap != null) {
            gIsApplicableListenersMap.remove(this);
        }
        if (gMenuItemTextListenersMap != null) {
            gMenuItemTextListenersMap.remove(this);
        }
        if (gIconNameListenersMap != null) {
            gIconNameListenersMap.remove(this);
        }
        if (gShortNameListenersMap != null) {
            gShortNameListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public Action clone() {
        // The cast requires this object to be an Action.
        return new ObjectCloner().cloneObject((Action) this);
    }

    @Override
    public ActionClass<? extends Action> getDefinition() {
        return ActionClass.CLASS_DEFINITION;
    }

    /**
     * Is the 'Enabled' of the action. If true, then the action has turned into
     * an enabled state, else disabled state.
     */
    @Override
    public BoolAttribute getIsEnabledAttribute() {
        assert checkIsObjectManagerThread();
        // Each call returns a new attribute wrapper that refers to this action and the property
        // definition.
        return new BoolAttribute(this, getDefinition().getIsEnabledAttributeDefinition());
    }

    /**
     * Is the 'Enabled' of the action. If true, then the action has turned into
     * an enabled state, else disabled state.
     */
    @Override
    public boolean isEnabled() {
        assert checkIsObjectManagerThread();
        return mIsEnabled;
    }

    /**
     * Is the 'Enabled' of the action. If true, then the action has turned into
     * an enabled state, else disabled state.
     */
    @Override
    public void setIsEnabled(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsEnabled(value);
    }

    /**
     * Notifies only on a real change, so setting the same value twice fires nothing. The hook runs
     * before the listeners, and both see the new value already stored. The attribute wrapper is
     * built only when listeners exist.
     */
    protected void doSetIsEnabled(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsEnabled) {
            final boolean oldValue = mIsEnabled;
            mIsEnabled = value;
            isEnabledChanged(oldValue);
            if (gIsEnabledListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> listeners = gIsEnabledListenersMap.get(this);
                if (listeners != null) {
                    final BoolAttribute attribute = getIsEnabledAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Is the 'Enabled' of the action. If true, then the action has turned into
     * an enabled state, else disabled state.
     */
    protected void isEnabledChanged(final boolean oldValue) {
        // Empty hook for subclasses. It is called after the field is updated and before listeners
        // are notified.
        assert checkIsObjectManagerThread();
    }

    /**
     * Is the 'Enabled' of the action. If true, then the action has turned into
     * an enabled state, else disabled state.
     */
    @Override
    public void addIsEnabledListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // The action must not be disposed. Otherwise the new map entry would outlive dispose and
        // never be removed.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIsEnabledListenersMap == null) {
            gIsEnabledListenersMap = new HashMap<>();
        }
        // The per-action list is created lazily and stored on first use.
        ValueChangedEventListenerList<Boolean> listeners = gIsEnabledListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gIsEnabledListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Is the 'Enabled' of the action. If true, then the action has turned into
     * an enabled state, else disabled state.
     */
    @Override
    public void removeIsEnabledListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing a listener assumes that one was registered for this property on some action at
        // some point. The if below still tolerates an absent map.
        assert BaseWidgetsModule.check(gIsEnabledListenersMap != null);
        if (gIsEnabledListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> listeners = gIsEnabledListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // When the last listener goes, the map entry is dropped, so empty lists are not
                // kept alive.
                if (listeners.getListenerCount() == 0) {
                    gIsEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * New actions start enabled. The static create methods rely on this when no enabled value is
     * given.
     */
    protected boolean mIsEnabled = true;

    private static HashMap<ActionBase, ValueChangedEventListenerList<Boolean>> gIsEnabledListenersMap;

    /**
     * Is Applicable is the 'Applicable' flag of the action.
     */
    @Override
    public BoolAttribute getIsApplicableAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsApplicableAttributeDefinition());
    }

    /**
     * Is Applicable is the 'Applicable' flag of the action.
     */
    @Override
    public boolean isApplicable() {
        assert checkIsObjectManagerThread();
        return mIsApplicable;
    }

    /**
     * Is Applicable is the 'Applicable' flag of the action.
     */
    @Override
    public void setIsApplicable(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsApplicable(value);
    }

    /**
     * Same pattern as doSetIsEnabled: notify only on change, hook before listeners.
     */
    protected void doSetIsApplicable(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsApplicable) {
            final boolean oldValue = mIsApplicable;
            mIsApplicable = value;
            isApplicableChanged(oldValue);
            if (gIsApplicableListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> listeners = gIsApplicableListenersMap.get(this);
                if (listeners != null) {
                    final BoolAttribute attribute = getIsApplicableAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Is Applicable is the 'Applicable' flag of the action.
     */
    protected void isApplicableChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Is Applicable is the 'Applicable' flag of the action.
     */
    @Override
    public void addIsApplicableListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Lazily created, as for the enabled listeners. The action must not be disposed when this
        // is called.
        if (gIsApplicableListenersMap == null) {
            gIsApplicableListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> listeners = gIsApplicableListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gIsApplicableListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Is Applicable is the 'Applicable' flag of the action.
     */
    @Override
    public void removeIsApplicableListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIsApplicableListenersMap != null);
        if (gIsApplicableListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> listeners = gIsApplicableListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The last removal drops the entry from the static map.
                if (listeners.getListenerCount() == 0) {
                    gIsApplicableListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * New actions start applicable.
     */
    protected boolean mIsApplicable = true;

    private static HashMap<ActionBase, ValueChangedEventListenerList<Boolean>> gIsApplicableListenersMap;

    /**
     * Menu Item Text is the text for the menu entry.
     */
    @Override
    public StringAttribute getMenuItemTextAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getMenuItemTextAttributeDefinition());
    }

    /**
     * Menu Item Text is the text for the menu entry.
     */
    @Override
    public String getMenuItemText() {
        assert checkIsObjectManagerThread();
        return mMenuItemText;
    }

    /**
     * Menu Item Text is the text for the menu entry.
     */
    @Override
    public void setMenuItemText(final String value) {
        assert checkIsObjectManagerThread();
        doSetMenuItemText(value);
    }

    /**
     * Value must be non-null, because equals is called on it. Comparing with equals rather than
     * identity means an equal string does not fire listeners.
     */
    protected void doSetMenuItemText(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mMenuItemText)) {
            final String oldValue = mMenuItemText;
            mMenuItemText = value;
            menuItemTextChanged(oldValue);
            if (gMenuItemTextListenersMap != null) {
                final ValueChangedEventListenerList<String> listeners = gMenuItemTextListenersMap.get(this);
                if (listeners != null) {
                    final StringAttribute attribute = getMenuItemTextAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Menu Item Text is the text for the menu entry.
     */
    protected void menuItemTextChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Menu Item Text is the text for the menu entry.
     */
    @Override
    public void addMenuItemTextListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Lazily created on first registration, like the other property maps.
        if (gMenuItemTextListenersMap == null) {
            gMenuItemTextListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<String> listeners = gMenuItemTextListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gMenuItemTextListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Menu Item Text is the text for the menu entry.
     */
    @Override
    public void removeMenuItemTextListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gMenuItemTextListenersMap != null);
        if (gMenuItemTextListenersMap != null) {
            final ValueChangedEventListenerList<String> listeners = gMenuItemTextListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    gMenuItemTextListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Empty until initActionProperties sets the type's text.
     */
    protected String mMenuItemText = "";

    private static HashMap<ActionBase, ValueChangedEventListenerList<String>> gMenuItemTextListenersMap;

    /**
     * IconName is the name of the icon of the action.
     */
    @Override
    public StringAttribute getIconNameAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getIconNameAttributeDefinition());
    }

    /**
     * IconName is the name of the icon of the action.
     */
    @Override
    public String getIconName() {
        assert checkIsObjectManagerThread();
        return mIconName;
    }

    /**
     * IconName is the name of the icon of the action.
     */
    @Override
    public void setIconName(final String value) {
        assert checkIsObjectManagerThread();
        doSetIconName(value);
    }

    /**
     * Value must be non-null. Listeners fire only when the icon name actually changes.
     */
    protected void doSetIconName(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mIconName)) {
            final String oldValue = mIconName;
            mIconName = value;
            iconNameChanged(oldValue);
            if (gIconNameListenersMap != null) {
                final ValueChangedEventListenerList<String> listeners = gIconNameListenersMap.get(this);
                if (listeners != null) {
                    final StringAttribute attribute = getIconNameAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * IconName is the name of the icon of the action.
     */
    protected void iconNameChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * IconName is the name of the icon of the action.
     */
    @Override
    public void addIconNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Lazily created on first registration.
        if (gIconNameListenersMap == null) {
            gIconNameListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<String> listeners = gIconNameListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gIconNameListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * IconName is the name of the icon of the action.
     */
    @Override
    public void removeIconNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconNameListenersMap != null);
        if (gIconNameListenersMap != null) {
            final ValueChangedEventListenerList<String> listeners = gIconNameListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    gIconNameListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Empty until initActionProperties sets the type's icon name.
     */
    protected String mIconName = "";

    private static HashMap<ActionBase, ValueChangedEventListenerList<String>> gIconNameListenersMap;

    /**
     * Short Name is the name of the action for describing it, but in a short
     * form.
     */
    @Override
    public StringAttribute getShortNameAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getShortNameAttributeDefinition());
    }

    /**
     * Short Name is the name of the action for describing it, but in a short
     * form.
     */
    @Override
    public String getShortName() {
        assert checkIsObjectManagerThread();
        return mShortName;
    }

    /**
     * Short Name is the name of the action for describing it, but in a short
     * form.
     */
    @Override
    public void setShortName(final String value) {
        assert checkIsObjectManagerThread();
        doSetShortName(value);
    }

    /**
     * Value must be non-null. Listeners fire only when the short name actually changes.
     */
    protected void doSetShortName(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mShortName)) {
            final String oldValue = mShortName;
            mShortName = value;
            shortNameChanged(oldValue);
            if (gShortNameListenersMap != null) {
                final ValueChangedEventListenerList<String> listeners = gShortNameListenersMap.get(this);
                if (listeners != null) {
                    final StringAttribute attribute = getShortNameAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Short Name is the name of the action for describing it, but in a short
     * form.
     */
    protected void shortNameChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Short Name is the name of the action for describing it, but in a short
     * form.
     */
    @Override
    public void addShortNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Lazily created on first registration.
        if (gShortNameListenersMap == null) {
            gShortNameListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<String> listeners = gShortNameListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gShortNameListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Short Name is the name of the action for describing it, but in a short
     * form.
     */
    @Override
    public void removeShortNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gShortNameListenersMap != null);
        if (gShortNameListenersMap != null) {
            final ValueChangedEventListenerList<String> listeners = gShortNameListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    gShortNameListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Empty until initActionProperties sets the type's short name.
     */
    protected String mShortName = "";

    private static HashMap<ActionBase, ValueChangedEventListenerList<String>> gShortNameListenersMap;

    // listeners of the Invoked signal, created on first registration
    protected EventListenerList<ActionInvokedEvent> mInvokedListeners;

    /**
     * The invoke operation to invoke the action.
     */
    @Override
    public Operation getInvokeOperation() {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getInvokeOperationDefinition());
    }

    /**
     * The invoke operation to invoke the action.
     */
    @Override
    public abstract void invoke();

    /**
     * Invoked is the signal for the action has been triggered.
     */
    @Override
    public Signal<ActionInvokedEvent> getInvokedSignal() {
        assert checkIsObjectManagerThread();
        return new Signal<>(this, getDefinition().getInvokedOperationDefinition());
    }

    /**
     * Wraps this object as an IAction, so only subclasses that implement IAction can fire through
     * this overload.
     */
    protected void fireInvoked() {
        fireInvoked(new ActionInvokedEvent((IAction) this));
    }

    /**
     * Invoked is the signal for the action has been triggered.
     */
    protected void fireInvoked(final ActionInvokedEvent event) {
        // Direct listeners are notified first, then handlers attached to the Invoked signal, such
        // as scripts added through onSignal.
        if (mInvokedListeners != null) {
            mInvokedListeners.fireEvent(event);
        }
        signalFired(getDefinition().getInvokedOperationDefinition(), this, event);
    }

    /**
     * Invoked is the signal for the action has been triggered.
     */
    @Override
    public void addInvokedListener(final EventListener<? super ActionInvokedEvent> listener) {
        assert BaseWidgetsModule.check(listener != null);
        // Unlike the property listeners, Invoked listeners are stored per instance, and no thread
        // assertion is made here.
        if (mInvokedListeners == null) {
            mInvokedListeners = new EventListenerList<>();
        }
        mInvokedListeners.addListener(listener);
    }

    /**
     * Invoked is the signal for the action has been triggered.
     */
    @Override
    public void removeInvokedListener(final EventListener<? super ActionInvokedEvent> listener) {
        assert BaseWidgetsModule.check(listener != null);
        // Removing from an action that never had a listener does nothing.
        if (mInvokedListeners != null) {
            mInvokedListeners.removeListener(listener);
        }
    }
}
