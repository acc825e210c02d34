/*
 * Holds the key-and-modifiers value of a keyboard shortcut input widget and reports changes to it.
 * A write goes from setKeyAndModifiers to doSetKeyAndModifiers, which stores the value only when
 * it differs by equals. It then calls the keyAndModifiersChanged hook and notifies a listener list
 * that exists only after the first addKeyAndModifiersListener call. Each notification carries an
 * attribute handle built from the definition returned by getDefinition, and every accessor asserts
 * it runs on the object manager thread.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutInputWidgetBase;
import com.drarovan.windowing_system.event.KeyAndModifiers;

public abstract class KeyboardShortcutInputWidgetBase extends ShortcutInputWidget implements IKeyboardShortcutInputWidgetBase {


    protected KeyboardShortcutInputWidgetBase() {
    }


    protected final void initKeyboardShortcutInputWidgetProperties() {
    }


    /**
     * The cast requires the runtime object to be a KeyboardShortcutInputWidget; any other subclass
     * fails with ClassCastException before cloning starts.
     */
    public KeyboardShortcutInputWidget clone() {
        return new ObjectCloner().cloneObject((KeyboardShortcutInputWidget) this);
    }


    public KeyboardShortcutInputWidgetClass<? extends KeyboardShortcutInputWidget> getDefinition() {
        return KeyboardShortcutInputWidgetClass.CLASS_DEFINITION;
    }


    public AnyAttribute getKeyAndModifiersAttribute() {
        assert checkIsObjectManagerThread();
        // A new handle is created on each call, pairing this widget with the shared attribute
        // definition used for notifications and reflective access.
        return new AnyAttribute(this, getDefinition().getKeyAndModifiersAttributeDefinition());
    }


    public KeyAndModifiers getKeyAndModifiers() {
        assert checkIsObjectManagerThread();
        return mKeyAndModifiers;
    }


    public void setKeyAndModifiers(final KeyAndModifiers value) {
        assert checkIsObjectManagerThread();
        doSetKeyAndModifiers(value);
    }


    protected void doSetKeyAndModifiers(final KeyAndModifiers value) {
        assert checkIsObjectManagerThread();
        // Change test that treats null as a value: null to null and equal values do nothing.
        // Example: old null and new X passes the first clause; old X and new null passes the
        // second, because X.equals(null) is false.
        if (((mKeyAndModifiers == null) && (value != null)) || ((mKeyAndModifiers != null) && !mKeyAndModifiers.equals(value))) {
            final KeyAndModifiers _oldValue = mKeyAndModifiers;
            // The field is updated before the hook and the listeners run, so both see the new
            // value through getKeyAndModifiers while receiving the old one as an argument.
            mKeyAndModifiers = value;
            keyAndModifiersChanged(_oldValue);
            // When no listener was ever added, the list is null and the attribute handle is not
            // built at all.
            if (mKeyAndModifiersListeners != null) {
                final AnyAttribute _attribute = getKeyAndModifiersAttribute();
                mKeyAndModifiersListeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }


    /**
     * Overridable hook, empty here, called after the field changes and before listeners are
     * notified.
     */
    protected void keyAndModifiersChanged(final KeyAndModifiers oldValue) {
        assert checkIsObjectManagerThread();
    }


    public void addKeyAndModifiersListener(final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert GuiPreferencesWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesWidgetsModule.check(!hasBeenDisposed());
        if (mKeyAndModifiersListeners == null) {
            // Created on first add, so widgets without listeners carry no list.
            mKeyAndModifiersListeners = new ValueChangedEventListenerList<Object>();
        }
        mKeyAndModifiersListeners.addListener(listener);
    }


    public void removeKeyAndModifiersListener(final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any add trips this assertion when assertions are enabled; with
        // assertions off, the null check below turns the call into a no-op.
        assert GuiPreferencesWidgetsModule.check(mKeyAndModifiersListeners != null);
        if (mKeyAndModifiersListeners != null) {
            mKeyAndModifiersListeners.removeListener(listener);
        }
    }

    protected ValueChangedEventListenerList<Object> mKeyAndModifiersListeners;
    protected KeyAndModifiers mKeyAndModifiers = null;


    @Override
    public void checkInvariant() throws InvariantFailedException {


        super.checkInvariant();
    }
}
