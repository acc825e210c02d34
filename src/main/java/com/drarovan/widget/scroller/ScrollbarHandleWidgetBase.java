/*
 * Holds the handle's ButtonState property, which starts as NORMAL, and lets outside code observe
 * its changes. setState delegates to doSetState, which rejects null by assertion, ignores equal
 * values, stores the new value, runs the stateChanged hook and then notifies listeners with the
 * new and old states. Listener lists live in one static map that every instance shares, keyed by
 * the widget. The map is created on the first add. A widget's entry is removed when its last
 * listener goes or when the widget is disposed. The accessors assert that they run on the object
 * manager thread.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.scroller.iface.IScrollbarHandleWidgetBase;

import java.util.HashMap;

public abstract class ScrollbarHandleWidgetBase extends Widget implements IScrollbarHandleWidgetBase {
    protected ScrollbarHandleWidgetBase() {
    }

    /**
     * Empty because the state already gets its default where the field is declared.
     */
    protected final void initScrollbarHandleWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gStateListenersMap != null) {
            // Dropping the entry on dispose stops the shared static map from holding the widget
            // and its listeners.
            gStateListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ScrollbarHandleWidget clone() {
        // The cast requires the instance to be a ScrollbarHandleWidget.
        return new ObjectCloner().cloneObject((ScrollbarHandleWidget)this);
    }

    @Override
    public ScrollbarHandleWidgetClass<? extends ScrollbarHandleWidget> getDefinition() {
        return ScrollbarHandleWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public EnumAttribute<ButtonState> getStateAttribute() {
        assert checkIsObjectManagerThread();
        // Each call builds a new attribute wrapper that binds this widget to the shared state
        // definition.
        return new EnumAttribute<ButtonState>(this, getDefinition().getStateAttributeDefinition());
    }

    @Override
    public ButtonState getState() {
        assert checkIsObjectManagerThread();
        return mState;
    }

    @Override
    public void setState(final ButtonState value) {
        assert checkIsObjectManagerThread();
        doSetState(value);
    }

    protected void doSetState(final ButtonState value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        // States are compared with equals, so setting the current state again fires nothing.
        if (!value.equals(mState)) {
            final ButtonState _oldValue = mState;
            mState = value;
            // The hook runs before any listener is told, and it sees the new state already stored.
            stateChanged(_oldValue);
            if (gStateListenersMap != null) {
                @SuppressWarnings("unchecked")
                final ValueChangedEventListenerList<ButtonState> _listeners =
                    gStateListenersMap.get(this);
                if (_listeners != null) {
                    final EnumAttribute<ButtonState> _attribute = getStateAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty here; subclasses override it to react to a state change, and it receives the previous
     * state.
     */
    protected void stateChanged(final ButtonState oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addStateListener(final EventListener<? super ValueChangedEvent<ButtonState>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        // The shared map is created lazily on the first listener added by any handle.
        if (gStateListenersMap == null) {
            gStateListenersMap = new HashMap<ScrollbarHandleWidgetBase, ValueChangedEventListenerList<ButtonState>>();
        }
        @SuppressWarnings("unchecked")
        ValueChangedEventListenerList<ButtonState> _listeners =
            gStateListenersMap.get(this);
        // The first listener for a widget creates its list and stores it under that widget.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ButtonState>();
            gStateListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeStateListener(final EventListener<? super ValueChangedEvent<ButtonState>> listener) {
        assert checkIsObjectManagerThread();
        // Removing a listener before any was added trips this assertion; without assertions the
        // call just returns.
        assert ScrollerWidgetsModule.check(gStateListenersMap != null);
        if (gStateListenersMap != null) {
            @SuppressWarnings("unchecked")
            final
            ValueChangedEventListenerList<ButtonState> _listeners =
            gStateListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is removed from the map, so the next add creates a new one.
                if (_listeners.getListenerCount() == 0) {
                    gStateListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * ScrollbarHandleWidget reads this state to choose the style it paints, its border shape and
     * its opacity.
     */
    protected ButtonState mState = ButtonState.NORMAL;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    private static HashMap<ScrollbarHandleWidgetBase, ValueChangedEventListenerList<ButtonState>> gStateListenersMap;
}
