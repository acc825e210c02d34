/*
 * Holds a pinned flag and a reference to an Action, and reports changes of the flag to listeners.
 * A write through setIsPinned goes to the automated value named "is_pinned" when getAutomatedValue
 * returns one. Otherwise doSetIsPinned stores the flag, calls the isPinnedChanged hook, then fires
 * the listeners. Listeners are kept in one static map shared by all instances and keyed by the
 * instance. A map entry exists only while that instance has at least one listener, and dispose
 * removes it. Most members assert checkIsObjectManagerThread, so callers are expected to be on
 * that thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.iface.IPinnableActionBase;

import java.util.HashMap;

@SuppressWarnings("unused")
public abstract class PinnableActionBase extends Automatable implements IPinnableActionBase {

    /**
     * Constructor allowed for sub classes only.
     */
    protected PinnableActionBase() {
    }


    /**
     * Initialize properties of this class
     *
     * @see PinnableActionClass
     */
    protected final void initPinnableActionProperties(final Action action) {
        assert BaseWidgetsModule.check(action != null);
        // Stores the reference as given, and getAction returns this same object; until this runs,
        // mAction stays null.
        mAction = action;
    }


    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Dropping this instance's entry matters because the static HashMap holds a strong
        // reference to every key, so a disposed object with listeners would otherwise stay
        // reachable.
        if (gIsPinnedListenersMap != null) {
            gIsPinnedListenersMap.remove(this);
        }
        super.dispose();
    }


    @Override
    public PinnableAction clone() {
        // The cast needs the runtime object to be a PinnableAction; any other subclass would throw
        // ClassCastException here.
        return new ObjectCloner().cloneObject((PinnableAction) this);
    }


    @Override
    public PinnableActionClass<? extends PinnableAction> getDefinition() {
        // Always returns the single pinnable_action definition, whatever subclass this instance
        // is.
        return PinnableActionClass.CLASS_DEFINITION;
    }


    @Override
    public Action getAction() {
        return mAction;
    }


    @Override
    public OneToOneRelationship<? extends Action> getActionRelationship() {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on every call, so two calls give two distinct relationship
        // objects over the same data.
        return new OneToOneRelationship<>(this, getDefinition().getActionRelationshipDefinition());
    }


    @Override
    public BoolAttribute getIsPinnedAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsPinnedAttributeDefinition());
    }


    @Override
    public boolean isPinned() {
        assert checkIsObjectManagerThread();
        return mIsPinned;
    }


    @Override
    public void setIsPinned(final boolean value) {
        assert checkIsObjectManagerThread();
        // The key matches PinnableActionClass.IS_PINNED_ATTRIBUTE_NAME; if automation is attached,
        // the field is never written directly from here.
        Value _automatedValue = getAutomatedValue("is_pinned");
        if (_automatedValue != null) {
            // An automated value that is not settable makes the call do nothing: no field change,
            // no hook and no event.
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        } else {
            doSetIsPinned(value);
        }
    }


    protected void doSetIsPinned(boolean value) {
        assert checkIsObjectManagerThread();
        // Writing the current value does nothing, so listeners see only real changes, for example
        // false to true.
        if (value != mIsPinned) {
            boolean _oldValue = mIsPinned;
            // The field is updated before the hook runs, so the hook reads the new value from
            // mIsPinned and the old one from its parameter.
            mIsPinned = value;
            isPinnedChanged(_oldValue);
            if (gIsPinnedListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsPinnedListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsPinnedAttribute();
                    // The event carries the new value first and the old value second.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called whenever isPinned has changed.
     *
     * @param oldValue The value before the change.
     */
    protected void isPinnedChanged(boolean oldValue) {
        // Empty default hook; subclasses override it to react after the field has changed and
        // before listeners are told.
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addIsPinnedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIsPinnedListenersMap == null) {
            // The map is created on the first registration by any instance and is not discarded
            // afterwards, even when it becomes empty.
            gIsPinnedListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsPinnedListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gIsPinnedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    @Override
    public void removeIsPinnedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Expects at least one earlier registration; with assertions off, a removal with no map is
        // simply ignored.
        assert BaseWidgetsModule.check(gIsPinnedListenersMap != null);
        if (gIsPinnedListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsPinnedListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Removing the empty list keeps the rule that the map only holds instances that
                // still have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gIsPinnedListenersMap.remove(this);
                }
            }
        }
    }


    protected Action mAction;
    protected boolean mIsPinned = false;
    private static HashMap<PinnableActionBase, ValueChangedEventListenerList<Boolean>> gIsPinnedListenersMap;
}
