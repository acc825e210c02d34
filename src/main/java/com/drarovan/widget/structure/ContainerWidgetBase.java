/*
 * Holds a container's flag for reserving layout space for invisible children and notifies
 * listeners when it changes. Listener lists live in one static map shared by all containers and
 * keyed by container; the map is created on the first add, and an entry is dropped when its last
 * listener is removed or the container is disposed. A change goes through
 * doSetShouldReserveSpaceForInvisibleWidgets, which stores the value, runs the change hook that
 * subclasses override, and then fires the listeners with the new and old values.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.IContainerWidgetBase;

import java.util.HashMap;

public abstract class ContainerWidgetBase extends Widget implements IContainerWidgetBase {
    /**
     * Null until the first listener is added; holds each container strongly until its entry is
     * removed.
     */
    private static HashMap<ContainerWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldReserveSpaceForInvisibleWidgetsListenersMap;

    protected ContainerWidgetBase() {
    }

    /**
     * Empty; ContainerWidget calls it after initWidget.
     */
    protected final void initContainerWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert StructureWidgetsModule.check(!this.hasBeenDisposed());
        if (gShouldReserveSpaceForInvisibleWidgetsListenersMap != null) {
            // Drops this container's listeners so the static map no longer keeps it reachable
            // after disposal.
            gShouldReserveSpaceForInvisibleWidgetsListenersMap.remove(this);
        }

        super.dispose();
    }

    public abstract ContainerWidget clone();

    @Override
    public ContainerWidgetClass<? extends ContainerWidget> getDefinition() {
        // Throws unconditionally here, so the attribute getter below, and listener notification in
        // doSet, rely on a subclass overriding it.
        throw new IllegalStateException();
    }

    @Override
    public BoolAttribute getShouldReserveSpaceForInvisibleWidgetsAttribute() {
        assert this.checkIsObjectManagerThread();
        return new BoolAttribute(this, this.getDefinition().getShouldReserveSpaceForInvisibleWidgetsAttributeDefinition());
    }

    @Override
    public boolean shouldReserveSpaceForInvisibleWidgets() {
        assert this.checkIsObjectManagerThread();
        return this.mShouldReserveSpaceForInvisibleWidgets;
    }

    @Override
    public void setShouldReserveSpaceForInvisibleWidgets(boolean value) {
        assert this.checkIsObjectManagerThread();
        this.doSetShouldReserveSpaceForInvisibleWidgets(value);
    }

    protected void doSetShouldReserveSpaceForInvisibleWidgets(boolean value) {
        assert this.checkIsObjectManagerThread();
        // Setting the current value is a no-op: no hook call and no events.
        if (value != this.mShouldReserveSpaceForInvisibleWidgets) {
            boolean _oldValue = this.mShouldReserveSpaceForInvisibleWidgets;
            this.mShouldReserveSpaceForInvisibleWidgets = value;
            // The hook runs before listeners fire, so ContainerWidget's layout invalidation
            // happens first.
            this.shouldReserveSpaceForInvisibleWidgetsChanged(_oldValue);
            if (gShouldReserveSpaceForInvisibleWidgetsListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldReserveSpaceForInvisibleWidgetsListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute is built only when listeners exist; a change from false to
                    // true fires with new value true and old value false.
                    BoolAttribute _attribute = this.getShouldReserveSpaceForInvisibleWidgetsAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }

        }
    }

    protected void shouldReserveSpaceForInvisibleWidgetsChanged(boolean oldValue) {
        assert this.checkIsObjectManagerThread();
    }

    @Override
    public void addShouldReserveSpaceForInvisibleWidgetsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert this.checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!this.hasBeenDisposed());
        if (gShouldReserveSpaceForInvisibleWidgetsListenersMap == null) {
            gShouldReserveSpaceForInvisibleWidgetsListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gShouldReserveSpaceForInvisibleWidgetsListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldReserveSpaceForInvisibleWidgetsListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldReserveSpaceForInvisibleWidgetsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert this.checkIsObjectManagerThread();
        // With assertions off, removing before any add does nothing.
        assert StructureWidgetsModule.check(gShouldReserveSpaceForInvisibleWidgetsListenersMap != null);
        if (gShouldReserveSpaceForInvisibleWidgetsListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldReserveSpaceForInvisibleWidgetsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldReserveSpaceForInvisibleWidgetsListenersMap.remove(this);
                }
            }

        }
    }

    /**
     * Defaults to false, so ContainerWidget.shouldLayout skips invisible non-spacing children
     * until this is set.
     */
    protected boolean mShouldReserveSpaceForInvisibleWidgets = false;

    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks beyond those of Widget.
        super.checkInvariant();
    }
}
