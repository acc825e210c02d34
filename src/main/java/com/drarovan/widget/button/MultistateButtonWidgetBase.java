/*
 * Base of the multistate button holding the show-menu-on-right-click flag and its change
 * notification. Listeners live in one static map from widget to listener list, created on the
 * first registration, and a widget's entry is removed when its last listener goes or when it is
 * disposed. Setting the flag goes through doSetShowMenuOnRightClick, which updates the field,
 * calls a change hook, then fires that widget's listeners. Every flag accessor asserts it runs on
 * the object-manager thread.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IMultistateButtonWidgetBase;

import java.util.HashMap;

public abstract class MultistateButtonWidgetBase extends PushButtonWidget
        implements IMultistateButtonWidgetBase {

    protected MultistateButtonWidgetBase() {
    }

    /**
     * Called from initMultistateButtonWidget; mShowMenuOnRightClick already has its default from
     * its field initializer.
     */
    protected final void initMultistateButtonWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert ButtonWidgetsModule.check(!hasBeenDisposed());

        // Drops this widget's listener list from the static map so the map stops holding it; done
        // before super.dispose().
        if (gShowMenuOnRightClickListenersMap != null) {
            gShowMenuOnRightClickListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public MultistateButtonWidget clone() {
        // The cast means only MultistateButtonWidget instances can be cloned through this method.
        return new ObjectCloner().cloneObject((MultistateButtonWidget) this);
    }

    @Override
    public MultistateButtonWidgetClass<? extends MultistateButtonWidget> getDefinition() {
        return MultistateButtonWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getShowMenuOnRightClickAttribute() {
        assert checkIsObjectManagerThread();

        // A new wrapper on each call, pairing this object with the flag's definition.
        return new BoolAttribute(this, getDefinition().getShowMenuOnRightClickAttributeDefinition());
    }

    @Override
    public boolean getShowMenuOnRightClick() {
        assert checkIsObjectManagerThread();

        return mShowMenuOnRightClick;
    }

    @Override
    public void setShowMenuOnRightClick(final boolean value) {
        assert checkIsObjectManagerThread();

        doSetShowMenuOnRightClick(value);
    }

    protected void doSetShowMenuOnRightClick(final boolean value) {
        assert checkIsObjectManagerThread();

        // Equal values return early, so neither the hook nor the listeners run.
        if (value != mShowMenuOnRightClick) {

            boolean _oldValue = mShowMenuOnRightClick;
            mShowMenuOnRightClick = value;
            // The hook sees the new value already stored in the field and receives the old one; it
            // runs before listeners are notified.
            showMenuOnRightClickChanged(_oldValue);

            if (gShowMenuOnRightClickListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners =
                        gShowMenuOnRightClickListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is built only when this widget has listeners.
                    BoolAttribute _attribute = getShowMenuOnRightClickAttribute();
                    // Arguments are the attribute, the new value and the old value, for example
                    // true then false when the menu is switched on.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void showMenuOnRightClickChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShowMenuOnRightClickListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());

        // Created on first registration; until then it is null, which the other methods check
        // before using it.
        if (gShowMenuOnRightClickListenersMap == null) {
            gShowMenuOnRightClickListenersMap =
                    new HashMap<MultistateButtonWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> _listeners =
                gShowMenuOnRightClickListenersMap.get(this);
        // One list per widget, created the first time that widget gets a listener.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShowMenuOnRightClickListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeShowMenuOnRightClickListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Expects an earlier add; with assertions off, a remove before any add is a no-op.
        assert ButtonWidgetsModule.check(gShowMenuOnRightClickListenersMap != null);

        if (gShowMenuOnRightClickListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                    gShowMenuOnRightClickListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Empty lists are removed, so the map only keeps widgets that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gShowMenuOnRightClickListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to false, so a MultistateButtonWidget wants no right-click menu until this is set.
     */
    protected boolean mShowMenuOnRightClick = false;

    /**
     * Shared by every instance and keyed by widget.
     */
    private static HashMap<MultistateButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gShowMenuOnRightClickListenersMap;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks beyond the parent's.
        super.checkInvariant();
    }
}
