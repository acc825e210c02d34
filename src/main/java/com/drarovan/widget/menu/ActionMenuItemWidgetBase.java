/*
 * Holds the shouldPerformClickOnDragAndHover flag for action menu items, exposes it as a
 * reflective BoolAttribute, and tells listeners when it changes. The listeners of every instance
 * live in one static map keyed by widget. The map is created on the first add, and a widget's
 * entry is removed when its last listener is removed or when it is disposed. Every access point
 * except dispose asserts that it runs on the object manager thread. Value changes flow from the
 * public setter to doSet, then to the change hook, then to the listeners.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.menu.iface.IActionMenuItemWidgetBase;

import java.util.HashMap;

public abstract class ActionMenuItemWidgetBase extends MenuItemWidget implements IActionMenuItemWidgetBase {
    protected ActionMenuItemWidgetBase() {
    }

    protected final void initActionMenuItemWidgetProperties() {
    }

    @Override
    public void dispose() {
        // Disposing twice fails the assertion. The map entry is dropped first so the static map no
        // longer holds this widget or its listener list.
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        if (gShouldPerformClickOnDragAndHoverListenersMap != null) {
            gShouldPerformClickOnDragAndHoverListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ActionMenuItemWidget clone() {
        // ObjectCloner does the copying; the cast gives the concrete return type.
        return new ObjectCloner().cloneObject((ActionMenuItemWidget)this);
    }

    @Override
    public ActionMenuItemWidgetClass<? extends ActionMenuItemWidget> getDefinition() {
        return ActionMenuItemWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getShouldPerformClickOnDragAndHoverAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new wrapper on each call, pairing this object with the class definition's
        // attribute definition.
        return new BoolAttribute(this, getDefinition().getShouldPerformClickOnDragAndHoverAttributeDefinition());
    }

    @Override
    public boolean shouldPerformClickOnDragAndHover() {
        assert checkIsObjectManagerThread();
        return mShouldPerformClickOnDragAndHover;
    }

    @Override
    public void setShouldPerformClickOnDragAndHover(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldPerformClickOnDragAndHover(value);
    }

    /**
     * Sets the attribute and notifies listeners when the value changes.
     *
     * @param value value of the attribute
     */
    protected void doSetShouldPerformClickOnDragAndHover(final boolean value) {
        assert checkIsObjectManagerThread();
        // Setting the current value does nothing: no hook call and no event. The field is written
        // before the hook and the listeners run, so both see the new value. For example, going
        // from false to true passes false to the hook and fires (true, false) to the listeners.
        if (value != mShouldPerformClickOnDragAndHover) {
            final var _oldValue = mShouldPerformClickOnDragAndHover;
            mShouldPerformClickOnDragAndHover = value;
            shouldPerformClickOnDragAndHoverChanged(_oldValue);
            if (gShouldPerformClickOnDragAndHoverListenersMap != null) {
                final var _listeners = gShouldPerformClickOnDragAndHoverListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is only built when this widget has listeners.
                    final var _attribute = getShouldPerformClickOnDragAndHoverAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when the 'shouldPerformClickOnDragAndHover' member has been changed.
     *
     * @param oldValue The old value
     */
    protected void shouldPerformClickOnDragAndHoverChanged(final boolean oldValue) {
        // Empty by default. It runs before the listeners, so an override sees the new field value.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldPerformClickOnDragAndHoverListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        // Created lazily and shared by all instances.
        if (gShouldPerformClickOnDragAndHoverListenersMap == null) {
            gShouldPerformClickOnDragAndHoverListenersMap = new HashMap<>();
        }
        var _listeners = gShouldPerformClickOnDragAndHoverListenersMap.get(this);
        // The first listener for a widget creates its list and registers it under that widget.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldPerformClickOnDragAndHoverListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldPerformClickOnDragAndHoverListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever added fails this assertion. With assertions off,
        // the call does nothing.
        assert MenuWidgetsModule.check(gShouldPerformClickOnDragAndHoverListenersMap != null);
        if (gShouldPerformClickOnDragAndHoverListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldPerformClickOnDragAndHoverListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // The entry is dropped once empty, so the next add starts a fresh list.
                if (_listeners.getListenerCount() == 0) {
                    gShouldPerformClickOnDragAndHoverListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * False by default, so drag hover keeps the inherited behaviour until the flag is set.
     */
    protected boolean mShouldPerformClickOnDragAndHover = false;

    /**
     * Static and keyed by widget. It stays null until the first listener is added anywhere.
     */
    private static HashMap<ActionMenuItemWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldPerformClickOnDragAndHoverListenersMap;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks of its own beyond the inherited invariant.
        super.checkInvariant();
    }
}
