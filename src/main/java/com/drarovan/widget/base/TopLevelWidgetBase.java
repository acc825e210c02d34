/*
 * Holds seven observable properties of a top-level widget (event blocking, monitor configuration,
 * normal and touch scaling factors, touch mode, layout scaling factor and touch interaction mode),
 * plus a layout-changed event and a cached evaluation context for descendants. Each property
 * follows one path: a public setter, sometimes routed through an automated value, calls a doSet
 * method that compares with the field, stores the new value, runs a protected changed hook and
 * then notifies listeners found in a static map keyed by the widget. The seven maps are shared by
 * all instances, created on the first add and pruned when a widget's list empties or the widget is
 * disposed. Every property accessor asserts it runs on the object manager thread. Attribute,
 * relationship and signal objects are built from getDefinition, which throws here unless
 * overridden.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.event.TopLevelWidgetLayoutChangedEvent;
import com.drarovan.widget.base.iface.ITopLevelWidget;
import com.drarovan.widget.base.iface.ITopLevelWidgetBase;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfiguration;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

import java.util.HashMap;

/**
 * Abstract base that keeps the property fields and the listener plumbing; clone stays abstract, so
 * each concrete subclass returns its own TopLevelWidget copy.
 */
public abstract class TopLevelWidgetBase
    extends MainPanelWidget
    implements
        ITopLevelWidgetBase
{
    /**
     * Leaves fields at their declared defaults: event blocking on, both scaling factors 1.0,
     * layout scaling factor 4, both touch flags off, no monitor configuration and no listeners.
     */
    protected TopLevelWidgetBase()
    {
    }

    /**
     * Final and empty, so a subclass cannot put setup here; property defaults come only from the
     * field initializers.
     */
    protected final void initTopLevelWidgetProperties()
    {
    }


    @Override
    public void dispose()
    {
        // Disposing a widget twice fails this assertion when assertions are enabled.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Remove listeners

        if (gCanBlockEventsListenersMap != null)
        {
            // Drops this widget's whole listener list at once, so listeners added for this widget
            // are never called again and the shared static map stops holding the disposed widget
            // as a key.
            gCanBlockEventsListenersMap.remove(this);
        }

        if (gMonitorConfigurationListenersMap != null)
        {
            gMonitorConfigurationListenersMap.remove(this);
        }

        if (gNormalScalingFactorListenersMap != null)
        {
            gNormalScalingFactorListenersMap.remove(this);
        }

        if (gTouchScalingFactorListenersMap != null)
        {
            gTouchScalingFactorListenersMap.remove(this);
        }

        if (gIsInTouchModeListenersMap != null)
        {
            gIsInTouchModeListenersMap.remove(this);
        }

        if (gLayoutScalingFactorListenersMap != null)
        {
            gLayoutScalingFactorListenersMap.remove(this);
        }

        if (gUserInteractionModeIsTouchListenersMap != null)
        {
            gUserInteractionModeIsTouchListenersMap.remove(this);
        }

        // Runs after the map entries are removed, so any property change made during the parent's
        // teardown finds no listener list and notifies no one.
        super.dispose();
    }

    @Override
    public abstract TopLevelWidget clone();


    @Override
    public TopLevelWidgetClass<? extends TopLevelWidget> getDefinition()
    {
        // Always throws here; the attribute, relationship and signal getters, fireLayoutChanged
        // and doSetMonitorConfiguration all call this, so they throw IllegalStateException unless
        // a subclass overrides it.
        throw new IllegalStateException();
    }


    /**
     * One map per property, static and so shared by every instance, mapping a widget to its
     * listener list; it stays null until the first listener of that property is added on any
     * widget, and a widget is a key only while it has at least one listener.
     */
    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Boolean>>
        gCanBlockEventsListenersMap;

    /**
     * Defaults to true; a later set is recorded only when the new value differs from this one.
     */
    protected boolean mCanBlockEvents = true;


    /**
     * Keyed lists hold events typed by the concrete MonitorConfiguration, while the public add and
     * remove methods take listeners typed by the interface.
     */
    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<MonitorConfiguration>>
        gMonitorConfigurationListenersMap;

    /**
     * Null until set; with STRONG ownership this widget becomes the parent of whatever
     * configuration is stored here.
     */
    protected MonitorConfiguration mMonitorConfiguration;


    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Double>>
        gNormalScalingFactorListenersMap;

    protected double mNormalScalingFactor = 1.0;


    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Double>>
        gTouchScalingFactorListenersMap;

    protected double mTouchScalingFactor = 1.0;


    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Boolean>>
        gIsInTouchModeListenersMap;

    protected boolean mIsInTouchMode = false;


    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Integer>>
        gLayoutScalingFactorListenersMap;

    /**
     * Integer default of 4; the setter's clamp spans all of int, so this class adds no other range
     * rule.
     */
    protected int mLayoutScalingFactor = 4;


    private static HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Boolean>>
        gUserInteractionModeIsTouchListenersMap;

    protected boolean mUserInteractionModeIsTouch = false;


    @Override
    public BoolAttribute getCanBlockEventsAttribute()
    {
        // Builds a new attribute handle on every call, binding this widget to the definition's
        // descriptor; it reads no field itself.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getCanBlockEventsAttributeDefinition());
    }

    @Override
    public boolean canBlockEvents()
    {
        assert checkIsObjectManagerThread();
        return mCanBlockEvents;
    }

    @Override
    public void setCanBlockEvents(boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetCanBlockEvents(value);
    }

    /**
     * Shared by the public setter; the hook and listeners fire only for a real change, so setting
     * true when the field is already true does nothing.
     */
    protected void doSetCanBlockEvents(boolean value)
    {
        assert checkIsObjectManagerThread();
        if(value != mCanBlockEvents)
        {
            // The old value is saved before the field is overwritten so both the hook and the
            // event receive it, while the hook runs with the field already holding the new value.
            boolean _oldValue = mCanBlockEvents;
            mCanBlockEvents = value;
            canBlockEventsChanged(_oldValue);
            if (gCanBlockEventsListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gCanBlockEventsListenersMap.get(this);
                if (_listeners != null)
                {
                    // The attribute is only built when a listener list exists, so a widget with no
                    // listeners never reaches getDefinition during a change.
                    BoolAttribute _attribute = getCanBlockEventsAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the field changes and before listeners hear of it;
     * oldValue false means the value has just become true.
     */
    protected void canBlockEventsChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addCanBlockEventsListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // The shared map is created lazily by the first add on any widget, then this widget's list
        // is created on its own first add.
        if (gCanBlockEventsListenersMap == null)
        {
            gCanBlockEventsListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gCanBlockEventsListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gCanBlockEventsListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeCanBlockEventsListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing before any add on any widget fails this assertion; with assertions off the null
        // checks below turn the call into a no-op.
        assert BaseWidgetsModule.check(gCanBlockEventsListenersMap != null);

        if (gCanBlockEventsListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> _listeners = gCanBlockEventsListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // An emptied list is taken out of the map, so a later add creates a fresh list and
                // the map never keeps a widget with no listeners.
                if (_listeners.getListenerCount() == 0)
                {
                    gCanBlockEventsListenersMap.remove(this);
                }
            }
        }
    }


    @Override
    public MonitorConfiguration getMonitorConfiguration()
    {
        assert checkIsObjectManagerThread();
        return mMonitorConfiguration;
    }

    @Override
    public OneToOneRelationship<? extends MonitorConfiguration> getMonitorConfigurationRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<MonitorConfiguration>(this, getDefinition().getMonitorConfigurationRelationshipDefinition());
    }

    @Override
    public void setMonitorConfiguration(IMonitorConfiguration value)
    {
        assert checkIsObjectManagerThread();
        // Only the concrete class can be stored; null is allowed and clears the configuration.
        assert BaseWidgetsModule.check(value == null || value instanceof MonitorConfiguration);
        assert checkIsObjectManagerThread();
        // With assertions off, a value of another IMonitorConfiguration type throws
        // ClassCastException at this downcast.
        doSetMonitorConfiguration((MonitorConfiguration) value);
    }

    protected void doSetMonitorConfiguration(MonitorConfiguration value)
    {
        assert value == null || value instanceof MonitorConfiguration;
        assert checkIsObjectManagerThread();
        // Ownership is read once, before any change; with STRONG ownership this widget adopts the
        // new value and releases the old one, otherwise parents are left alone.
        boolean _isStrong = getDefinition().getMonitorConfigurationRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Change test by equals: null to null, or an old value equal to the new one, counts as no
        // change, so storing a configuration equal to the current one leaves the field, both
        // parents and all listeners untouched.
        if ((mMonitorConfiguration == null && value != null) ||
            (mMonitorConfiguration != null && !mMonitorConfiguration.equals(value)))
        {
            MonitorConfiguration _oldValue = mMonitorConfiguration;
            mMonitorConfiguration = value;

            // Adoption happens before the hook and listeners, so they already see the new value
            // attached to this widget with descendantAdded done.
            if (value != null && _isStrong)
            {
                value.setParentRelationship(getDefinition().getMonitorConfigurationRelationshipDefinition(), this);
                descendantAdded(value);
            }

            monitorConfigurationChanged(_oldValue);
            if (gMonitorConfigurationListenersMap != null)
            {
                ValueChangedEventListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationListenersMap.get(this);
                if (_listeners != null)
                {
                    // The relationship object is built inline from the definition rather than
                    // through getMonitorConfigurationRelationship, which would only repeat the
                    // thread assertion already made above.
                    OneToOneRelationship<MonitorConfiguration> _relationship =
                        new OneToOneRelationship<MonitorConfiguration>(this, getDefinition().getMonitorConfigurationRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The old value is detached only after listeners ran, so during notification it still
            // reports this widget as its parent; the step is skipped when it was null or ownership
            // is not STRONG.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook for subclasses; oldValue may be null when the first configuration is stored.
     */
    protected void monitorConfigurationChanged(MonitorConfiguration oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMonitorConfigurationListener(EventListener<? super ValueChangedEvent<IMonitorConfiguration>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gMonitorConfigurationListenersMap == null)
        {
            gMonitorConfigurationListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<MonitorConfiguration>>();
        }
        ValueChangedEventListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<MonitorConfiguration>();
            gMonitorConfigurationListenersMap.put(this, _listeners);
        }
        // The listener accepts events about the interface type while the list holds events about
        // the concrete type; going through the raw EventListener type bridges the generic
        // mismatch, and erasure makes the cast do nothing at runtime.
        _listeners.addListener((EventListener<? super ValueChangedEvent<MonitorConfiguration>>) (EventListener) listener);
    }

    @Override
    public void removeMonitorConfigurationListener(EventListener<? super ValueChangedEvent<IMonitorConfiguration>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gMonitorConfigurationListenersMap != null);

        if (gMonitorConfigurationListenersMap != null)
        {
            ValueChangedEventListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationListenersMap.get(this);

            if (_listeners != null)
            {
                // The same raw cast as in the add method, so removal is handed the same object
                // that was stored.
                _listeners.removeListener((EventListener<? super ValueChangedEvent<MonitorConfiguration>>) (EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gMonitorConfigurationListenersMap.remove(this);
                }
            }
        }
    }


    @Override
    public DoubleAttribute getNormalScalingFactorAttribute()
    {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getNormalScalingFactorAttributeDefinition());
    }

    @Override
    public double getNormalScalingFactor()
    {
        assert checkIsObjectManagerThread();
        return mNormalScalingFactor;
    }

    @Override
    public void setNormalScalingFactor(double value)
    {
        assert checkIsObjectManagerThread();

        // No range rule applies to this factor, so the value passes through as given.
        double _validValue = value;

        // Only settable values are considered to be automatable.
        NumericValue _automatedValue = (NumericValue) getAutomatedValue("normal_scaling_factor");
        // When an automated value named normal_scaling_factor exists, the write goes to it and
        // this method does not touch the field; a non-settable automated value drops the write
        // entirely, and only with no automated value does the field change directly.
        if (_automatedValue != null)
        {
            if (_automatedValue.isSettable())
            {
                _automatedValue.setDoubleValue(_validValue);
            }
        }
        else
        {
            // Direct path: the field, hook and listeners are all updated before this method
            // returns.
            doSetNormalScalingFactor(_validValue);
        }
    }

    protected void doSetNormalScalingFactor(double value)
    {
        assert checkIsObjectManagerThread();
        // Compared with !=, so writing 1.0 over 1.0 does nothing, while a NaN never equals the
        // stored value and every NaN write counts as a change.
        if(value != mNormalScalingFactor)
        {
            double _oldValue = mNormalScalingFactor;
            mNormalScalingFactor = value;
            normalScalingFactorChanged(_oldValue);
            if (gNormalScalingFactorListenersMap != null)
            {
                ValueChangedEventListenerList<Double> _listeners = gNormalScalingFactorListenersMap.get(this);
                if (_listeners != null)
                {
                    DoubleAttribute _attribute = getNormalScalingFactorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called with the previous factor once the field holds the new one.
     */
    protected void normalScalingFactorChanged(double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addNormalScalingFactorListener(EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gNormalScalingFactorListenersMap == null)
        {
            gNormalScalingFactorListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gNormalScalingFactorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gNormalScalingFactorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeNormalScalingFactorListener(EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gNormalScalingFactorListenersMap != null);

        if (gNormalScalingFactorListenersMap != null)
        {
            ValueChangedEventListenerList<Double> _listeners = gNormalScalingFactorListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gNormalScalingFactorListenersMap.remove(this);
                }
            }
        }
    }


    @Override
    public DoubleAttribute getTouchScalingFactorAttribute()
    {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getTouchScalingFactorAttributeDefinition());
    }

    @Override
    public double getTouchScalingFactor()
    {
        assert checkIsObjectManagerThread();
        return mTouchScalingFactor;
    }

    @Override
    public void setTouchScalingFactor(double value)
    {
        assert checkIsObjectManagerThread();

        double _validValue = value;

        // Only settable values are considered to be automatable.
        NumericValue _automatedValue = (NumericValue) getAutomatedValue("touch_scaling_factor");
        // Same routing as the normal factor, keyed by touch_scaling_factor: with no automated
        // value, setting 2.0 over the default 1.0 runs the hook with 1.0 and then fires listeners
        // with new 2.0 and old 1.0.
        if (_automatedValue != null)
        {
            if (_automatedValue.isSettable())
            {
                _automatedValue.setDoubleValue(_validValue);
            }
        }
        else
        {
            doSetTouchScalingFactor(_validValue);
        }
    }

    protected void doSetTouchScalingFactor(double value)
    {
        assert checkIsObjectManagerThread();
        if(value != mTouchScalingFactor)
        {
            double _oldValue = mTouchScalingFactor;
            mTouchScalingFactor = value;
            touchScalingFactorChanged(_oldValue);
            if (gTouchScalingFactorListenersMap != null)
            {
                ValueChangedEventListenerList<Double> _listeners = gTouchScalingFactorListenersMap.get(this);
                if (_listeners != null)
                {
                    DoubleAttribute _attribute = getTouchScalingFactorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void touchScalingFactorChanged(double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTouchScalingFactorListener(EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gTouchScalingFactorListenersMap == null)
        {
            gTouchScalingFactorListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gTouchScalingFactorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gTouchScalingFactorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeTouchScalingFactorListener(EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gTouchScalingFactorListenersMap != null);

        if (gTouchScalingFactorListenersMap != null)
        {
            ValueChangedEventListenerList<Double> _listeners = gTouchScalingFactorListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gTouchScalingFactorListenersMap.remove(this);
                }
            }
        }
    }


    @Override
    public BoolAttribute getIsInTouchModeAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsInTouchModeAttributeDefinition());
    }

    @Override
    public boolean isInTouchMode()
    {
        assert checkIsObjectManagerThread();
        return mIsInTouchMode;
    }

    @Override
    public void setIsInTouchMode(boolean value)
    {
        assert checkIsObjectManagerThread();

        boolean _validValue = value;

        // Only settable values are considered to be automatable.
        Value _automatedValue = getAutomatedValue("is_in_touch_mode");
        // Held as a plain Value, so the boolean goes in boxed through setValue rather than a
        // numeric setter; the settable and absent cases behave as for the scaling factors.
        if (_automatedValue != null)
        {
            if (_automatedValue.isSettable())
            {
                _automatedValue.setValue(_validValue);
            }
        }
        else
        {
            doSetIsInTouchMode(_validValue);
        }
    }

    protected void doSetIsInTouchMode(boolean value)
    {
        assert checkIsObjectManagerThread();
        // Writing false over the default false does nothing; only a flip runs the hook and
        // listeners.
        if(value != mIsInTouchMode)
        {
            boolean _oldValue = mIsInTouchMode;
            mIsInTouchMode = value;
            isInTouchModeChanged(_oldValue);
            if (gIsInTouchModeListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gIsInTouchModeListenersMap.get(this);
                if (_listeners != null)
                {
                    BoolAttribute _attribute = getIsInTouchModeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isInTouchModeChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsInTouchModeListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIsInTouchModeListenersMap == null)
        {
            gIsInTouchModeListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInTouchModeListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInTouchModeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsInTouchModeListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIsInTouchModeListenersMap != null);

        if (gIsInTouchModeListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> _listeners = gIsInTouchModeListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIsInTouchModeListenersMap.remove(this);
                }
            }
        }
    }


    @Override
    public Int32Attribute getLayoutScalingFactorAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getLayoutScalingFactorAttributeDefinition());
    }

    @Override
    public int getLayoutScalingFactor()
    {
        assert checkIsObjectManagerThread();
        return mLayoutScalingFactor;
    }

    @Override
    public void setLayoutScalingFactor(int value)
    {
        assert checkIsObjectManagerThread();

        int _validValue = value;

        // The bounds are the full int32 range, so every int passes unchanged, for example 4 stays
        // 4 and -1 stays -1, and the asserts in doSetLayoutScalingFactor hold.
        _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        // Unlike the scaling factors and touch mode, this setter never consults an automated
        // value.
        doSetLayoutScalingFactor(_validValue);
    }

    protected void doSetLayoutScalingFactor(int value)
    {
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if(value != mLayoutScalingFactor)
        {
            int _oldValue = mLayoutScalingFactor;
            mLayoutScalingFactor = value;
            layoutScalingFactorChanged(_oldValue);
            if (gLayoutScalingFactorListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gLayoutScalingFactorListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getLayoutScalingFactorAttribute();
                    // Both values are boxed to Integer for the event, matching the list's Integer
                    // type.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void layoutScalingFactorChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addLayoutScalingFactorListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gLayoutScalingFactorListenersMap == null)
        {
            gLayoutScalingFactorListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gLayoutScalingFactorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gLayoutScalingFactorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeLayoutScalingFactorListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gLayoutScalingFactorListenersMap != null);

        if (gLayoutScalingFactorListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners = gLayoutScalingFactorListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gLayoutScalingFactorListenersMap.remove(this);
                }
            }
        }
    }


    @Override
    public BoolAttribute getUserInteractionModeIsTouchAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getUserInteractionModeIsTouchAttributeDefinition());
    }

    @Override
    public boolean getUserInteractionModeIsTouch()
    {
        assert checkIsObjectManagerThread();
        return mUserInteractionModeIsTouch;
    }

    @Override
    public void setUserInteractionModeIsTouch(boolean value)
    {
        assert checkIsObjectManagerThread();
        // No automated value is consulted for this flag, unlike isInTouchMode, so the two touch
        // flags reach their fields by different paths.
        doSetUserInteractionModeIsTouch(value);
    }

    protected void doSetUserInteractionModeIsTouch(boolean value)
    {
        assert checkIsObjectManagerThread();
        if(value != mUserInteractionModeIsTouch)
        {
            boolean _oldValue = mUserInteractionModeIsTouch;
            mUserInteractionModeIsTouch = value;
            userInteractionModeIsTouchChanged(_oldValue);
            if (gUserInteractionModeIsTouchListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gUserInteractionModeIsTouchListenersMap.get(this);
                if (_listeners != null)
                {
                    BoolAttribute _attribute = getUserInteractionModeIsTouchAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void userInteractionModeIsTouchChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addUserInteractionModeIsTouchListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gUserInteractionModeIsTouchListenersMap == null)
        {
            gUserInteractionModeIsTouchListenersMap = new HashMap<TopLevelWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gUserInteractionModeIsTouchListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gUserInteractionModeIsTouchListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeUserInteractionModeIsTouchListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gUserInteractionModeIsTouchListenersMap != null);

        if (gUserInteractionModeIsTouchListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> _listeners = gUserInteractionModeIsTouchListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gUserInteractionModeIsTouchListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Per instance, unlike the property maps, and null until the first add; dispose in this class
     * does not clear it.
     */
    protected EventListenerList<TopLevelWidgetLayoutChangedEvent> mLayoutChangedListeners;

    @Override
    public Signal<TopLevelWidgetLayoutChangedEvent> getLayoutChangedSignal()
    {
        assert checkIsObjectManagerThread();
        // Builds a new handle around the layout-changed operation definition on each call; it does
        // not read the direct listener list.
        return new Signal<TopLevelWidgetLayoutChangedEvent>(this, getDefinition().getLayoutChangedOperationDefinition());
    }



    protected void fireLayoutChanged()
    {
        // The cast succeeds only if the concrete subclass implements ITopLevelWidget; otherwise it
        // throws ClassCastException before any listener runs.
        fireLayoutChanged(new TopLevelWidgetLayoutChangedEvent((ITopLevelWidget) this));
    }

    protected void fireLayoutChanged(TopLevelWidgetLayoutChangedEvent _event)
    {
        // Direct listeners run first, then signalFired reports the same event through the
        // operation definition, so this path needs getDefinition to succeed even when no direct
        // listener exists.
        if (mLayoutChangedListeners != null)
        {
            mLayoutChangedListeners.fireEvent(_event);
        }
        signalFired(getDefinition().getLayoutChangedOperationDefinition(), this, _event);
    }


    @Override
    public void addLayoutChangedListener(EventListener<? super TopLevelWidgetLayoutChangedEvent> listener)
    {
        // No thread or disposal assertion here, unlike the property listener methods; the list is
        // created on the first add.
        assert BaseWidgetsModule.check(listener != null);

        if (mLayoutChangedListeners == null)
        {
            mLayoutChangedListeners = new EventListenerList<TopLevelWidgetLayoutChangedEvent>();
        }
        mLayoutChangedListeners.addListener(listener);
    }

    @Override
    public void removeLayoutChangedListener(EventListener<? super TopLevelWidgetLayoutChangedEvent> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        mLayoutChangedListeners.removeListener(listener);
    }

    @Override
    public boolean providesVariables()
    {
        // Returns true, which the context getter and the detach hook both assert.
        return true;
    }

    /**
     * Cache for the descendants' evaluation context; null before the first request and again after
     * each detach.
     */
    private EvaluationContext mEvaluationContextForDescendants;

    @Override
    public EvaluationContext getEvaluationContextForDescendants()
    {
        // Valid only while attached; the first call builds the context with
        // createEvaluationContextForDescendants and each later call returns that same object until
        // detach clears it.
        assert isAttachedToADisplay();
        assert providesVariables();

        if (mEvaluationContextForDescendants == null)
        {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }

        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay()
    {
        assert providesVariables();
        // The parent's detach logic runs while the cached context is still set; clearing it
        // afterwards means a request after the next attach builds a fresh context.
        super.aboutToDetatchFromDisplay();
        mEvaluationContextForDescendants = null;
    }


    @Override
    public void checkInvariant()
        throws InvariantFailedException
    {
        // Adds no checks of its own, so the invariant is exactly the parent's.
        super.checkInvariant();
    }

}
