/*
 * Holds the two overlay flags of the modern scroller, both defaulting to true, and notifies anyone
 * watching them. Each setter changes the field only when the value differs, then calls an
 * overridable change hook and then fires that flag's listeners. Listeners are kept in two static
 * maps shared by all instances and keyed by widget; each map is created on first use and an entry
 * is dropped when its list empties or the widget is disposed. Every accessor asserts that it runs
 * on the object manager thread.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.scroller.iface.IModernScrollerWidgetBase;

import java.util.HashMap;

/**
 * A Modern Scroller widget
 */
public abstract class ModernScrollerWidgetBase extends ScrollerWidget implements IModernScrollerWidgetBase {
    protected ModernScrollerWidgetBase() {
    }

    /**
     * Called from initModernScrollerWidget; it sets nothing, so both flags keep their field
     * defaults of true.
     */
    protected final void initModernScrollerWidgetProperties() {
    }

    /**
     * Removing this widget's entries from the static maps stops them from keeping a disposed
     * widget reachable; this must happen before the superclass disposes the rest.
     */
    @Override
    public void dispose() {
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gShouldShowHorizScrollbarAsOverlayListenersMap != null) {
            gShouldShowHorizScrollbarAsOverlayListenersMap.remove(this);
        }
        if (gShouldShowVertScrollbarAsOverlayListenersMap != null) {
            gShouldShowVertScrollbarAsOverlayListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * The cast means cloning works only when this object is a ModernScrollerWidget or one of its
     * subclasses.
     */
    @Override
    public ModernScrollerWidget clone() {
        return new ObjectCloner().cloneObject((ModernScrollerWidget) this);
    }

    @Override
    public ModernScrollerWidgetClass<? extends ModernScrollerWidget> getDefinition() {
        return ModernScrollerWidgetClass.CLASS_DEFINITION;
    }
    /**
     * A fresh BoolAttribute wrapper is built on every call, pairing this widget with the shared
     * attribute definition.
     */
    @Override
    public BoolAttribute getShouldShowHorizScrollbarAsOverlayAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldShowHorizScrollbarAsOverlayAttributeDefinition());
    }

    @Override
    public boolean shouldShowHorizScrollbarAsOverlay() {
        assert checkIsObjectManagerThread();
        return mShouldShowHorizScrollbarAsOverlay;
    }

    @Override
    public void setShouldShowHorizScrollbarAsOverlay(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowHorizScrollbarAsOverlay(value);
    }

    /**
     * The field is assigned before the hook and the listeners run, so both read the new value, and
     * the hook runs first so a subclass can invalidate layout before listeners react. Setting the
     * current value again does nothing, so no event fires.
     */
    protected void doSetShouldShowHorizScrollbarAsOverlay(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShouldShowHorizScrollbarAsOverlay) {
            boolean _oldValue = mShouldShowHorizScrollbarAsOverlay;
            mShouldShowHorizScrollbarAsOverlay = value;
            shouldShowHorizScrollbarAsOverlayChanged(_oldValue);
            if (gShouldShowHorizScrollbarAsOverlayListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldShowHorizScrollbarAsOverlayListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldShowHorizScrollbarAsOverlayAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Overridden by ModernScrollerWidget to invalidate layout; overrides should call this so the
     * thread assertion still runs.
     */
    protected void shouldShowHorizScrollbarAsOverlayChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adding to a disposed widget is rejected because dispose already cleared its entry, and a new
     * entry would then stay in the static map. The map and this widget's list are created lazily
     * on the first listener.
     */
    @Override
    public void addShouldShowHorizScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gShouldShowHorizScrollbarAsOverlayListenersMap == null) {
            gShouldShowHorizScrollbarAsOverlayListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldShowHorizScrollbarAsOverlayListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldShowHorizScrollbarAsOverlayListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    /**
     * With assertions on, removing before any listener was ever added fails; without them, a
     * missing map or list is silently ignored. The widget's entry is deleted once its last
     * listener goes.
     */
    @Override
    public void removeShouldShowHorizScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gShouldShowHorizScrollbarAsOverlayListenersMap != null);
        if (gShouldShowHorizScrollbarAsOverlayListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldShowHorizScrollbarAsOverlayListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowHorizScrollbarAsOverlayListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Plain field read by layoutChildren; outside construction it changes only through
     * doSetShouldShowHorizScrollbarAsOverlay, so a direct write skips the hook and the listeners.
     */
    protected boolean mShouldShowHorizScrollbarAsOverlay = true;

    /**
     * Static and keyed by widget, so it holds lists for every live scroller that has listeners; it
     * stays null until the first listener is added anywhere.
     */
    private static HashMap<ModernScrollerWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowHorizScrollbarAsOverlayListenersMap;
    @Override
    public BoolAttribute getShouldShowVertScrollbarAsOverlayAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldShowVertScrollbarAsOverlayAttributeDefinition());
    }

    @Override
    public boolean shouldShowVertScrollbarAsOverlay() {
        assert checkIsObjectManagerThread();
        return mShouldShowVertScrollbarAsOverlay;
    }

    @Override
    public void setShouldShowVertScrollbarAsOverlay(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowVertScrollbarAsOverlay(value);
    }

    /**
     * Same order as the horizontal setter: store the value, call the hook, then fire the listeners
     * with the old and new values.
     */
    protected void doSetShouldShowVertScrollbarAsOverlay(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShouldShowVertScrollbarAsOverlay) {
            boolean _oldValue = mShouldShowVertScrollbarAsOverlay;
            mShouldShowVertScrollbarAsOverlay = value;
            shouldShowVertScrollbarAsOverlayChanged(_oldValue);
            if (gShouldShowVertScrollbarAsOverlayListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldShowVertScrollbarAsOverlayListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldShowVertScrollbarAsOverlayAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void shouldShowVertScrollbarAsOverlayChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Mirrors the horizontal version: it needs a non-null listener and an undisposed widget, and
     * creates the map and list lazily.
     */
    @Override
    public void addShouldShowVertScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gShouldShowVertScrollbarAsOverlayListenersMap == null) {
            gShouldShowVertScrollbarAsOverlayListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldShowVertScrollbarAsOverlayListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldShowVertScrollbarAsOverlayListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    /**
     * Mirrors the horizontal removal, including dropping the map entry when its list becomes
     * empty.
     */
    @Override
    public void removeShouldShowVertScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gShouldShowVertScrollbarAsOverlayListenersMap != null);
        if (gShouldShowVertScrollbarAsOverlayListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldShowVertScrollbarAsOverlayListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowVertScrollbarAsOverlayListenersMap.remove(this);
                }
            }
        }
    }

    protected boolean mShouldShowVertScrollbarAsOverlay = true;

    private static HashMap<ModernScrollerWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowVertScrollbarAsOverlayListenersMap;

    /**
     * Adds no checks of its own; the overlay flags are plain booleans, so any value is valid.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
