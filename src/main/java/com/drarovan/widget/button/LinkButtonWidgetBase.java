/*
 * Holds a link-location string for a push button and notifies registered listeners when it
 * changes. Setting goes through doSetLinkLocation, which ignores an equal value and otherwise
 * stores the new value, calls the linkLocationChanged hook and then notifies listeners. Listener
 * lists live in one static map that every instance shares, keyed by the widget itself. The map is
 * created on the first registration, and an entry is dropped when its last listener is removed or
 * when the widget is disposed.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.button.iface.ILinkButtonWidgetBase;

import java.util.HashMap;

public abstract class LinkButtonWidgetBase extends PushButtonWidget implements ILinkButtonWidgetBase {


    @Override
    public abstract LinkButtonWidget clone();


    protected LinkButtonWidgetBase() {}

    /**
     * Writes the field directly, so neither linkLocationChanged nor any listener runs.
     */
    protected final void initLinkButtonWidgetProperties(String linkLocation) {
        mLinkLocation = linkLocation;
    }

    @Override
    public void dispose() {
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        // Removing this widget's entry releases its listener list; otherwise the shared static map
        // would keep the disposed widget and its listeners reachable.
        if (gLinkLocationListenersMap != null) {
            gLinkLocationListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public LinkButtonWidgetClass<? extends LinkButtonWidget> getDefinition() {
        // Throws unconditionally, and getLinkLocationAttribute calls this, so that call succeeds
        // only where a subclass overrides getDefinition.
        throw new IllegalStateException();
    }


    @Override
    public StringAttribute getLinkLocationAttribute() {
        assert checkIsObjectManagerThread();
        // Each call builds a new StringAttribute that pairs this widget with the shared
        // link-location definition.
        return new StringAttribute(this, getDefinition().getLinkLocationAttributeDefinition());
    }


    @Override
    public String getLinkLocation() {
        assert checkIsObjectManagerThread();
        return mLinkLocation;
    }

    @Override
    public void setLinkLocation(String value) {
        assert checkIsObjectManagerThread();
        doSetLinkLocation(value);
    }

    protected void doSetLinkLocation(String value) {
        assert checkIsObjectManagerThread();
        // With assertions disabled, a null value reaches value.equals and throws
        // NullPointerException.
        assert value != null;
        // Strings are compared with equals, so an equal value does nothing: no hook runs and no
        // event fires.
        if (!value.equals(mLinkLocation)) {
            final String _oldValue = mLinkLocation;
            mLinkLocation = value;
            // The hook runs before listeners are told. Example: changing "home" to "docs" stores
            // "docs", passes "home" to the hook, then fires new "docs" and old "home".
            this.linkLocationChanged(_oldValue);

            if (gLinkLocationListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gLinkLocationListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is built only when this widget has listeners.
                    final StringAttribute _attribute = this.getLinkLocationAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void linkLocationChanged(String oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addLinkLocationListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gLinkLocationListenersMap == null) {
            gLinkLocationListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<String> _listeners = gLinkLocationListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gLinkLocationListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeLinkLocationListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        // Removing when no widget ever registered fails this assertion; with assertions off, the
        // null check below makes the call a no-op.
        assert ButtonWidgetsModule.check(gLinkLocationListenersMap != null);
        if (gLinkLocationListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gLinkLocationListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // Empty lists are dropped, so the map holds entries only for widgets with at least
                // one listener.
                if (_listeners.getListenerCount() == 0) {
                    gLinkLocationListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    protected String mLinkLocation = "";

    /**
     * Stays null until the first addLinkLocationListener call on any instance, which is why every
     * reader checks for null first.
     */
    private static HashMap<LinkButtonWidgetBase, ValueChangedEventListenerList<String>> gLinkLocationListenersMap;
}
