/*
 * Holds seven observable properties of a ranged numeric widget: a bipolar flag, a minimum, a
 * maximum, a normalized value, text-edit permission and two value-tooltip flags. Each property has
 * a field, a getter, a public setter that delegates to a protected doSet method, an overridable
 * change hook, and add and remove listener methods. Listener lists live in class-wide static maps
 * keyed by widget instance, and a map is created only when a first listener of that kind is added.
 * A change flows from setter to doSet, then field write, then hook, then notification with an
 * attribute object built from the class definition. Only the normalized value consults automation
 * before writing. Every accessor asserts the object manager thread, and the static HashMaps have
 * no locking of their own.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.numeric.iface.IRangedNumericWidgetBase;

import java.util.HashMap;

/**
 * Abstract, so a concrete subclass supplies clone and, because getDefinition throws at this level,
 * the definition object that the attribute getters need.
 */
public abstract class RangedNumericWidgetBase extends NumericWidget implements IRangedNumericWidgetBase {

    /**
     * Leaves every property at its field initializer: min 0, max 1.0, normalized 0, bipolar false,
     * and the three display flags true.
     */
    protected RangedNumericWidgetBase() {
    }

    /**
     * Initializer for event listener lists of {@link RangedNumericWidget} class.
     */
    protected final void initRangedNumericWidgetProperties() {
    }

    /**
     * @see Object#clone()
     */
    @Override
    public abstract RangedNumericWidget clone();

