/*
 * Holds the slider's three stored properties: the handle's button state, the preferred length and
 * the horizontal flag. Each has a getter, a setter, an attribute wrapper and value-change
 * listeners. Every setter goes through a do-method that returns early when the value is unchanged;
 * otherwise it stores the value, calls an overridable change callback, and then notifies the
 * listeners registered for this instance. Listener lists live in three static maps keyed by widget
 * instance, created on the first add and shared by all sliders. An instance's entry is dropped
 * when its last listener is removed or when it is disposed. The property and listener methods
 * assert that they run on the object-manager thread.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.numeric.iface.ISliderWidgetBase;

import java.util.HashMap;

/**
 * Base class for SliderWidget.
 */
public abstract class SliderWidgetBase extends RangedNumericWidget implements ISliderWidgetBase {

    /** @hidden */
    private static HashMap<SliderWidgetBase, ValueChangedEventListenerList<ButtonState>> gHandleStateListenersMap;

    /**
     * Default constructor.
     */
    protected SliderWidgetBase() {
        super();
    }

    /**
     * @hidden
     * Initializes the stored properties; they keep their field defaults.
     */
    protected final void initSliderWidgetProperties() {
    }

    /** @api */
    @Override
    public void dispose() {
        // Disposing twice is caught only by this assertion. All three static maps drop this
        // instance before the superclass disposes it, so they stop referencing the widget.
        assert NumericWidgetsModule.check(!hasBeenDisposed());
        // Remove all listeners.
        if (gHandleStateListenersMap != null) {
            gHandleStateListenersMap.remove(this);
        }
        if (gPreferredLengthListenersMap != null) {
            gPreferredLengthListenersMap.remove(this);
        }
        if (gIsHorizontalListenersMap != null) {
            gIsHorizontalListenersMap.remove(this);
        }
        super.dispose();
    }


    /** @api */
    @Override
    public SliderWidget clone() {
        // The cast assumes every concrete instance is a SliderWidget.
        return new ObjectCloner().cloneObject((SliderWidget) this);
    }

    /** @api */
    @Override
    public SliderWidgetClass<? extends SliderWidget> getDefinition() {
        return SliderWidgetClass.CLASS_DEFINITION;
    }


    /** @api */
    @Override
    public EnumAttribute<ButtonState> getHandleStateAttribute() {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on each call, binding this instance to the definition's
        // handle-state attribute.
        return new EnumAttribute<ButtonState>(this, getDefinition().getHandleStateAttributeDefinition());
    }

    /** @api */
    @Override
    public ButtonState getHandleState() {
        assert checkIsObjectManagerThread();

        return mHandleState;
    }

    /** @api */
    @Override
    public void setHandleState(final ButtonState value) {
        assert checkIsObjectManagerThread();

        doSetHandleState(value);
    }

