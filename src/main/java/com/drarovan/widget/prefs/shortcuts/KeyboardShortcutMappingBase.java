/*
 * Extends the generic shortcut mapping with a typed view of its shortcuts and a primary menu
 * shortcut relationship that reports changes. doSetPrimaryMenuShortcut announces the change,
 * stores the value, and claims it as a child when the relationship is strong. It then calls a
 * hook, notifies listeners and releases the old child. Listeners are kept in one static map keyed
 * by mapping, which is created on first add, trimmed when a mapping's list empties, and cleared
 * for a mapping on dispose.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcut;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutMappingBase;

import java.util.HashMap;
import java.util.List;

public abstract class KeyboardShortcutMappingBase extends ShortcutMapping implements IKeyboardShortcutMappingBase {

    protected KeyboardShortcutMappingBase() {
    }


    protected final void initKeyboardShortcutMappingProperties() {

    }


    public void dispose() {
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        if (gPrimaryMenuShortcutListenersMap != null) {
            // Drops this mapping's entry from the static map, which would otherwise keep the
            // disposed object reachable through its key.
            gPrimaryMenuShortcutListenersMap.remove(this);
        }
        super.dispose();
    }


    /**
     * The cast requires the runtime object to be a KeyboardShortcutMapping; any other subclass
     * fails with ClassCastException.
     */
    public KeyboardShortcutMapping clone() {
        return new ObjectCloner().cloneObject((KeyboardShortcutMapping) this);
    }


    public KeyboardShortcutMappingClass<? extends KeyboardShortcutMapping> getDefinition() {
        return KeyboardShortcutMappingClass.CLASS_DEFINITION;
    }


    public List<? extends KeyboardShortcut> getShortcuts() {
        // Unchecked cast of the inherited list; its elements are assumed to be KeyboardShortcut
        // instances.
        return (List<? extends KeyboardShortcut>) super.getShortcuts();
    }


    public KeyboardShortcut getShortcutAt(final int index) {
        return (KeyboardShortcut) super.getShortcutAt(index);
    }


    public KeyboardShortcut getPrimaryMenuShortcut() {
        assert checkIsObjectManagerThread();
        return mPrimaryMenuShortcut;
    }


    public OneToOneRelationship<? extends KeyboardShortcut> getPrimaryMenuShortcutRelationship() {
        assert checkIsObjectManagerThread();
        // A new relationship handle is created on each call.
        return new OneToOneRelationship<KeyboardShortcut>(this, getDefinition().getPrimaryMenuShortcutRelationshipDefinition());
    }


    protected void setPrimaryMenuShortcut(final IKeyboardShortcut value) {
        assert checkIsObjectManagerThread();
        // Accepts the interface type, but only a KeyboardShortcut or null passes; the cast below
        // relies on this.
        assert GuiPreferencesModule.check(((value == null) || (value instanceof KeyboardShortcut)));
        assert checkIsObjectManagerThread();
        doSetPrimaryMenuShortcut((KeyboardShortcut) value);
    }


    protected void doSetPrimaryMenuShortcut(final KeyboardShortcut value) {
        assert ((value == null) || (value instanceof KeyboardShortcut));
        assert checkIsObjectManagerThread();
        // Ownership is read from the relationship definition on every call, and only strong
        // ownership reparents the new and old values.
        final boolean _isStrong = getDefinition().getPrimaryMenuShortcutRelationshipDefinition().
                getOwnership() == Ownership.STRONG;
        // Same null-aware change test as elsewhere. Example: current A and new A does nothing, so
        // setting the same shortcut again never fires listeners.
        if (((mPrimaryMenuShortcut == null) && (value != null)) || ((mPrimaryMenuShortcut != null) && !mPrimaryMenuShortcut.equals(value))) {
            // Announced before the field changes, so observers of the pending change still see the
            // old value.
            aboutToChangeOneToOneRelationship(getDefinition().getPrimaryMenuShortcutRelationshipDefinition(), this, value, false);
            final KeyboardShortcut _oldValue = mPrimaryMenuShortcut;
            mPrimaryMenuShortcut = value;
            // A strong value gets this mapping as its parent and is reported as a descendant once
            // the field holds it.
            if ((value != null) && _isStrong) {
                value.setParentRelationship(getDefinition().getPrimaryMenuShortcutRelationshipDefinition(), this);
                descendantAdded(value);
            }
            primaryMenuShortcutChanged(_oldValue);
            if (gPrimaryMenuShortcutListenersMap != null) {
                ValueChangedEventListenerList<KeyboardShortcut> _listeners = gPrimaryMenuShortcutListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship<KeyboardShortcut> _relationship = new OneToOneRelationship<KeyboardShortcut>(this, getDefinition().getPrimaryMenuShortcutRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old child loses its parent link only after listeners have run, so during
            // notification it still reports this mapping as parent.
            if ((_oldValue != null) && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }


    protected void primaryMenuShortcutChanged(final KeyboardShortcut oldValue) {
        assert checkIsObjectManagerThread();
    }


    public void addPrimaryMenuShortcutListener(final EventListener<? super ValueChangedEvent<IKeyboardShortcut>> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        if (gPrimaryMenuShortcutListenersMap == null) {
            // One map shared by every mapping instance; lookups rely on the mappings' equals and
            // hashCode as keys.
            gPrimaryMenuShortcutListenersMap = new HashMap<KeyboardShortcutMappingBase, ValueChangedEventListenerList<KeyboardShortcut>>();
        }
        ValueChangedEventListenerList<KeyboardShortcut> _listeners = gPrimaryMenuShortcutListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<KeyboardShortcut>();
            gPrimaryMenuShortcutListenersMap.put(this, _listeners);
        }
        // Raw cast so a listener typed for IKeyboardShortcut events fits a list typed for
        // KeyboardShortcut.
        _listeners.addListener((EventListener) listener);
    }


    public void removePrimaryMenuShortcutListener(final EventListener<? super ValueChangedEvent<IKeyboardShortcut>> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing before any add trips this assertion when assertions are enabled; otherwise the
        // null check makes the call a no-op.
        assert GuiPreferencesModule.check(gPrimaryMenuShortcutListenersMap != null);
        if (gPrimaryMenuShortcutListenersMap != null) {
            final ValueChangedEventListenerList<KeyboardShortcut> _listeners = gPrimaryMenuShortcutListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // An emptied list is removed, so the map keeps entries only for mappings that
                // still have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gPrimaryMenuShortcutListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<KeyboardShortcutMappingBase, ValueChangedEventListenerList<KeyboardShortcut>> gPrimaryMenuShortcutListenersMap;

    /**
     * Read by getPrimaryMenuShortcut and replaced through doSetPrimaryMenuShortcut, which also
     * handles parent links and notification.
     */
    protected KeyboardShortcut mPrimaryMenuShortcut;

}
