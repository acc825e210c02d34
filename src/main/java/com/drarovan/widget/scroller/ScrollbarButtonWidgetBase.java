/*
 * Holds a scrollbar button's direction flag and lets outside code observe changes to it.
 * setScrollForwards delegates to doSetScrollForwards, which stores the value, runs the
 * scrollForwardsChanged hook and then notifies listeners with the new and old values. Listener
 * lists live in one static map that every instance shares, keyed by the widget. The map is created
 * on the first add. A widget's entry is removed when its last listener goes or when the widget is
 * disposed. The accessors assert that they run on the object manager thread.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.scroller.iface.IScrollbarButtonWidgetBase;

import java.util.HashMap;

public abstract class ScrollbarButtonWidgetBase extends PushButtonWidget implements IScrollbarButtonWidgetBase {
    protected ScrollbarButtonWidgetBase() {
    }

    /**
     * Sets the field directly, so no hook or listener runs during construction.
     */
    protected final void initScrollbarButtonWidgetProperties(final boolean scrollForwards) {
        mScrollForwards = scrollForwards;
    }

    @Override
    public void dispose() {
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        // Dropping the entry on dispose stops the shared static map from holding the widget and
        // its listeners.
        if (gScrollForwardsListenersMap != null) {
            gScrollForwardsListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ScrollbarButtonWidget clone() {
        // The cast requires the instance to be a ScrollbarButtonWidget.
        return new ObjectCloner().cloneObject((ScrollbarButtonWidget)this);
    }

    @Override
    public ScrollbarButtonWidgetClass<? extends ScrollbarButtonWidget> getDefinition() {
        return ScrollbarButtonWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getScrollForwardsAttribute() {
        assert checkIsObjectManagerThread();
        // Each call builds a new attribute wrapper that binds this widget to the shared attribute
        // definition.
        return new BoolAttribute(this, getDefinition().getScrollForwardsAttributeDefinition());
    }

    @Override
    public boolean getScrollForwards() {
        assert checkIsObjectManagerThread();
        return mScrollForwards;
    }

    @Override
    public void setScrollForwards(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetScrollForwards(value);
    }

    protected void doSetScrollForwards(final boolean value) {
        assert checkIsObjectManagerThread();
        // Setting the current value again does nothing: no hook runs and no event fires.
        if (value != mScrollForwards) {
            final boolean _oldValue = mScrollForwards;
            mScrollForwards = value;
            // The hook runs before any listener is told, and the field already holds the new
            // value.
            scrollForwardsChanged(_oldValue);
            if (gScrollForwardsListenersMap != null) {
                @SuppressWarnings("unchecked")
                final ValueChangedEventListenerList<Boolean> _listeners =
                    gScrollForwardsListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is built only when there are listeners to receive it.
                    final BoolAttribute _attribute = getScrollForwardsAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty here; subclasses override it to react after the field changes, and it receives the
     * previous value.
     */
    protected void scrollForwardsChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addScrollForwardsListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        // The shared map is created lazily on the first listener added by any instance.
        if (gScrollForwardsListenersMap == null) {
            gScrollForwardsListenersMap = new HashMap<ScrollbarButtonWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        @SuppressWarnings("unchecked")
        ValueChangedEventListenerList<Boolean> _listeners =
            gScrollForwardsListenersMap.get(this);
        // The first listener for a widget creates its list and stores it under that widget.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gScrollForwardsListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeScrollForwardsListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing a listener before any was ever added trips this assertion; without assertions
        // the call just returns.
        assert ScrollerWidgetsModule.check(gScrollForwardsListenersMap != null);
        if (gScrollForwardsListenersMap != null) {
            @SuppressWarnings("unchecked")
            final
            ValueChangedEventListenerList<Boolean> _listeners =
            gScrollForwardsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is removed from the map, so the next add creates a new one.
                if (_listeners.getListenerCount() == 0) {
                    gScrollForwardsListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * The default false makes buttonStateChanged in ScrollbarButtonWidget scroll in the negative
     * direction.
     */
    protected boolean mScrollForwards = false;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    private static HashMap<ScrollbarButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gScrollForwardsListenersMap;
}
