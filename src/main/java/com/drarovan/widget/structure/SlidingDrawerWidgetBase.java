/*
 * Holds the is-open flag of a sliding drawer widget and announces its changes. setIsOpen delegates
 * to doSetIsOpen, which stores the value, calls the isOpenChanged hook and then notifies
 * listeners. SlidingDrawerWidget overrides doSetIsOpen to route the change through its group.
 * Listeners for all widgets live in one static map keyed by widget, created on the first
 * registration. A widget's entry is removed when its last listener goes or when the widget is
 * disposed.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.SingleChildWidget;
import com.drarovan.widget.structure.iface.ISlidingDrawerWidgetBase;

import java.util.HashMap;

/**
 * Base class of the sliding drawer widget, holding its is-open attribute and the listeners on it.
 */

public abstract class SlidingDrawerWidgetBase extends SingleChildWidget implements ISlidingDrawerWidgetBase {


    // Construction and destruction ---------------------------------------------------------------------------


    protected SlidingDrawerWidgetBase() {
    }


    protected final void initSlidingDrawerWidgetProperties() {
    }


    // Dispose ------------------------------------------------------------------------------------------------


    /**
     * Disposes this object. Deregisters any event handlers to self.
     */
    @Override
    public void dispose() {
        // Disposing twice is a precondition violation.
        assert StructureWidgetsModule.check(! hasBeenDisposed());

        // Remove the is-open listeners registered on this object
        if (gIsOpenListenersMap != null)
            gIsOpenListenersMap.remove(this);

        // The map entry is dropped first because the static map would otherwise keep the disposed
        // widget reachable.
        super.dispose();
    }


    @Override
    public SlidingDrawerWidget clone() {
        // Requires this to be a SlidingDrawerWidget; for any other subclass the cast throws
        // ClassCastException.
        return new ObjectCloner().cloneObject((SlidingDrawerWidget) this);
    }


    @Override
    public SlidingDrawerWidgetClass<? extends SlidingDrawerWidget> getDefinition() {
        return SlidingDrawerWidgetClass.CLASS_DEFINITION;
    }


    // Attribute accessors ------------------------------------------------------------------------------------


    @Override
    public BoolAttribute getIsOpenAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute wrapper is built on each call, binding this widget to the shared is_open
        // definition.
        return new BoolAttribute(this, getDefinition().getIsOpenAttributeDefinition());
    }


    @Override
    public boolean isOpen() {
        assert checkIsObjectManagerThread();
        return mIsOpen;
    }


    @Override
    public void setIsOpen(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsOpen(value);
    }


    protected void doSetIsOpen(boolean value) {
        assert checkIsObjectManagerThread();

        // Only a real change has effects: with mIsOpen false, setIsOpen(false) does nothing, while
        // setIsOpen(true) stores true, calls isOpenChanged(false) and fires (true, false).
        if (value != mIsOpen) {
            final boolean _oldValue = mIsOpen;
            mIsOpen = value;

            // The hook sees the new value already stored in mIsOpen, and it runs before any
            // listener is notified.
            isOpenChanged(_oldValue);

            if (gIsOpenListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsOpenListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsOpenAttribute();
                    _listeners.fireValueChanged(_attribute, Boolean.valueOf(value), Boolean.valueOf(_oldValue));
                }

            }
        }
    }


    /**
     * Empty hook for subclasses; it receives the previous value.
     */
    protected void isOpenChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addIsOpenListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // One map shared by every instance, created lazily on the first registration.
        if (gIsOpenListenersMap == null) {
            gIsOpenListenersMap = new HashMap<SlidingDrawerWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gIsOpenListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsOpenListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    @Override
    public void removeIsOpenListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gIsOpenListenersMap != null);

        if (gIsOpenListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsOpenListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Empty lists are removed, so the map only holds widgets that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gIsOpenListenersMap.remove(this);
                }
            }

        }
    }


    // Properties ---------------------------------------------------------------------------------------------


    private static HashMap<SlidingDrawerWidgetBase, ValueChangedEventListenerList<Boolean>> gIsOpenListenersMap
        = null;

    /**
     * Starts closed; SlidingDrawerWidget overwrites it with its group's open state during
     * initialization.
     */
    protected boolean mIsOpen = false;


    // Invariant ----------------------------------------------------------------------------------------------


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