    /**
     * Removes this widget's listener list from each of the seven static maps, so disposal releases
     * every listener registered on it and the maps stop holding the widget as a key. The null
     * checks cover maps that were never created because no widget ever added a listener of that
     * kind.
     */
    @Override
    public void dispose() {
        // A second dispose fails this check when assertions are enabled. With assertions off, the
        // removals below are no-ops on keys already gone.
        assert NumericWidgetsModule.check(!hasBeenDisposed());
        if (gIsBipolarListenersMap != null) {
            gIsBipolarListenersMap.remove(this);
        }
        if (gMinValueListenersMap != null) {
            gMinValueListenersMap.remove(this);
        }
        if (gMaxValueListenersMap != null) {
            gMaxValueListenersMap.remove(this);
        }
        if (gNormalizedValueListenersMap != null) {
            gNormalizedValueListenersMap.remove(this);
        }
        if (gAllowTextEditListenersMap != null) {
            gAllowTextEditListenersMap.remove(this);
        }
        if (gShouldShowValueTooltipListenersMap != null) {
            gShouldShowValueTooltipListenersMap.remove(this);
        }
        if (gPlaceValueTooltipAboveListenersMap != null) {
            gPlaceValueTooltipAboveListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Get the corresponding definition object.
     *
     * @return Unique definition object shared by all instances of this class.
     */
    @Override
    public RangedNumericWidgetClass<? extends RangedNumericWidget> getDefinition() {
        // Throws at this level. Each get...Attribute method below calls this, so those getters,
        // and any notification that reaches one, work only in a subclass that overrides it.
        throw new IllegalStateException();
    }

    @Override
    public BoolAttribute getIsBipolarAttribute() {
        assert checkIsObjectManagerThread();

        // Builds a new BoolAttribute on every call, pairing this widget with the definition's
        // bipolar descriptor. It is the first argument listeners receive through fireValueChanged.
        return new BoolAttribute(this, getDefinition().getIsBipolarAttributeDefinition());
    }

    @Override
    public boolean isBipolar() {
        assert checkIsObjectManagerThread();
        return mIsBipolar;
    }

    @Override
    public void setIsBipolar(final boolean value) {
        assert checkIsObjectManagerThread();
        // No automation lookup here, unlike setNormalizedValue; the value goes straight to
        // doSetIsBipolar.
        doSetIsBipolar(value);
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetIsBipolar(final boolean value) {
        assert checkIsObjectManagerThread();
        // Equal values return at once, with no hook and no notification. Setting false on a new
        // widget, whose default is false, therefore fires nothing.
        if (value != mIsBipolar) {
            boolean _oldValue = mIsBipolar;
            mIsBipolar = value;
            // The field already holds the new value when the hook runs, so an override reads the
            // new state from the field and the previous one from its argument. Listeners hear of
            // the change only after the hook returns.
            isBipolarChanged(_oldValue);
            // Both null checks are needed. The map exists only after some widget added a bipolar
            // listener, and this widget has an entry only while it has at least one listener.
            if (gIsBipolarListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsBipolarListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute is built only when a list exists to receive it, so widgets
                    // without listeners never reach getDefinition.
                    BoolAttribute _attribute = getIsBipolarAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void isBipolarChanged(boolean oldValue) {
        // The base version only asserts the thread. Overrides run inside doSetIsBipolar, before
        // any listener is told.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsBipolarListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // A null listener is rejected only by assertion. With assertions off, a null is passed on
        // to addListener.
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // After dispose, an add would put back a map entry that dispose already cleared. This
        // assertion catches that when assertions are enabled.
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Created lazily on the first bipolar listener of any widget and never set back to null,
        // only emptied entry by entry.
        if (gIsBipolarListenersMap == null) {
            gIsBipolarListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        // One list per widget instance; a second add for the same widget reuses the existing list.
        ValueChangedEventListenerList<Boolean> _listeners = gIsBipolarListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsBipolarListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsBipolarListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing when no widget ever added a bipolar listener fails this assertion. With
        // assertions off the call is a no-op, as it also is when this widget has no list.
        assert NumericWidgetsModule.check(gIsBipolarListenersMap != null);

        if (gIsBipolarListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsBipolarListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the empty list keeps the rule the notify path relies on: a present
                // entry means at least one listener. It also leaves dispose nothing stale to free.
                if (_listeners.getListenerCount() == 0) {
                    gIsBipolarListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #isBipolar()
     */
    protected boolean mIsBipolar = false;

    /**
     * Shared by all instances. Keys are widgets and values are their bipolar listener lists; an
     * entry leaves when its last listener is removed or the widget is disposed.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>> gIsBipolarListenersMap;

    @Override
    public DoubleAttribute getMinValueAttribute() {
        assert checkIsObjectManagerThread();

        // Same pattern as the bipolar attribute: a new DoubleAttribute per call, and it throws
        // unless a subclass overrides getDefinition.
        return new DoubleAttribute(this, getDefinition().getMinValueAttributeDefinition());
    }

    @Override
    public double getMinValue() {
        assert checkIsObjectManagerThread();
        return mMinValue;
    }

    @Override
    public void setMinValue(final double value) {
        assert checkIsObjectManagerThread();
        // Passed through unchanged. Nothing clamps the minimum against the maximum or the
        // normalized value, so setMinValue(5) with the default max of 1.0 stores 5.
        final double _validValue = value;
        doSetMinValue(_validValue);
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetMinValue(final double value) {
        assert checkIsObjectManagerThread();
        // Plain double comparison. NaN differs from everything including itself, so setting NaN
        // twice notifies twice. -0.0 equals 0.0, so moving from the default 0 to -0.0 is not a
        // change and fires nothing.
        if (value != mMinValue) {
            double _oldValue = mMinValue;
            mMinValue = value;
            minValueChanged(_oldValue);
            if (gMinValueListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners = gMinValueListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getMinValueAttribute();
                    // Listeners get the boxed new and old values; setMinValue(0.25) on a new
                    // widget delivers 0.25 and 0.0.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void minValueChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMinValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Kept apart from the maximum's map even though both hold Double lists, so minimum
        // listeners never see maximum changes.
        if (gMinValueListenersMap == null) {
            gMinValueListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gMinValueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gMinValueListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeMinValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        // Same contract as the bipolar removal: asserts a map exists, otherwise does nothing, and
        // drops this widget's entry once its list is empty.
        assert NumericWidgetsModule.check(gMinValueListenersMap != null);

        if (gMinValueListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gMinValueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gMinValueListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #getMinValue()
     */
    protected double mMinValue = 0;

    /**
     * Class-wide map of minimum listeners, created on the first add by any widget.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Double>> gMinValueListenersMap;

    @Override
    public DoubleAttribute getMaxValueAttribute() {
        assert checkIsObjectManagerThread();

        return new DoubleAttribute(this, getDefinition().getMaxValueAttributeDefinition());
    }

    @Override
    public double getMaxValue() {
        assert checkIsObjectManagerThread();
        return mMaxValue;
    }

    @Override
    public void setMaxValue(final double value) {
        assert checkIsObjectManagerThread();
        // As with the minimum, nothing checks the value against mMinValue, so the maximum can end
        // up below the minimum.
        final double _validValue = value;
        doSetMaxValue(_validValue);
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetMaxValue(final double value) {
        assert checkIsObjectManagerThread();
        // A new widget starts at 1.0, so setMaxValue(1.0) is a no-op that reaches neither the hook
        // nor any listener.
        if (value != mMaxValue) {
            double _oldValue = mMaxValue;
            mMaxValue = value;
            maxValueChanged(_oldValue);
            if (gMaxValueListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners = gMaxValueListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getMaxValueAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void maxValueChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMaxValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Lazily created like the other maps and kept afterwards even when every widget's list has
        // been removed.
        if (gMaxValueListenersMap == null) {
            gMaxValueListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gMaxValueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gMaxValueListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeMaxValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(gMaxValueListenersMap != null);

        if (gMaxValueListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gMaxValueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gMaxValueListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #getMaxValue()
     */
    protected double mMaxValue = 1.0;

    /**
     * Class-wide map of maximum listeners, separate from the minimum's map.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Double>> gMaxValueListenersMap;

    @Override
    public DoubleAttribute getNormalizedValueAttribute() {
        assert checkIsObjectManagerThread();

        return new DoubleAttribute(this, getDefinition().getNormalizedValueAttributeDefinition());
    }

    @Override
    public double getNormalizedValue() {
        assert checkIsObjectManagerThread();
        return mNormalizedValue;
    }

    @Override
    public void setNormalizedValue(final double value) {
        assert checkIsObjectManagerThread();
        final double _validValue = value;
        // Only this property consults automation. The lookup uses the key normalized_value and
        // casts the result to NumericValue, so anything registered under that key that is not a
        // NumericValue makes the cast throw ClassCastException.
        final NumericValue _automatedValue = (NumericValue) getAutomatedValue("normalized_value");
        // With automation present, the write goes to the automated value and this method neither
        // changes mNormalizedValue nor notifies anyone itself. A value that is not settable drops
        // the write without any signal.
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setDoubleValue(_validValue);
            }
        } else {
            // Without automation the value is stored directly. Nothing clamps it to 0..1, so 1.5
            // is kept as 1.5.
            doSetNormalizedValue(_validValue);
        }
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetNormalizedValue(final double value) {
        assert checkIsObjectManagerThread();
        // The NaN and signed-zero rules of the minimum apply here as well.
        if (value != mNormalizedValue) {
            double _oldValue = mNormalizedValue;
            mNormalizedValue = value;
            normalizedValueChanged(_oldValue);
            if (gNormalizedValueListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners = gNormalizedValueListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getNormalizedValueAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void normalizedValueChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addNormalizedValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Created on the first normalized-value listener of any widget.
        if (gNormalizedValueListenersMap == null) {
            gNormalizedValueListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gNormalizedValueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gNormalizedValueListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeNormalizedValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        // Asserts that some widget once added a normalized-value listener. With assertions off, a
        // removal without one does nothing.
        assert NumericWidgetsModule.check(gNormalizedValueListenersMap != null);

        if (gNormalizedValueListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gNormalizedValueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gNormalizedValueListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #getNormalizedValue()
     */
    protected double mNormalizedValue = 0;

    /**
     * Class-wide map of normalized-value listeners. Its entries hold lists only for widgets that
     * still have listeners.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Double>> gNormalizedValueListenersMap;

    @Override
    public BoolAttribute getAllowTextEditAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getAllowTextEditAttributeDefinition());
    }

    @Override
    public boolean getAllowTextEdit() {
        assert checkIsObjectManagerThread();
        return mAllowTextEdit;
    }

    @Override
    public void setAllowTextEdit(final boolean value) {
        assert checkIsObjectManagerThread();
        // No automation lookup, unlike the normalized value; the flag is written directly.
        doSetAllowTextEdit(value);
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetAllowTextEdit(final boolean value) {
        assert checkIsObjectManagerThread();
        // The default is true, so the first effective call on a new widget is
        // setAllowTextEdit(false), which fires with new value false and old value true.
        if (value != mAllowTextEdit) {
            boolean _oldValue = mAllowTextEdit;
            mAllowTextEdit = value;
            allowTextEditChanged(_oldValue);
            if (gAllowTextEditListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gAllowTextEditListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getAllowTextEditAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void allowTextEditChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addAllowTextEditListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Created on the first text-edit listener of any widget and kept afterwards even when
        // emptied.
        if (gAllowTextEditListenersMap == null) {
            gAllowTextEditListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gAllowTextEditListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gAllowTextEditListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeAllowTextEditListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(gAllowTextEditListenersMap != null);

        if (gAllowTextEditListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gAllowTextEditListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gAllowTextEditListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #getAllowTextEdit()
     */
    protected boolean mAllowTextEdit = true;

    /**
     * Class-wide map of text-edit listeners.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>> gAllowTextEditListenersMap;

    @Override
    public BoolAttribute getShouldShowValueTooltipAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getShouldShowValueTooltipAttributeDefinition());
    }

    @Override
    public boolean shouldShowValueTooltip() {
        assert checkIsObjectManagerThread();
        return mShouldShowValueTooltip;
    }

    @Override
    public void setShouldShowValueTooltip(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowValueTooltip(value);
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetShouldShowValueTooltip(final boolean value) {
        assert checkIsObjectManagerThread();
        // Starting from the default true, setShouldShowValueTooltip(true) does nothing. Setting
        // false and then true fires twice, and the second event carries old value false.
        if (value != mShouldShowValueTooltip) {
            boolean _oldValue = mShouldShowValueTooltip;
            mShouldShowValueTooltip = value;
            shouldShowValueTooltipChanged(_oldValue);
            if (gShouldShowValueTooltipListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldShowValueTooltipListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldShowValueTooltipAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void shouldShowValueTooltipChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldShowValueTooltipListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Lazily created, like the other six maps.
        if (gShouldShowValueTooltipListenersMap == null) {
            gShouldShowValueTooltipListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldShowValueTooltipListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldShowValueTooltipListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldShowValueTooltipListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(gShouldShowValueTooltipListenersMap != null);

        if (gShouldShowValueTooltipListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldShowValueTooltipListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowValueTooltipListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #shouldShowValueTooltip()
     */
    protected boolean mShouldShowValueTooltip = true;

    /**
     * Class-wide map of show-tooltip listeners.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowValueTooltipListenersMap;

    @Override
    public BoolAttribute getPlaceValueTooltipAboveAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getPlaceValueTooltipAboveAttributeDefinition());
    }

    @Override
    public boolean getPlaceValueTooltipAbove() {
        assert checkIsObjectManagerThread();
        return mPlaceValueTooltipAbove;
    }

    @Override
    public void setPlaceValueTooltipAbove(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetPlaceValueTooltipAbove(value);
    }

    /**
     * Sets the value without checking for automation.
     *
     * @param value the new value.
     */
    protected void doSetPlaceValueTooltipAbove(final boolean value) {
        assert checkIsObjectManagerThread();
        // Independent of the show-tooltip flag: this flag is stored and notified even while
        // mShouldShowValueTooltip is false.
        if (value != mPlaceValueTooltipAbove) {
            boolean _oldValue = mPlaceValueTooltipAbove;
            mPlaceValueTooltipAbove = value;
            placeValueTooltipAboveChanged(_oldValue);
            if (gPlaceValueTooltipAboveListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gPlaceValueTooltipAboveListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getPlaceValueTooltipAboveAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when changed. To be implemented by subclasses if needed.
     *
     * @param oldValue the old value.
     */
    protected void placeValueTooltipAboveChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addPlaceValueTooltipAboveListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Created on the first tooltip-placement listener of any widget.
        if (gPlaceValueTooltipAboveListenersMap == null) {
            gPlaceValueTooltipAboveListenersMap = new HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gPlaceValueTooltipAboveListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gPlaceValueTooltipAboveListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removePlaceValueTooltipAboveListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(gPlaceValueTooltipAboveListenersMap != null);

        if (gPlaceValueTooltipAboveListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gPlaceValueTooltipAboveListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gPlaceValueTooltipAboveListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * @see #getPlaceValueTooltipAbove()
     */
    protected boolean mPlaceValueTooltipAbove = true;

    /**
     * Class-wide map of tooltip-placement listeners, the last of the seven maps that dispose
     * clears.
     */
    private static HashMap<RangedNumericWidgetBase, ValueChangedEventListenerList<Boolean>> gPlaceValueTooltipAboveListenersMap;

    /**
     * Adds nothing beyond the superclass check. No ordering of mMinValue and mMaxValue and no
     * range for mNormalizedValue is enforced here.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
