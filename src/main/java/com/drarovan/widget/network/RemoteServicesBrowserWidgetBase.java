/*
 * Holds the type-column and id-column visibility properties of the browser widget and routes their
 * changes to hooks and listeners. Each public setter calls a do-method, which stores the value
 * only when it differs, then calls an overridable changed hook, then fires the registered
 * listeners with the new and old values. Listener lists live in two static maps keyed by widget
 * instance. A map is created on the first add, loses a widget's entry when that widget's last
 * listener is removed, and also loses it on dispose. The attribute objects passed to listeners are
 * built from definitions held by RemoteServicesBrowserWidgetClass.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.network.iface.IRemoteServicesBrowserWidgetBase;

import java.util.HashMap;

public abstract class RemoteServicesBrowserWidgetBase extends Widget implements IRemoteServicesBrowserWidgetBase {

    protected RemoteServicesBrowserWidgetBase() {
	}

	protected final void initRemoteServicesBrowserWidgetProperties() {
	}

	@Override
    public void dispose() {
        assert NetworkWidgetsModule.check ( ! hasBeenDisposed() );
        // Removing this widget's entries before super.dispose keeps the static maps from holding a
        // reference to a disposed widget, which would otherwise stay reachable through them.
        if (gShouldShowTypeColumnListenersMap != null) {
            gShouldShowTypeColumnListenersMap.remove(this);
        }
        if (gShouldShowIdColumnListenersMap != null) {
            gShouldShowIdColumnListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public RemoteServicesBrowserWidget clone() {
        // The cast requires this object to be a RemoteServicesBrowserWidget; ObjectCloner does the
        // copying.
        return new ObjectCloner().cloneObject((RemoteServicesBrowserWidget) this);
    }

    @Override
    public RemoteServicesBrowserWidgetClass<? extends RemoteServicesBrowserWidget> getDefinition() {
        return RemoteServicesBrowserWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getShouldShowTypeColumnAttribute() {
        assert checkIsObjectManagerThread();
        // A new BoolAttribute is built on every call, pairing this widget with the shared
        // definition.
        return new BoolAttribute(this, getDefinition().getShouldShowTypeColumnAttributeDefinition());
    }

    @Override
    public boolean shouldShowTypeColumn() {
        assert checkIsObjectManagerThread();
        return mShouldShowTypeColumn;
    }

    @Override
    public void setShouldShowTypeColumn(boolean value) {
        assert checkIsObjectManagerThread();
        // The class definition's doSetBoolAttributeValue calls doSetShouldShowTypeColumn directly
        // and skips this method, so logic placed here would not run on that path.
        doSetShouldShowTypeColumn(value);
    }

    protected void doSetShouldShowTypeColumn(boolean value) {
        assert checkIsObjectManagerThread();
        // Equal values return early, so setting false twice fires neither the hook nor any
        // listener.
        if (value != mShouldShowTypeColumn) {
            final boolean _oldValue = mShouldShowTypeColumn;
            mShouldShowTypeColumn = value;
            // The hook runs before the listeners, so the browser widget has already updated its
            // column when listeners are told; the field holds the new value in both cases.
            shouldShowTypeColumnChanged(_oldValue);
            if (gShouldShowTypeColumnListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldShowTypeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute is built only when this widget has listeners.
                    final BoolAttribute _attribute = getShouldShowTypeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses to override; oldValue is the previous value, and the field already
     * holds the new one.
     */
    protected void shouldShowTypeColumnChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldShowTypeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NetworkWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NetworkWidgetsModule.check ( ! hasBeenDisposed() );
        // The map is shared by all instances, is created by the first add on any widget, and is
        // never reset to null.
        if (gShouldShowTypeColumnListenersMap == null) {
            gShouldShowTypeColumnListenersMap = new HashMap<RemoteServicesBrowserWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldShowTypeColumnListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldShowTypeColumnListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldShowTypeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // The assertion expects a prior add; with assertions off, removing from a null map or for
        // a widget without a list does nothing.
        assert NetworkWidgetsModule.check(gShouldShowTypeColumnListenersMap != null);
        if (gShouldShowTypeColumnListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldShowTypeColumnListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the empty list means the map only keeps entries for widgets that still
                // have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowTypeColumnListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<RemoteServicesBrowserWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowTypeColumnListenersMap;

    /**
     * Defaults to false, so the type column starts hidden.
     */
    protected boolean mShouldShowTypeColumn = false;

    @Override
    public BoolAttribute getShouldShowIdColumnAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldShowIdColumnAttributeDefinition());
    }

    @Override
    public boolean shouldShowIdColumn() {
        assert checkIsObjectManagerThread();
        return mShouldShowIdColumn;
    }

    @Override
    public void setShouldShowIdColumn(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowIdColumn(value);
    }

    protected void doSetShouldShowIdColumn(boolean value) {
        assert checkIsObjectManagerThread();
        // Same compare, store, hook and notify order as the type-column setter, using the
        // id-column map.
        if (value != mShouldShowIdColumn) {
            final boolean _oldValue = mShouldShowIdColumn;
            mShouldShowIdColumn = value;
            shouldShowIdColumnChanged(_oldValue);
            if (gShouldShowIdColumnListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldShowIdColumnListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShouldShowIdColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void shouldShowIdColumnChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldShowIdColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NetworkWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NetworkWidgetsModule.check ( ! hasBeenDisposed() );
        if (gShouldShowIdColumnListenersMap == null) {
            gShouldShowIdColumnListenersMap = new HashMap<RemoteServicesBrowserWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldShowIdColumnListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldShowIdColumnListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldShowIdColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert NetworkWidgetsModule.check(gShouldShowIdColumnListenersMap != null);
        if (gShouldShowIdColumnListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldShowIdColumnListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowIdColumnListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<RemoteServicesBrowserWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowIdColumnListenersMap;

    /**
     * Defaults to false, so the id column starts hidden.
     */
    protected boolean mShouldShowIdColumn = false;

	@Override
	public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
