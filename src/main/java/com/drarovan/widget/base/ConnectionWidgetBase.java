/*
 * Holds the four coordinates of a connection line as observable double attributes. Each coordinate
 * follows the same path. The public setter hands the value to its doSet method, which ignores an
 * unchanged value and otherwise stores it, calls an overridable change hook and notifies any
 * listeners registered for this widget. Listener lists live in static maps, one per coordinate and
 * keyed by widget instance. A map is created on first registration, pruned when a widget's list
 * empties, and cleared of a widget when that widget is disposed. Accessors assert that they run on
 * the object-manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IConnectionWidgetBase;

import java.util.HashMap;

/**
 * Draws the connection line for insert an item into a container. 
 */
public abstract class ConnectionWidgetBase extends Widget implements IConnectionWidgetBase
{
    protected ConnectionWidgetBase()
    {
    }

    /**
     * Empty: the coordinate fields already start at 0 from their initializers. ConnectionWidget
     * calls this after initWidget.
     */
    protected final void initConnectionWidgetProperties()
    {
    }

    @Override
    public void dispose()
    {
        // Disposing an already disposed widget violates this precondition.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Entries are removed from each map because the maps are static and would otherwise keep
        // this widget and its listeners reachable after disposal. The null checks cover maps that
        // were never created because no listener was added.
        if(gStartXListenersMap != null)
        {
            gStartXListenersMap.remove(this);
        }
        if(gStartYListenersMap != null)
        {
            gStartYListenersMap.remove(this);
        }
        if(gEndXListenersMap != null)
        {
            gEndXListenersMap.remove(this);
        }
        if(gEndYListenersMap != null)
        {
            gEndYListenersMap.remove(this);
        }
        // Listener cleanup runs before the inherited dispose.
        super.dispose();
    }

    @Override
    public ConnectionWidget clone()
    {
        // The cast requires the runtime object to be a ConnectionWidget; any other subclass throws
        // ClassCastException here.
        return new ObjectCloner().cloneObject((ConnectionWidget)this);
    }

    @Override
    public ConnectionWidgetClass<? extends ConnectionWidget> getDefinition()
    {
        // Every instance shares this one static definition, whose attribute definitions the
        // get...Attribute methods wrap.
        return ConnectionWidgetClass.CLASS_DEFINITION;
    }

    // -----------------------------------------------------------------------
    // Attribute startX
    // -----------------------------------------------------------------------

