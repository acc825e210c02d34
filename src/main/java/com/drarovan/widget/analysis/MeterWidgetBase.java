/*
 * Holds five observable meter properties: two doubles (peak value, bar value) and three booleans
 * (overload, had overload, muted), each built the same way. A public setter first looks up an
 * automated value bound under a string key and, if one exists, writes to it instead of the field.
 * Otherwise a protected doSet method drops equal values, stores the new one, calls an overridable
 * change hook, then notifies listeners. Listener lists live in static maps keyed by widget
 * instance, created on first registration and cleared per widget by dispose. Every accessor
 * asserts it runs on the object manager thread.
 */
package com.drarovan.widget.analysis;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.analysis.iface.IMeterWidgetBase;
import com.drarovan.widget.base.Widget;

import java.util.HashMap;

/**
 * Subclasses react to property changes by overriding the empty peakValueChanged, barValueChanged,
 * overloadChanged, hadOverloadChanged and mutedChanged hooks, which run after the field is updated
 * and before listeners are notified.
 */
public abstract class MeterWidgetBase extends Widget implements IMeterWidgetBase {
    protected MeterWidgetBase() {
    }

    protected final void initMeterWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert AnalysisWidgetsModule.check(!hasBeenDisposed());
        if (gPeakValueListenersMap != null)
            gPeakValueListenersMap.remove(this);
        if (gBarValueListenersMap != null)
            gBarValueListenersMap.remove(this);
        if (gOverloadListenersMap != null)
            gOverloadListenersMap.remove(this);
        if (gHadOverloadListenersMap != null)
            gHadOverloadListenersMap.remove(this);
        if (gMutedListenersMap != null)
            gMutedListenersMap.remove(this);
        super.dispose();
    }

    /**
     * The cast assumes the runtime object is a MeterWidget; on any other subclass it throws
     * ClassCastException before cloning starts.
     */
    public MeterWidget clone() {
        return new ObjectCloner().cloneObject((MeterWidget) this);
    }

    /**
     * Returns the single shared class definition, from which every attribute getter below takes
     * its attribute definition.
     */
    public MeterWidgetClass<? extends MeterWidget> getDefinition() {
        return MeterWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Builds a new DoubleAttribute on each call, pairing this widget with the peak value
     * definition; doSetPeakValue uses it as the event source.
     */
    public DoubleAttribute getPeakValueAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this,
            getDefinition().getPeakValueAttributeDefinition());
    }

    public double getPeakValue() {
        assert checkIsObjectManagerThread();
        return mPeakValue;
    }

    /**
     * With an automated value bound under "peak_value", the field is not touched here: the write
     * goes to that value, and nothing happens at all if it is not settable. The cast throws
     * ClassCastException if the bound value is not a NumericValue.
     */
    public void setPeakValue(double value) {
        assert checkIsObjectManagerThread();
        double validValue = value;
        NumericValue automatedValue = (NumericValue) getAutomatedValue("peak_value");
        if (automatedValue != null) {
            if (automatedValue.isSettable())
                automatedValue.setDoubleValue(validValue);
        } else
            doSetPeakValue(validValue);
    }

    /**
     * Gives subclasses and automation a path that bypasses the automated-value routing of
     * setPeakValue.
     */
    protected void doSetPeakValue(double value) {
        assert checkIsObjectManagerThread();
        // Uses primitive ==, so setting NaN again is never treated as unchanged (NaN == NaN is
        // false) and fires every time, while switching 0.0 to -0.0 counts as equal and is ignored.
        if (value == mPeakValue) {
            return;
        }
        double oldValue = mPeakValue;
        // The field is written before the hook and listeners run, so both read the new value
        // through getPeakValue; the hook receives only the old one.
        mPeakValue = value;
        peakValueChanged(oldValue);
        if (gPeakValueListenersMap != null) {
            ValueChangedEventListenerList<Double> listeners = gPeakValueListenersMap.get(this);
            if (listeners != null) {
                DoubleAttribute attribute = getPeakValueAttribute();
                // Listeners receive the new value first, then the old one; nothing fires when no
                // list exists for this widget.
                listeners.fireValueChanged(attribute, value, oldValue);
            }
        }
    }

    protected void peakValueChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The map and this widget's list are both created lazily, so a widget that never gets a
     * listener adds no entry. Adding to a disposed widget is rejected by assertion, because
     * dispose would not run again to clean up the entry.
     */
    public void addPeakValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert AnalysisWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(!hasBeenDisposed());
        if (gPeakValueListenersMap == null)
            gPeakValueListenersMap = new HashMap<>();
        ValueChangedEventListenerList<Double> listeners = gPeakValueListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gPeakValueListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The assertion flags removal before any peak listener was ever added to any widget; with
     * assertions off, that case and a widget without a list both return quietly.
     */
    public void removePeakValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(gPeakValueListenersMap != null);
        if (gPeakValueListenersMap == null)
            return;
        ValueChangedEventListenerList<Double> listeners = gPeakValueListenersMap.get(this);
        if (listeners == null)
            return;
        listeners.removeListener(listener);
        // Once the last listener is removed, the empty list is dropped so the map holds only
        // widgets with listeners; a later add creates a fresh list.
        if (listeners.getListenerCount() == 0)
            gPeakValueListenersMap.remove(this);
    }

    /**
     * Starts at 0, so a first doSetPeakValue(0) is ignored and fires nothing.
     */
    protected double mPeakValue = (double) 0;

    public DoubleAttribute getBarValueAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this,
            getDefinition().getBarValueAttributeDefinition());
    }

    public double getBarValue() {
        assert checkIsObjectManagerThread();
        return mBarValue;
    }

    /**
     * Same routing as setPeakValue under the key "bar_value", including the NumericValue cast and
     * the silent no-op when the bound value is not settable.
     */
    public void setBarValue(double value) {
        assert checkIsObjectManagerThread();
        double validValue = value;
        NumericValue automatedValue = (NumericValue) getAutomatedValue("bar_value");
        if (automatedValue != null) {
            if (automatedValue.isSettable())
                automatedValue.setDoubleValue(validValue);
        } else
            doSetBarValue(validValue);
    }

    protected void doSetBarValue(double value) {
        assert checkIsObjectManagerThread();
        // The same == comparison as for the peak value: repeated NaN always fires, and 0.0 versus
        // -0.0 never does.
        if (value == mBarValue) {
            return;
        }
        double oldValue = mBarValue;
        mBarValue = value;
        barValueChanged(oldValue);
        if (gBarValueListenersMap != null) {
            ValueChangedEventListenerList<Double> listeners = gBarValueListenersMap.get(this);
            if (listeners != null) {
                DoubleAttribute attribute = getBarValueAttribute();
                listeners.fireValueChanged(attribute, value, oldValue);
            }
        }
    }

    protected void barValueChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same lazy per-widget list creation as addPeakValueListener, against the bar value map.
     */
    public void addBarValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert AnalysisWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(!hasBeenDisposed());
        if (gBarValueListenersMap == null)
            gBarValueListenersMap = new HashMap<>();
        ValueChangedEventListenerList<Double> listeners = gBarValueListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gBarValueListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBarValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(gBarValueListenersMap != null);
        if (gBarValueListenersMap == null)
            return;
        ValueChangedEventListenerList<Double> listeners = gBarValueListenersMap.get(this);
        if (listeners == null)
            return;
        listeners.removeListener(listener);
        // Drops this widget's bar entry once its list is empty, keeping the map limited to widgets
        // with listeners.
        if (listeners.getListenerCount() == 0)
            gBarValueListenersMap.remove(this);
    }

    /**
     * Initial bar value 0, matching the peak value default.
     */
    protected double mBarValue = (double) 0;

    public BoolAttribute getOverloadAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this,
            getDefinition().getOverloadAttributeDefinition());
    }

    public boolean getOverload() {
        assert checkIsObjectManagerThread();
        return mOverload;
    }

    /**
     * Boolean properties go through the plain Value interface with setValue, so any bound value
     * type is accepted without a numeric cast; key "overload".
     */
    public void setOverload(boolean value) {
        assert checkIsObjectManagerThread();
        Value automatedValue = getAutomatedValue("overload");
        if (automatedValue != null) {
            if (automatedValue.isSettable())
                automatedValue.setValue(value);
        } else
            doSetOverload(value);
    }

    protected void doSetOverload(boolean value) {
        assert checkIsObjectManagerThread();
        // For booleans, equality is exact, so only a real flip from false to true or back runs the
        // hook and listeners.
        if (value == mOverload) {
            return;
        }
        boolean oldValue = mOverload;
        mOverload = value;
        overloadChanged(oldValue);
        if (gOverloadListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gOverloadListenersMap.get(this);
            if (listeners != null) {
                BoolAttribute attribute = getOverloadAttribute();
                // Listener lists for boolean properties are typed Boolean, so the primitive new
                // and old values are boxed when passed here.
                listeners.fireValueChanged(attribute, value, oldValue);
            }
        }
    }

    protected void overloadChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same lazy registration pattern, against the overload map.
     */
    public void addOverloadListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert AnalysisWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(!hasBeenDisposed());
        if (gOverloadListenersMap == null)
            gOverloadListenersMap = new HashMap<>();
        ValueChangedEventListenerList<Boolean> listeners = gOverloadListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gOverloadListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeOverloadListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(gOverloadListenersMap != null);
        if (gOverloadListenersMap == null)
            return;
        ValueChangedEventListenerList<Boolean> listeners = gOverloadListenersMap.get(this);
        if (listeners == null)
            return;
        listeners.removeListener(listener);
        // Removes the empty overload list, as the other remove methods do.
        if (listeners.getListenerCount() == 0)
            gOverloadListenersMap.remove(this);
    }

    protected boolean mOverload = false;

    public BoolAttribute getHadOverloadAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this,
            getDefinition().getHadOverloadAttributeDefinition());
    }

    public boolean getHadOverload() {
        assert checkIsObjectManagerThread();
        return mHadOverload;
    }

    /**
     * Routed through the automated value bound under "had_overload"; this setter writes only this
     * property and does not read or change the overload field.
     */
    public void setHadOverload(boolean value) {
        assert checkIsObjectManagerThread();
        Value automatedValue = getAutomatedValue("had_overload");
        if (automatedValue != null) {
            if (automatedValue.isSettable())
                automatedValue.setValue(value);
        } else
            doSetHadOverload(value);
    }

    protected void doSetHadOverload(boolean value) {
        assert checkIsObjectManagerThread();
        // Only a change between true and false notifies; setting the current value is a no-op.
        if (value == mHadOverload) {
            return;
        }
        boolean oldValue = mHadOverload;
        mHadOverload = value;
        hadOverloadChanged(oldValue);
        if (gHadOverloadListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gHadOverloadListenersMap.get(this);
            if (listeners != null) {
                BoolAttribute attribute = getHadOverloadAttribute();
                listeners.fireValueChanged(attribute, value, oldValue);
            }
        }
    }

    protected void hadOverloadChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same lazy registration pattern, against the had-overload map.
     */
    public void addHadOverloadListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert AnalysisWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(!hasBeenDisposed());
        if (gHadOverloadListenersMap == null)
            gHadOverloadListenersMap = new HashMap<>();
        ValueChangedEventListenerList<Boolean> listeners = gHadOverloadListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gHadOverloadListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHadOverloadListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(gHadOverloadListenersMap != null);
        if (gHadOverloadListenersMap == null)
            return;
        ValueChangedEventListenerList<Boolean> listeners = gHadOverloadListenersMap.get(this);
        if (listeners == null)
            return;
        listeners.removeListener(listener);
        // Removes the empty had-overload list so the map does not grow with widgets that no longer
        // have listeners.
        if (listeners.getListenerCount() == 0)
            gHadOverloadListenersMap.remove(this);
    }

    protected boolean mHadOverload = false;

    public BoolAttribute getMutedAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this,
            getDefinition().getMutedAttributeDefinition());
    }

    public boolean getMuted() {
        assert checkIsObjectManagerThread();
        return mMuted;
    }

    /**
     * Routed through the automated value bound under "muted". Like the other setters, it leaves
     * the bar and peak values unchanged.
     */
    public void setMuted(boolean value) {
        assert checkIsObjectManagerThread();
        Value automatedValue = getAutomatedValue("muted");
        if (automatedValue != null) {
            if (automatedValue.isSettable())
                automatedValue.setValue(value);
        } else
            doSetMuted(value);
    }

    protected void doSetMuted(boolean value) {
        assert checkIsObjectManagerThread();
        // Unchanged values return before the hook, so mutedChanged runs only on a real transition.
        if (value == mMuted) {
            return;
        }
        boolean oldValue = mMuted;
        mMuted = value;
        mutedChanged(oldValue);
        if (gMutedListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gMutedListenersMap.get(this);
            if (listeners != null) {
                BoolAttribute attribute = getMutedAttribute();
                listeners.fireValueChanged(attribute, value, oldValue);
            }
        }
    }

    protected void mutedChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same lazy registration pattern, against the muted map.
     */
    public void addMutedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert AnalysisWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(!hasBeenDisposed());
        if (gMutedListenersMap == null)
            gMutedListenersMap = new HashMap<>();
        ValueChangedEventListenerList<Boolean> listeners = gMutedListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gMutedListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeMutedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert AnalysisWidgetsModule.check(gMutedListenersMap != null);
        if (gMutedListenersMap == null)
            return;
        ValueChangedEventListenerList<Boolean> listeners = gMutedListenersMap.get(this);
        if (listeners == null)
            return;
        listeners.removeListener(listener);
        // Removes the empty muted list, matching the other remove methods.
        if (listeners.getListenerCount() == 0)
            gMutedListenersMap.remove(this);
    }

    /**
     * Meters start unmuted; a widget constructed here never fires a muted event until the first
     * call to doSetMuted(true).
     */
    protected boolean mMuted = false;

    /**
     * Adds no checks of its own beyond the inherited invariant, so none of the five property
     * fields is range-checked.
     */
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    // Listener lists are kept per widget in static maps, created lazily on first registration.
    private static HashMap<MeterWidgetBase, ValueChangedEventListenerList<Double>> gPeakValueListenersMap;

    /**
     * Like the peak map, this one is static and shared by every widget instance and is not
     * synchronized; the object manager thread assertions on the accessors are the only guard on it
     * here.
     */
    private static HashMap<MeterWidgetBase, ValueChangedEventListenerList<Double>> gBarValueListenersMap;

    /**
     * Holds one Boolean listener list per widget for overload changes; it is null until the first
     * addOverloadListener call.
     */
    private static HashMap<MeterWidgetBase, ValueChangedEventListenerList<Boolean>> gOverloadListenersMap;

    /**
     * Holds one Boolean listener list per widget for had-overload changes; it is created lazily
     * and is cleared per widget by dispose.
     */
    private static HashMap<MeterWidgetBase, ValueChangedEventListenerList<Boolean>> gHadOverloadListenersMap;

    /**
     * Holds one Boolean listener list per widget for muted changes; like the other four maps, it
     * is keyed by widget instance and created on first registration.
     */
    private static HashMap<MeterWidgetBase, ValueChangedEventListenerList<Boolean>> gMutedListenersMap;
}
