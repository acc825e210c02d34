/*
 * Holds two clamped properties, the layout scaling factor in quarters and the scale ratio to the
 * parent, and both follow the same path. The public setter clamps the value, doSet ignores
 * unchanged values, stores the new one, calls an overridable hook, and then fires value-changed
 * listeners. Listener lists live in static maps keyed by widget; they are created on first
 * registration and pruned when a list empties or the widget is disposed. The maps have no locking,
 * and the methods assert that they run on the object manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IScalingFactorOverrideCellWidgetBase;

import java.util.HashMap;

public abstract class ScalingFactorOverrideCellWidgetBase extends CellWidget implements
        IScalingFactorOverrideCellWidgetBase {
    protected ScalingFactorOverrideCellWidgetBase() {
    }

    /**
     * Nothing needs initialising here, since both fields already hold their defaults of 4 quarters
     * and a ratio of 1.0.
     */
    protected final void initScalingFactorOverrideCellWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Removing this widget's entries stops the static maps from holding listeners for a
        // disposed widget. The maps may still be null if no listener was ever added.
        if (gLayoutScalingFactorListenersMap != null) {
            gLayoutScalingFactorListenersMap.remove(this);
        }
        if (gScaleRatioToParentListenersMap != null) {
            gScaleRatioToParentListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ScalingFactorOverrideCellWidget clone() {
        // ObjectCloner receives this instance cast to ScalingFactorOverrideCellWidget, so the copy
        // has that type.
        return new ObjectCloner().cloneObject((ScalingFactorOverrideCellWidget) this);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public ScalingFactorOverrideCellWidgetClass<? extends ScalingFactorOverrideCellWidget> getDefinition() {
        return ScalingFactorOverrideCellWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Int32Attribute getLayoutScalingFactorAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute wrapper is built on every call, and doSetLayoutScalingFactor builds one
        // only when listeners exist.
        return new Int32Attribute(this, getDefinition().getLayoutScalingFactorAttributeDefinition());
    }

    /**
     * A byte is enough because the setter keeps values within 1 to 20.
     */
    protected byte mLayoutScalingFactor = 4 /* 4 quarters is default*/;

    @Override
    public int getLayoutScalingFactor() {
        assert checkIsObjectManagerThread();
        return mLayoutScalingFactor;
    }

    @Override
    public void setLayoutScalingFactor(int value) {
        assert checkIsObjectManagerThread();
        // Example: 0 becomes 1 and 25 becomes 20 before doSetLayoutScalingFactor sees the value.
        int _validValue = value;
        // Minimum value for layoutScalingFactor is 1
        _validValue = Math.max(_validValue, 1);
        // Maximum value for layoutScalingFactor is 20
        _validValue = Math.min(_validValue, 20);
        doSetLayoutScalingFactor(_validValue);
    }

    protected void doSetLayoutScalingFactor(int value) {
        // Callers of doSet must pass a value already in range, because only these assertions check
        // it.
        assert BaseWidgetsModule.check(value >= 1);
        assert BaseWidgetsModule.check(value <= 20);
        assert checkIsObjectManagerThread();
        // An equal value neither calls the hook nor fires listeners.
        if (value != mLayoutScalingFactor) {
            int _oldValue = mLayoutScalingFactor;
            mLayoutScalingFactor = (byte) value;
            // The hook runs before the listeners, so work such as the subclass's relayout is
            // finished by the time listeners hear of the change. The hook receives the old value
            // while the field already holds the new one.
            layoutScalingFactorChanged(_oldValue);
            if (gLayoutScalingFactorListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gLayoutScalingFactorListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getLayoutScalingFactorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void layoutScalingFactorChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * This map is static and shared by all instances, so entries must be removed explicitly, as
     * dispose and the remove method do.
     */
    private static HashMap<ScalingFactorOverrideCellWidgetBase, ValueChangedEventListenerList<Integer>> gLayoutScalingFactorListenersMap;

    @Override
    public void addLayoutScalingFactorListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gLayoutScalingFactorListenersMap == null) {
            gLayoutScalingFactorListenersMap = new HashMap<ScalingFactorOverrideCellWidgetBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gLayoutScalingFactorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gLayoutScalingFactorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeLayoutScalingFactorListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        // Removing a listener before any was added trips this assertion, and with assertions off
        // the call does nothing.
        assert BaseWidgetsModule.check(gLayoutScalingFactorListenersMap != null);
        if (gLayoutScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gLayoutScalingFactorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is dropped, so the map holds only widgets that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gLayoutScalingFactorListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Uses the same scheme as the scaling factor map, but for ratio listeners.
     */
    private static HashMap<ScalingFactorOverrideCellWidgetBase, ValueChangedEventListenerList<Double>> gScaleRatioToParentListenersMap;

    @Override
    public DoubleAttribute getScaleRatioToParentAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getScaleRatioToParentAttributeDefinition());
    }

    /**
     * The default of 1.0 means the same scale as the ancestors.
     */
    protected double mScaleRatioToParent = 1.0;

    @Override
    public double getScaleRatioToParent() {
        assert checkIsObjectManagerThread();
        return mScaleRatioToParent;
    }

    @Override
    public void setScaleRatioToParent(double value) {
        assert checkIsObjectManagerThread();
        double _validValue = value;
        // Minimum value for scaleRatioToParent is 0.1
        _validValue = Math.max(_validValue, 0.1);
        // Maximum value for scaleRatioToParent is 10.0
        _validValue = Math.min(_validValue, 10.0);
        doSetScaleRatioToParent(_validValue);
    }

    protected void doSetScaleRatioToParent(double value) {
        assert BaseWidgetsModule.check(value >= 0.1);
        assert BaseWidgetsModule.check(value <= 10.0);
        assert checkIsObjectManagerThread();
        // This is an exact double comparison, so any difference, however small, counts as a change
        // and notifies listeners.
        if (value != mScaleRatioToParent) {
            double _oldValue = mScaleRatioToParent;
            mScaleRatioToParent = value;
            scaleRatioToParentChanged(_oldValue);
            if (gScaleRatioToParentListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners = gScaleRatioToParentListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getScaleRatioToParentAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * An empty hook for subclasses, called after the field is set and before the listeners fire.
     */
    protected void scaleRatioToParentChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Nothing beyond the CellWidget invariants is checked.
        super.checkInvariant();
    }

    @Override
    public void addScaleRatioToParentListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Created lazily, like the scaling factor map.
        if (gScaleRatioToParentListenersMap == null) {
            gScaleRatioToParentListenersMap = new HashMap<ScalingFactorOverrideCellWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gScaleRatioToParentListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gScaleRatioToParentListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeScaleRatioToParentListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gScaleRatioToParentListenersMap != null);
        if (gScaleRatioToParentListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gScaleRatioToParentListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gScaleRatioToParentListenersMap.remove(this);
                }
            }
        }
    }
}