    /** @hidden */
    protected void doSetHandleState(final ButtonState value) {
        assert checkIsObjectManagerThread();

        // Null is rejected only by this assertion; with assertions disabled, value.equals throws
        // NullPointerException.
        assert value != null; //does not allow none

        // Equal states produce neither a callback nor an event.
        if (!value.equals(mHandleState)) {
            final ButtonState _oldValue = mHandleState;
            mHandleState = value;
            // The field already holds the new state when the callback runs, and listeners are
            // notified only after the callback returns.
            handleStateChanged(_oldValue);
            if (gHandleStateListenersMap != null) {
                // If the map was never created or this instance has no entry, no event is fired
                // and no attribute wrapper is built.
                final ValueChangedEventListenerList<ButtonState> _listeners = gHandleStateListenersMap.get(this);
                if (_listeners != null) {
                    final EnumAttribute<ButtonState> _attribute = getHandleStateAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Does nothing by default.
     * @hidden This is a callback method and can be overwritten in subclasses.
     */
    protected void handleStateChanged(final ButtonState oldValue) {
        assert checkIsObjectManagerThread();
    }

    /** @api */
    @Override
    public void addHandleStateListener(final EventListener<? super ValueChangedEvent<ButtonState>> listener) {
        // Listeners are not allowed to be "null"
        assert NumericWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert NumericWidgetsModule.check(!hasBeenDisposed()); // only enable in not disposed state
        // The map is created on the first add to any slider, and is then shared by every instance.
        if (gHandleStateListenersMap == null) {
            gHandleStateListenersMap = new HashMap<SliderWidgetBase, ValueChangedEventListenerList<ButtonState>>();
        }
        // Looks up this instance's list and creates it if missing, so repeated adds reuse the same
        // list.
        ValueChangedEventListenerList<ButtonState> _listeners = gHandleStateListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ButtonState>();
            gHandleStateListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /** @api */
    @Override
    public void removeHandleStateListener(final EventListener<? super ValueChangedEvent<ButtonState>> listener) {
        assert checkIsObjectManagerThread();

        // Removing when no listener was ever added fails this assertion; with assertions disabled
        // it does nothing.
        assert NumericWidgetsModule.check(gHandleStateListenersMap != null);
        if (gHandleStateListenersMap != null) {
            final ValueChangedEventListenerList<ButtonState> _listeners = gHandleStateListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Empty lists are removed, so the map keeps only instances that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gHandleStateListenersMap.remove(this);
                }
            }
        }
    }

    /** @hidden */
    protected ButtonState mHandleState = ButtonState.NORMAL;

    /** @hidden */
    private static HashMap<SliderWidgetBase, ValueChangedEventListenerList<Integer>> gPreferredLengthListenersMap;

    /** @api */
    @Override
    public Int32Attribute getPreferredLengthAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getPreferredLengthAttributeDefinition());
    }

    /** @api */
    @Override
    public int getPreferredLength() {
        assert checkIsObjectManagerThread();

        return mPreferredLength;
    }

    /** @api */
    @Override
    public void setPreferredLength(final int value) {
        assert checkIsObjectManagerThread();

        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetPreferredLength(_validValue);
    }

    /** @hidden */
    protected void doSetPreferredLength(final int value) {
        assert NumericWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert NumericWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Follows the same order as the handle-state setter: store the value, call the callback,
        // then fire events.
        if (value != mPreferredLength) {
            final int _oldValue = mPreferredLength;
            mPreferredLength = value;
            // mPreferredLength is the field that SliderWidget.calculatePreferredSize reads.
            preferredLengthChanged(_oldValue);
            if (gPreferredLengthListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = gPreferredLengthListenersMap.get(this);
                if (_listeners != null) {
                    final Int32Attribute _attribute = getPreferredLengthAttribute();
                    // The int values are autoboxed to Integer for the event.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Does nothing by default.
     * @hidden This is a callback method and can be overwritten in subclasses.
     */
    protected void preferredLengthChanged(final int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /** @api */
    @Override
    public void addPreferredLengthListener(final EventListener<? super ValueChangedEvent<Integer>> listener) {
        // Listeners are not allowed to be "null"
        assert NumericWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert NumericWidgetsModule.check(!hasBeenDisposed()); // only enable in not disposed state
        if (gPreferredLengthListenersMap == null) {
            // Created lazily, in the same way as the handle-state map.
            gPreferredLengthListenersMap = new HashMap<SliderWidgetBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gPreferredLengthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gPreferredLengthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /** @api */
    @Override
    public void removePreferredLengthListener(final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();

        // As with the handle-state listeners, removal without a prior add fails only the
        // assertion.
        assert NumericWidgetsModule.check(gPreferredLengthListenersMap != null);
        if (gPreferredLengthListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gPreferredLengthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gPreferredLengthListenersMap.remove(this);
                }
            }
        }
    }

    /** @hidden */
    protected int mPreferredLength = 100;

    /** @hidden */
    private static HashMap<SliderWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;

    /** @api */
    @Override
    public BoolAttribute getIsHorizontalAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
    }

    /** @api */
    @Override
    public boolean isHorizontal() {
        assert checkIsObjectManagerThread();

        // Defaults to true; initSliderWidget overwrites it from the requested orientation.
        return mIsHorizontal;
    }

    /** @api */
    @Override
    public void setIsHorizontal(final boolean value) {
        assert checkIsObjectManagerThread();

        doSetIsHorizontal(value);
    }

    /** @hidden */
    protected void doSetIsHorizontal(final boolean value) {
        assert checkIsObjectManagerThread();

        // SliderWidget reads mIsHorizontal directly for orientation, resize policies, cursor
        // locking and value inversion, so this one flag switches all of them.
        if (value != mIsHorizontal) {
            final boolean _oldValue = mIsHorizontal;
            mIsHorizontal = value;
            isHorizontalChanged(_oldValue);
            if (gIsHorizontalListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsHorizontalAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Does nothing by default.
     * @hidden This is a callback method and can be overwritten in subclasses.
     */
    protected void isHorizontalChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /** @api */
    @Override
    public void addIsHorizontalListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // Listeners are not allowed to be "null"
        assert NumericWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert NumericWidgetsModule.check(!hasBeenDisposed()); // only enable in not disposed state
        if (gIsHorizontalListenersMap == null) {
            gIsHorizontalListenersMap = new HashMap<SliderWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsHorizontalListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /** @api */
    @Override
    public void removeIsHorizontalListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();

        assert NumericWidgetsModule.check(gIsHorizontalListenersMap != null);
        if (gIsHorizontalListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsHorizontalListenersMap.remove(this);
                }
            }
        }
    }

    /** @hidden */
    protected boolean mIsHorizontal = true;

    /** @hidden */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks beyond the superclass's.
        super.checkInvariant();
    }
}