    @Override
    public DoubleAttribute getStartXAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new wrapper is made on every call, so two calls return different objects for the same
        // attribute.
        return new DoubleAttribute(this, getDefinition().getStartXAttributeDefinition());
    }

    @Override
    public double getStartX()
    {
        assert checkIsObjectManagerThread();
        return mStartX;
    }

    @Override
    public void setStartX(final double value)
    {
        assert checkIsObjectManagerThread();
        // No validation happens here: any double, including NaN or an infinity, reaches
        // doSetStartX unchanged.
        final double _validValue = value;
        doSetStartX(_validValue);
    }

    protected void doSetStartX(final double value)
    {
        assert checkIsObjectManagerThread();
        // Exact double comparison. Setting the current value does nothing, and since 0.0 == -0.0
        // is true, setting -0.0 over 0 is ignored. NaN never compares equal, so storing NaN again
        // still counts as a change each time.
        if(value != mStartX)
        {
            final double _oldValue = mStartX;
            // The field is updated before the hook and listeners run, so both read the new value
            // through getStartX while receiving the old value as an argument.
            mStartX = value;
            startXChanged(_oldValue);
            // While the map is null, no startX listener has ever been added on any widget, so
            // nothing is fired.
            if(gStartXListenersMap != null)
            {
                final ValueChangedEventListenerList<Double> _listeners = gStartXListenersMap.get(this);
                if(_listeners != null)
                {
                    // The attribute wrapper is built only when this widget has listeners.
                    final DoubleAttribute _attribute = getStartXAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs after the store and before listeners are notified.
     */
    protected void startXChanged(final double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Shared by all instances, with each widget's listeners under its own key. Null until the
     * first addStartXListener call.
     */
    private static HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> > gStartXListenersMap = null;

    @Override
    public void addStartXListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Since dispose has already cleared this widget's entries, a list added afterwards would
        // not be cleared by it.
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if(gStartXListenersMap == null)
        {
            gStartXListenersMap = new HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> >();
        }
        ValueChangedEventListenerList<Double> _listeners = gStartXListenersMap.get(this);
        // One list per widget is created on demand.
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gStartXListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeStartXListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert checkIsObjectManagerThread();
        // Removing when no startX listener was ever added trips this assertion when assertions are
        // on; without them, the null check below makes the call a no-op.
        assert BaseWidgetsModule.check(gStartXListenersMap != null);
        if(gStartXListenersMap != null)
        {
            final ValueChangedEventListenerList<Double> _listeners = gStartXListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                // The empty list is dropped so the static map no longer references this widget.
                if(_listeners.getListenerCount() == 0)
                {
                    gStartXListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Backing value, read directly by ConnectionWidget for painting and for repaint bounds.
     */
    protected double mStartX = 0;

    // -----------------------------------------------------------------------
    // Attribute startY
    // -----------------------------------------------------------------------

    @Override
    public DoubleAttribute getStartYAttribute()
    {
        assert checkIsObjectManagerThread();
        // Same pattern as startX, using the startY definition and map.
        return new DoubleAttribute(this, getDefinition().getStartYAttributeDefinition());
    }

    @Override
    public double getStartY()
    {
        assert checkIsObjectManagerThread();
        return mStartY;
    }

    @Override
    public void setStartY(final double value)
    {
        assert checkIsObjectManagerThread();
        final double _validValue = value;
        doSetStartY(_validValue);
    }

    protected void doSetStartY(final double value)
    {
        assert checkIsObjectManagerThread();
        // As with startX, only a real change runs the hook and notifies listeners. Moving from 0
        // to 12.5 fires one event with new value 12.5 and old value 0; setting 12.5 again fires
        // none.
        if(value != mStartY)
        {
            final double _oldValue = mStartY;
            mStartY = value;
            startYChanged(_oldValue);
            if(gStartYListenersMap != null)
            {
                final ValueChangedEventListenerList<Double> _listeners = gStartYListenersMap.get(this);
                if(_listeners != null)
                {
                    final DoubleAttribute _attribute = getStartYAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void startYChanged(final double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Separate from the startX map, so a listener registered for one coordinate hears nothing from
     * the others.
     */
    private static HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> > gStartYListenersMap = null;

    @Override
    public void addStartYListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if(gStartYListenersMap == null)
        {
            gStartYListenersMap = new HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> >();
        }
        ValueChangedEventListenerList<Double> _listeners = gStartYListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gStartYListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeStartYListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gStartYListenersMap != null);
        if(gStartYListenersMap != null)
        {
            final ValueChangedEventListenerList<Double> _listeners = gStartYListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gStartYListenersMap.remove(this);
                }
            }
        }
    }

    protected double mStartY = 0;

    // -----------------------------------------------------------------------
    // Attribute endX
    // -----------------------------------------------------------------------

    @Override
    public DoubleAttribute getEndXAttribute()
    {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getEndXAttributeDefinition());
    }

    @Override
    public double getEndX()
    {
        assert checkIsObjectManagerThread();
        return mEndX;
    }

    @Override
    public void setEndX(final double value)
    {
        assert checkIsObjectManagerThread();
        final double _validValue = value;
        doSetEndX(_validValue);
    }

    protected void doSetEndX(final double value)
    {
        assert checkIsObjectManagerThread();
        if(value != mEndX)
        {
            final double _oldValue = mEndX;
            mEndX = value;
            // The hook runs even when no listeners exist, so a subclass can react by overriding it
            // without registering.
            endXChanged(_oldValue);
            if(gEndXListenersMap != null)
            {
                final ValueChangedEventListenerList<Double> _listeners = gEndXListenersMap.get(this);
                if(_listeners != null)
                {
                    final DoubleAttribute _attribute = getEndXAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void endXChanged(final double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Keys are widget instances, so an entry lasts until its list empties or the widget is
     * disposed.
     */
    private static HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> > gEndXListenersMap = null;

    @Override
    public void addEndXListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if(gEndXListenersMap == null)
        {
            gEndXListenersMap = new HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> >();
        }
        ValueChangedEventListenerList<Double> _listeners = gEndXListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gEndXListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeEndXListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gEndXListenersMap != null);
        if(gEndXListenersMap != null)
        {
            final ValueChangedEventListenerList<Double> _listeners = gEndXListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gEndXListenersMap.remove(this);
                }
            }
        }
    }

    protected double mEndX = 0;

    // -----------------------------------------------------------------------
    // Attribute endY
    // -----------------------------------------------------------------------

    @Override
    public DoubleAttribute getEndYAttribute()
    {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getEndYAttributeDefinition());
    }

    @Override
    public double getEndY()
    {
        assert checkIsObjectManagerThread();
        return mEndY;
    }

    @Override
    public void setEndY(final double value)
    {
        assert checkIsObjectManagerThread();
        final double _validValue = value;
        doSetEndY(_validValue);
    }

    protected void doSetEndY(final double value)
    {
        assert checkIsObjectManagerThread();
        if(value != mEndY)
        {
            final double _oldValue = mEndY;
            mEndY = value;
            endYChanged(_oldValue);
            // Same guard: the map stays null until the first addEndYListener call.
            if(gEndYListenersMap != null)
            {
                final ValueChangedEventListenerList<Double> _listeners = gEndYListenersMap.get(this);
                if(_listeners != null)
                {
                    final DoubleAttribute _attribute = getEndYAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void endYChanged(final double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    private static HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> > gEndYListenersMap = null;

    @Override
    public void addEndYListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if(gEndYListenersMap == null)
        {
            gEndYListenersMap = new HashMap<ConnectionWidgetBase, ValueChangedEventListenerList<Double> >();
        }
        ValueChangedEventListenerList<Double> _listeners = gEndYListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gEndYListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeEndYListener(final EventListener<? super ValueChangedEvent<Double> > listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gEndYListenersMap != null);
        if(gEndYListenersMap != null)
        {
            final ValueChangedEventListenerList<Double> _listeners = gEndYListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    // Removing the last endY listener for a widget deletes its entry, and a later
                    // add creates a fresh list.
                    gEndYListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 0, so a fresh widget's line runs from (0, 0) to (0, 0) until points are set.
     */
    protected double mEndY = 0;

    // -----------------------------------------------------------------------
    // Invariant
    // -----------------------------------------------------------------------

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Adds no checks of its own; the widget's invariant is the inherited one.
        super.checkInvariant();
    }
}
