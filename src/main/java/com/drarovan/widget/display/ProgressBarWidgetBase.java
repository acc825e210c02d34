/*
 * Holds three observable properties of a progress bar: a style relationship, a progress fraction
 * and a waiting flag. Each setter stores the new value, calls an overridable change hook, and then
 * notifies listeners. Listener lists live in static maps keyed by widget and shared by all
 * instances. A map is created on the first add, and an entry is removed when its list empties or
 * the widget is disposed. Every accessor asserts it runs on the object manager thread. When the
 * style relationship has strong ownership, the style is parented to this widget while it is set.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.IProgressBarWidgetBase;
import com.drarovan.widget.theme.ProgressBarStyle;
import com.drarovan.widget.theme.iface.IProgressBarStyle;

import java.util.HashMap;

public abstract class ProgressBarWidgetBase extends Widget implements IProgressBarWidgetBase {
    protected ProgressBarWidgetBase ()
    {}

    protected final void initProgressBarWidgetProperties ()
    {}

    @Override
    public void dispose ()
    {
        assert DisplayWidgetsModule.check(!hasBeenDisposed());

        // Removes this widget's entries from each shared static map. Otherwise those maps would
        // keep a disposed widget and its listeners reachable.
        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove(this);
        }

        if (gProgressListenersMap != null) {
            gProgressListenersMap.remove(this);
        }

        if (gIsWaitingListenersMap != null) {
            gIsWaitingListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public ProgressBarWidget clone ()
    {
        // Copying is delegated to ObjectCloner, typed as the concrete ProgressBarWidget.
        return new ObjectCloner().cloneObject((ProgressBarWidget) this);
    }

    @Override
    public ProgressBarWidgetClass<? extends ProgressBarWidget> getDefinition ()
    {
        return ProgressBarWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public ProgressBarStyle getStyle ()
    {
        assert checkIsObjectManagerThread();
        return mStyle;
    }

    @Override
    public OneToOneRelationship<? extends ProgressBarStyle> getStyleRelationship () {
        assert checkIsObjectManagerThread();
        // Builds a new relationship view on each call rather than caching one.
        return new OneToOneRelationship<ProgressBarStyle>(this, getDefinition().getStyleRelationshipDefinition());
    }

    @Override
    public void setStyle (IProgressBarStyle value)
    {
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(value == null || value instanceof ProgressBarStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((ProgressBarStyle )value);
    }

    protected void doSetStyle (ProgressBarStyle value)
    {
        assert value == null || value instanceof ProgressBarStyle;
        assert checkIsObjectManagerThread();
        // The ownership is read once and used both to attach the new style and to detach the old
        // one.
        final boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // A change means null to non-null, or a non-null old style that is not equal to the new
        // one (including a new null). Setting an equal style, or null over null, fires no hook and
        // no listeners.
        if ((mStyle == null && value != null) || (mStyle != null && !mStyle.equals(value)))
        {
            final ProgressBarStyle _oldValue = mStyle;
            mStyle = value;

            if (value != null && _isStrong)
            {
                // Under strong ownership, the new style is parented here and reported as a
                // descendant before the hook and listeners run.
                value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }

            styleChanged(_oldValue);

            if (gStyleListenersMap != null)
            {
                final ValueChangedEventListenerList<ProgressBarStyle> _listeners = gStyleListenersMap.get(this);

                if (_listeners != null)
                {
                    final OneToOneRelationship<ProgressBarStyle> _relationship = new OneToOneRelationship<ProgressBarStyle>(this, getDefinition().getStyleRelationshipDefinition());

                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Called after mStyle is updated and before style listeners fire.
     */
    protected void styleChanged (ProgressBarStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addStyleListener (EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(!hasBeenDisposed());

        // Created on the first add from any instance; one map serves all progress bars.
        if (gStyleListenersMap == null)
        {
            gStyleListenersMap = new HashMap<ProgressBarWidgetBase, ValueChangedEventListenerList<ProgressBarStyle>>();
        }

        ValueChangedEventListenerList<ProgressBarStyle> _listeners = gStyleListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ProgressBarStyle>();
            gStyleListenersMap.put(this, _listeners);
        }

        // The raw cast bridges listeners typed on the IProgressBarStyle interface and a list typed
        // on ProgressBarStyle.
        _listeners.addListener((EventListener)listener);
    }

    @Override
    public void removeStyleListener (EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Expects a prior add, but when assertions are off a null map is still tolerated by the
        // check below.
        assert DisplayWidgetsModule.check(gStyleListenersMap != null);

        if (gStyleListenersMap != null)
        {
            final ValueChangedEventListenerList<ProgressBarStyle> _listeners = gStyleListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener((EventListener)listener);

                // Removing the last listener drops this widget's entry, so empty lists do not
                // accumulate in the map.
                if (_listeners.getListenerCount() == 0)
                {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public DoubleAttribute getProgressAttribute () {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getProgressAttributeDefinition());
    }

    @Override
    public double getProgress ()
    {
        assert checkIsObjectManagerThread();
        return mProgress;
    }

    @Override
    public void setProgress (double value)
    {
        assert checkIsObjectManagerThread();
        // Clamps into the 0 to 1 range that doSetProgress asserts. For example, 1.5 is stored as 1
        // and -0.2 as 0.
        double _validValue = Math.max(value, 0.);
        _validValue = Math.min(_validValue, 1.);
        doSetProgress(_validValue);
    }

    protected void doSetProgress (double value)
    {
        assert DisplayWidgetsModule.check(value >= 0);
        assert DisplayWidgetsModule.check(value <= 1);
        assert checkIsObjectManagerThread();

        // Uses an exact double comparison, so setting the current value again fires nothing.
        if (value != mProgress)
        {
            final double _oldValue = mProgress;
            mProgress = value;

            progressChanged(_oldValue);

            if (gProgressListenersMap != null)
            {
                final ValueChangedEventListenerList<Double> _listeners = gProgressListenersMap.get(this);

                if (_listeners != null)
                {
                    // The attribute object is built only when this widget has listeners.
                    final DoubleAttribute _attribute = getProgressAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called after mProgress is updated and before progress listeners fire.
     */
    protected void progressChanged (double oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addProgressListener (EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(!hasBeenDisposed());

        if (gProgressListenersMap == null)
        {
            gProgressListenersMap = new HashMap<ProgressBarWidgetBase, ValueChangedEventListenerList<Double>>();
        }

        ValueChangedEventListenerList<Double> _listeners = gProgressListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gProgressListenersMap.put(this, _listeners);
        }

        _listeners.addListener((EventListener)listener);
    }

    @Override
    public void removeProgressListener (EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(gProgressListenersMap != null);

        if (gProgressListenersMap != null)
        {
            final ValueChangedEventListenerList<Double> _listeners = gProgressListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener((EventListener)listener);

                if (_listeners.getListenerCount() == 0)
                {
                    gProgressListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public BoolAttribute getIsWaitingAttribute () {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsWaitingAttributeDefinition());
    }

    @Override
    public boolean isWaiting ()
    {
        assert checkIsObjectManagerThread();
        return mIsWaiting;
    }

    @Override
    public void setIsWaiting (boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsWaiting(value);
    }

    protected void doSetIsWaiting (boolean value)
    {
        assert checkIsObjectManagerThread();

        // Only a real flip of the flag calls the hook and notifies listeners.
        if (value != mIsWaiting)
        {
            final boolean _oldValue = mIsWaiting;
            mIsWaiting = value;

            isWaitingChanged(_oldValue);

            if (gIsWaitingListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsWaitingListenersMap.get(this);

                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getIsWaitingAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called after mIsWaiting is updated and before waiting listeners fire.
     */
    protected void isWaitingChanged (boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsWaitingListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(!hasBeenDisposed());

        if (gIsWaitingListenersMap == null)
        {
            gIsWaitingListenersMap = new HashMap<ProgressBarWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gIsWaitingListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsWaitingListenersMap.put(this, _listeners);
        }

        // The raw cast matches the listener's declared type to the Boolean-typed list.
        _listeners.addListener((EventListener)listener);
    }

    @Override
    public void removeIsWaitingListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(gIsWaitingListenersMap != null);

        if (gIsWaitingListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsWaitingListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener((EventListener)listener);

                if (_listeners.getListenerCount() == 0)
                {
                    // Removing the last listener drops this widget's entry from the shared map.
                    gIsWaitingListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariant () throws InvariantFailedException
    {
        // No checks are added beyond those of Widget.
        super.checkInvariant();
    }

    /**
     * May be null; the getStyle override in ProgressBarWidget supplies a Default style in that
     * case.
     */
    protected ProgressBarStyle mStyle;
    /**
     * Shared by all instances and keyed by widget. It is not locked; the object manager thread
     * assertions are the only guard.
     */
    private static HashMap<ProgressBarWidgetBase, ValueChangedEventListenerList<ProgressBarStyle>> gStyleListenersMap;
    /**
     * Kept between 0 and 1 by setProgress, and read as the filled fraction of the bar's width.
     */
    protected double mProgress = 0.0;
    private static HashMap<ProgressBarWidgetBase, ValueChangedEventListenerList<Double>> gProgressListenersMap;
    /**
     * Switches painting between the progress bar and the waiting stripes.
     */
    protected boolean mIsWaiting = false;
    private static HashMap<ProgressBarWidgetBase, ValueChangedEventListenerList<Boolean>> gIsWaitingListenersMap;
}
