/*
 * Keeps eight boolean flags that say which standard buttons (OK, Cancel, Yes, No, Apply, Hide,
 * Close, Continue) a dialog widget has, and tells registered listeners when one changes. Every
 * flag takes the same path: the public setter hands off to a protected doSet method. That method
 * stores the value only if it differs, calls an overridable changed hook with the old value, and
 * then fires a value-changed event built from a fresh attribute object. Listener lists live in
 * static maps shared by all instances and keyed by widget, created on first registration and
 * trimmed when a widget's last listener leaves; dispose drops this widget's entries from all
 * eight. All access is expected on the object-manager thread, which the asserts check when
 * assertions are enabled.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IStandardDialogWidgetBase;

import java.util.HashMap;

/**
 * Base implementation of StandardDialogWidget
 */
public abstract class StandardDialogWidgetBase extends DialogWidget implements IStandardDialogWidgetBase {
    /**
     * Protected, so only subclasses create instances; all eight flags start at false through their
     * field initializers, and no listener map holds an entry for the new widget until a listener
     * is added.
     */
    protected StandardDialogWidgetBase() {
        super();
    }

    /**
     * Place for user-defined initialization of properties
     */
    protected final void initStandardDialogWidgetProperties() {
    }

    /**
     * Drops this widget's listener list from each of the eight static maps before the parent
     * disposes it. Because the maps are static, an entry left behind would keep the widget
     * reachable and its listeners registered after disposal. Calling dispose a second time trips
     * the assert only when assertions are enabled.
     */
    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Each map is null until the first listener of that kind is added by any widget, so the
        // check avoids a NullPointerException for flags nobody ever listened to.
        if (gHasOkButtonListenersMap != null) {
            gHasOkButtonListenersMap.remove(this);
        }
        if (gHasCancelButtonListenersMap != null) {
            gHasCancelButtonListenersMap.remove(this);
        }
        if (gHasYesButtonListenersMap != null) {
            gHasYesButtonListenersMap.remove(this);
        }
        if (gHasNoButtonListenersMap != null) {
            gHasNoButtonListenersMap.remove(this);
        }
        if (gHasApplyButtonListenersMap != null) {
            gHasApplyButtonListenersMap.remove(this);
        }
        if (gHasHideButtonListenersMap != null) {
            gHasHideButtonListenersMap.remove(this);
        }
        if (gHasCloseButtonListenersMap != null) {
            gHasCloseButtonListenersMap.remove(this);
        }
        if (gHasContinueButtonListenersMap != null) {
            gHasContinueButtonListenersMap.remove(this);
        }
        // The parent's teardown runs only after all eight map entries for this widget are gone.
        super.dispose();
    }

    /**
     * Copies through ObjectCloner; the cast throws ClassCastException if this instance is not a
     * StandardDialogWidget, so clone only succeeds on that subtype.
     */
    @Override
    public StandardDialogWidget clone() {
        return new ObjectCloner().cloneObject((StandardDialogWidget) this);
    }

    /**
     * Returns the one shared class definition, which supplies the attribute definitions that the
     * eight attribute getters look up.
     */
    @Override
    public StandardDialogWidgetClass<? extends StandardDialogWidget> getDefinition() {
        return StandardDialogWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Builds a new BoolAttribute pairing this widget with the OK-button definition on every call,
     * so two calls give two distinct objects; doSetHasOkButton builds one only when listeners
     * exist.
     */
    @Override
    public BoolAttribute getHasOkButtonAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getHasOkButtonAttributeDefinition());
    }

    @Override
    public boolean getHasOkButton() {
        assert checkIsObjectManagerThread();
        return mHasOkButton;
    }

    /**
     * Adds nothing beyond the thread assert, so a subclass can intercept changes by overriding
     * doSetHasOkButton or the hasOkButtonChanged hook.
     */
    @Override
    public void setHasOkButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasOkButton(value);
    }

    /**
     * Does nothing when the value is unchanged, so repeated sets run no hook and fire no event.
     * Example: with the flag false, doSetHasOkButton(true) keeps false as the old value, stores
     * true, calls hasOkButtonChanged(false), then fires (attribute, true, false); a second call
     * with true stops at the comparison.
     */
    protected void doSetHasOkButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasOkButton) {
            final boolean _oldValue = mHasOkButton;

            // now set the new value
            mHasOkButton = value;
            // The hook runs after the field is updated and before listeners hear of it, so it sees
            // the new value through getHasOkButton and can adjust state that listeners then
            // observe.
            hasOkButtonChanged(_oldValue);
            // fire change events
            if (gHasOkButtonListenersMap != null) {
                // The map can exist with no entry for this widget, since entries are per widget
                // and are removed when their last listener goes.
                ValueChangedEventListenerList<Boolean> _listeners = gHasOkButtonListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute is created only here, after both null checks, so a change with
                    // no listeners allocates nothing.
                    final BoolAttribute _attribute = getHasOkButtonAttribute();
                    // Listeners get the new value first and the old value second.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasOkButton has changed after SetHasOkButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasOkButtonChanged(final boolean oldValue) {
        // Empty apart from the thread assert; an override gets the previous value as its argument
        // and the current one from the field.
        assert checkIsObjectManagerThread();
    }

    /**
     * Lazily creates the shared static map and this widget's list, then appends the listener. The
     * asserts reject a null listener and a disposed widget only when assertions are on; dispose is
     * the only place that clears this widget's entries from the maps, and an add after it would
     * put one back.
     */
    @Override
    public void addHasOkButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // The map is static, so whichever widget first adds an OK listener creates it for all
        // dialog widgets; nothing in this class sets it back to null.
        if (gHasOkButtonListenersMap == null) {
            gHasOkButtonListenersMap = new HashMap<>();
        }
        // A second listener for the same widget reuses the list found here; only the first one
        // creates and stores a new list.
        ValueChangedEventListenerList<Boolean> _listeners = gHasOkButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasOkButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes the listener, and once this widget's list is empty, removes the list so the static
     * map no longer refers to the widget. The assert flags a remove before any add; the if below
     * turns that case into a no-op when assertions are off, and a widget with no list is ignored
     * as well.
     */
    @Override
    public void removeHasOkButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasOkButtonListenersMap != null);
        if (gHasOkButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasOkButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Checked after every removal so an empty list never lingers; the next add creates
                // a fresh one.
                if (_listeners.getListenerCount() == 0) {
                    gHasOkButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has an OK button.
     */
    protected boolean mHasOkButton = false;
    /**
     * Shared by every instance and keyed by widget; HashMap is unsynchronized, so all access is
     * expected on the object-manager thread, which each method asserts.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasOkButtonListenersMap;


    /**
     * A fresh BoolAttribute on each call, here bound to the Cancel definition taken from
     * getDefinition().
     */
    @Override
    public BoolAttribute getHasCancelButtonAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getHasCancelButtonAttributeDefinition());
    }

    @Override
    public boolean getHasCancelButton() {
        assert checkIsObjectManagerThread();
        return mHasCancelButton;
    }

    @Override
    public void setHasCancelButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasCancelButton(value);
    }

    /**
     * Compare, store, hook, notify, in that order, as for the OK flag. Setting Cancel never
     * touches the other seven flags, so any mix, such as both OK and Cancel or none at all, is
     * accepted here.
     */
    protected void doSetHasCancelButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasCancelButton) {
            final boolean _oldValue = mHasCancelButton;

            // now set the new value
            mHasCancelButton = value;
            // The hook sees mHasCancelButton already holding the new value and receives the
            // previous one as its argument.
            hasCancelButtonChanged(_oldValue);
            // fire change events
            if (gHasCancelButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasCancelButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasCancelButtonAttribute();
                    // Built only when this widget has Cancel listeners, then passed with the new
                    // and old values.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasCancelButton has changed after SetHasCancelButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasCancelButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Cancel listeners live in their own static map, so registering here does not subscribe to
     * changes of any other button flag.
     */
    @Override
    public void addHasCancelButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasCancelButtonListenersMap == null) {
            gHasCancelButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasCancelButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasCancelButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Same as OK removal: this widget's entry leaves the Cancel map once its list becomes empty.
     */
    @Override
    public void removeHasCancelButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasCancelButtonListenersMap != null);
        if (gHasCancelButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasCancelButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasCancelButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has a Cancel button.
     */
    protected boolean mHasCancelButton = false;
    /**
     * Created on the first Cancel registration by any widget; dispose removes only this widget's
     * entry from it.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasCancelButtonListenersMap;


    /**
     * Each call returns a new attribute bound to the Yes definition; callers should not rely on
     * getting the same instance twice.
     */
    @Override
    public BoolAttribute getHasYesButtonAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getHasYesButtonAttributeDefinition());
    }

    @Override
    public boolean getHasYesButton() {
        assert checkIsObjectManagerThread();
        return mHasYesButton;
    }

    @Override
    public void setHasYesButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasYesButton(value);
    }

    /**
     * If hasYesButtonChanged throws, the field already holds the new value and no listener is
     * told, because the assignment comes first and the firing last.
     */
    protected void doSetHasYesButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasYesButton) {
            final boolean _oldValue = mHasYesButton;

            // now set the new value
            mHasYesButton = value;
            hasYesButtonChanged(_oldValue);
            // fire change events
            if (gHasYesButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasYesButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasYesButtonAttribute();
                    // Listeners run synchronously inside this setter call, after the hook has
                    // returned.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasYesButton has changed after SetHasYesButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasYesButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Only the first Yes listener for a widget creates its list; later ones are appended to the
     * same list.
     */
    @Override
    public void addHasYesButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasYesButtonListenersMap == null) {
            gHasYesButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasYesButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasYesButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * When the Yes list of this widget empties, its entry is removed; other widgets' lists in the
     * same map are untouched.
     */
    @Override
    public void removeHasYesButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasYesButtonListenersMap != null);
        if (gHasYesButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasYesButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasYesButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has an Yes button.
     */
    protected boolean mHasYesButton = false;
    /**
     * One map for all widgets' Yes listeners, keyed by widget.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasYesButtonListenersMap;


    @Override
    public BoolAttribute getHasNoButtonAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getHasNoButtonAttributeDefinition());
    }

    @Override
    public boolean getHasNoButton() {
        assert checkIsObjectManagerThread();
        return mHasNoButton;
    }

    @Override
    public void setHasNoButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasNoButton(value);
    }

    /**
     * The comparison reads the field, so a call from inside hasNoButtonChanged that passes the
     * current value stops here without firing again.
     */
    protected void doSetHasNoButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasNoButton) {
            final boolean _oldValue = mHasNoButton;

            // now set the new value
            mHasNoButton = value;
            hasNoButtonChanged(_oldValue);
            // fire change events
            if (gHasNoButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasNoButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasNoButtonAttribute();
                    // Old and new values are always opposite booleans here, since equal values
                    // never get past the comparison.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasNoButton has changed after SetHasNoButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasNoButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The thread and disposal asserts run before the lazy creation, so a failing assert leaves the
     * No map unchanged.
     */
    @Override
    public void addHasNoButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasNoButtonListenersMap == null) {
            gHasNoButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasNoButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasNoButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removing from a widget that never registered a No listener finds no list and does nothing
     * further.
     */
    @Override
    public void removeHasNoButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasNoButtonListenersMap != null);
        if (gHasNoButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasNoButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasNoButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has an No button.
     */
    protected boolean mHasNoButton = false;
    /**
     * Holds No-button listener lists per widget; this widget's entry goes on its last removal or
     * on dispose.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasNoButtonListenersMap;


    @Override
    public BoolAttribute getHasApplyButtonAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute each call, bound to the Apply definition from the shared class
        // definition.
        return new BoolAttribute(this, getDefinition().getHasApplyButtonAttributeDefinition());
    }

    @Override
    public boolean getHasApplyButton() {
        assert checkIsObjectManagerThread();
        return mHasApplyButton;
    }

    @Override
    public void setHasApplyButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasApplyButton(value);
    }

    /**
     * Same order as the other flags: a changed value is stored, then hasApplyButtonChanged runs,
     * then Apply listeners are told.
     */
    protected void doSetHasApplyButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasApplyButton) {
            final boolean _oldValue = mHasApplyButton;

            // now set the new value
            mHasApplyButton = value;
            hasApplyButtonChanged(_oldValue);
            // fire change events
            if (gHasApplyButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasApplyButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasApplyButtonAttribute();
                    // The event carries the freshly built attribute, so a listener can tell the
                    // Apply flag apart from other attributes of the same widget.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasApplyButton has changed after SetHasApplyButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasApplyButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registration fails the disposal assert on a disposed widget when assertions are on; with
     * them off it would recreate this widget's Apply entry.
     */
    @Override
    public void addHasApplyButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasApplyButtonListenersMap == null) {
            gHasApplyButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasApplyButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasApplyButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * An empty Apply list is taken out of the map straight away, so listener count and map entry
     * stay in step.
     */
    @Override
    public void removeHasApplyButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasApplyButtonListenersMap != null);
        if (gHasApplyButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasApplyButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasApplyButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has an Apply button.
     */
    protected boolean mHasApplyButton = false;
    /**
     * Created on first Apply registration by any widget; never reset to null by this class.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasApplyButtonListenersMap;


    @Override
    public BoolAttribute getHasHideButtonAttribute() {
        assert checkIsObjectManagerThread();
        // Returns a new attribute for the Hide definition on each call.
        return new BoolAttribute(this, getDefinition().getHasHideButtonAttributeDefinition());
    }

    @Override
    public boolean getHasHideButton() {
        assert checkIsObjectManagerThread();
        return mHasHideButton;
    }

    @Override
    public void setHasHideButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasHideButton(value);
    }

    /**
     * A set to the current value is ignored entirely, with no hook and no event.
     */
    protected void doSetHasHideButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasHideButton) {
            final boolean _oldValue = mHasHideButton;

            // now set the new value
            mHasHideButton = value;
            hasHideButtonChanged(_oldValue);
            // fire change events
            if (gHasHideButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasHideButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasHideButtonAttribute();
                    // Passes new value, then old value, as the other seven setters do.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasHideButton has changed after SetHasHideButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasHideButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Hide listeners are kept separately from the other seven flags' listeners.
     */
    @Override
    public void addHasHideButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasHideButtonListenersMap == null) {
            gHasHideButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasHideButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasHideButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * The entry is dropped when the last Hide listener for this widget is removed.
     */
    @Override
    public void removeHasHideButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasHideButtonListenersMap != null);
        if (gHasHideButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasHideButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasHideButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has a Hide button.
     */
    protected boolean mHasHideButton = false;
    /**
     * Static per-widget lists for the Hide flag, shared across all instances.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasHideButtonListenersMap;


    @Override
    public BoolAttribute getHasCloseButtonAttribute() {
        assert checkIsObjectManagerThread();
        // A fresh attribute bound to the Close definition each time it is asked for.
        return new BoolAttribute(this, getDefinition().getHasCloseButtonAttributeDefinition());
    }

    @Override
    public boolean getHasCloseButton() {
        assert checkIsObjectManagerThread();
        return mHasCloseButton;
    }

    @Override
    public void setHasCloseButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasCloseButton(value);
    }

    /**
     * Close follows the same compare, store, hook, notify order; only a real change reaches the
     * hook.
     */
    protected void doSetHasCloseButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasCloseButton) {
            final boolean _oldValue = mHasCloseButton;

            // now set the new value
            mHasCloseButton = value;
            hasCloseButtonChanged(_oldValue);
            // fire change events
            if (gHasCloseButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasCloseButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasCloseButtonAttribute();
                    // Only reached when Close listeners exist for this widget.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasCloseButton has changed after SetHasCloseButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasCloseButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * First Close registration creates the shared map; later ones reuse it.
     */
    @Override
    public void addHasCloseButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasCloseButtonListenersMap == null) {
            gHasCloseButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasCloseButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasCloseButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes the listener and clears this widget's Close entry once its list is empty.
     */
    @Override
    public void removeHasCloseButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasCloseButtonListenersMap != null);
        if (gHasCloseButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasCloseButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasCloseButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has a Close button.
     */
    protected boolean mHasCloseButton = false;
    /**
     * Shared map for Close listeners; dispose drops this widget's entry.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasCloseButtonListenersMap;


    @Override
    public BoolAttribute getHasContinueButtonAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute per call, bound to the Continue definition.
        return new BoolAttribute(this, getDefinition().getHasContinueButtonAttributeDefinition());
    }

    @Override
    public boolean getHasContinueButton() {
        assert checkIsObjectManagerThread();
        return mHasContinueButton;
    }

    @Override
    public void setHasContinueButton(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasContinueButton(value);
    }

    /**
     * For example, with Continue false, setting true calls hasContinueButtonChanged(false), then
     * fires (attribute, true, false); setting false again calls the hook with true.
     */
    protected void doSetHasContinueButton(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mHasContinueButton) {
            final boolean _oldValue = mHasContinueButton;

            // now set the new value
            mHasContinueButton = value;
            hasContinueButtonChanged(_oldValue);
            // fire change events
            if (gHasContinueButtonListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gHasContinueButtonListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getHasContinueButtonAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when HasContinueButton has changed after SetHasContinueButton was called.
     *
     * @param oldValue value before the change
     */
    protected void hasContinueButtonChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Lazily creates the Continue map and this widget's list before adding the listener.
     */
    @Override
    public void addHasContinueButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gHasContinueButtonListenersMap == null) {
            gHasContinueButtonListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasContinueButtonListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasContinueButtonListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Drops the Continue entry for this widget when its list becomes empty.
     */
    @Override
    public void removeHasContinueButtonListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gHasContinueButtonListenersMap != null);
        if (gHasContinueButtonListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasContinueButtonListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHasContinueButtonListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shows whether the dialog widget has a Continue button.
     */
    protected boolean mHasContinueButton = false;
    /**
     * Static map for Continue listeners, shared by every widget and keyed by instance.
     */
    private static HashMap<StandardDialogWidgetBase, ValueChangedEventListenerList<Boolean>> gHasContinueButtonListenersMap;


    /**
     * Adds no invariant of its own; the eight flags are plain booleans with no rule linking them,
     * so only the parent's checks run.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
