/*
 * Holds the numeric value of an LED widget and notifies listeners when it changes. setValue passes
 * the number unchanged to doSetValue, which stores it only when it differs, runs the valueChanged
 * hook and then fires the listeners registered for this widget. Listener lists sit in one static
 * map keyed by widget, filled by addValueListener and emptied by removeValueListener and dispose.
 * The hook is empty here, and ValueLedWidget overrides it to repaint.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.display.iface.IValueLedWidgetBase;

import java.util.HashMap;

/**
  * A variant of the *{@link LedWidget}* class that shows values via brightness.
  * @hidden
  */
public abstract class ValueLedWidgetBase extends LedWidget implements IValueLedWidgetBase
{
    /**
     * Constructor.
     * @nodoc
     */
    protected ValueLedWidgetBase()
    {
    }

    protected final void initValueLedWidgetProperties()
    {
    }

    public void dispose()
    {
        assert DisplayWidgetsModule.check(!hasBeenDisposed());
        // Dropping this widget's entry keeps the static map from holding on to a disposed widget
        // and its listeners.
        if (gValueListenersMap != null) gValueListenersMap.remove(this);
        super.dispose();
    }

    /**
      * @nodoc
      */
    @Override
    public ValueLedWidget clone()
    {
        return new ObjectCloner().cloneObject((ValueLedWidget)this);
    }

    /**
      * @nodoc
      */
    @Override
    public ValueLedWidgetClass<? extends ValueLedWidget> getDefinition()
    {
        return ValueLedWidgetClass.CLASS_DEFINITION;
    }

    /**
      * @nodoc
      */
    @Override
    public DoubleAttribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        // A fresh DoubleAttribute wrapping this widget and the value definition is built on each
        // call.
        return new DoubleAttribute(
            this,
            getDefinition().getValueAttributeDefinition()
        );
    }

    /**
     * Starts at 0 and no range is enforced here, though ValueLedWidget clamps it to 0..1 when
     * computing brightness.
     */
    protected double mValue = 0;

    @Override
    public double getValue()
    {
        assert checkIsObjectManagerThread();
        return mValue;
    }

    /**
      * @nodoc
      */
    @Override
    public void setValue(double value)
    {
        assert checkIsObjectManagerThread();
        // The value is passed through unchanged; no clamping or rounding happens on the way in.
        double _validValue = value;
        doSetValue(_validValue);
    }

    /**
      * @nodoc
      */
    protected void doSetValue(double value)
    {
        assert checkIsObjectManagerThread();
        // Compared with !=, so setting the same number again fires nothing, 0.0 and -0.0 count as
        // equal, and NaN always counts as a change, since NaN != NaN.
        if (value != mValue)
        {
            double _oldValue = mValue;
            mValue = value;
            // The hook runs before the listeners, with mValue already set to the new value.
            valueChanged(_oldValue);
            if (gValueListenersMap != null)
            {
                ValueChangedEventListenerList<Double> _listeners = gValueListenersMap.get(this);
                if (_listeners != null)
                {
                    DoubleAttribute _attribute = getValueAttribute();
                    // The doubles are boxed to Double for the event, which carries the attribute,
                    // the new value and the old value.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void valueChanged(double oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    private static HashMap<ValueLedWidgetBase, ValueChangedEventListenerList<Double>> gValueListenersMap;

    /**
      * @nodoc
      */
    @Override
    public void addValueListener(EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(!hasBeenDisposed());
        if (gValueListenersMap == null)
        {
            // Created lazily on the first value listener of any such widget, and never set back to
            // null.
            gValueListenersMap = new HashMap();
        }
        ValueChangedEventListenerList<Double> _listeners = gValueListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Double>();
            gValueListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener)listener);
    }

    /**
      * @nodoc
      */
    @Override
    public void removeValueListener(EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(gValueListenersMap != null);
        if (gValueListenersMap != null)
        {
            ValueChangedEventListenerList<Double> _listeners = gValueListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener)listener);
                if (_listeners.getListenerCount() == 0)
                {
                    // With the emptied list gone, doSetValue finds no entry and skips building an
                    // attribute for this widget.
                    gValueListenersMap.remove(this);
                }
            }
        }
    }

    /**
      * @nodoc
      */
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }

}
