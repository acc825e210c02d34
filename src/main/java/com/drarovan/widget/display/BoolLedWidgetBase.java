package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.display.iface.IBoolLedWidgetBase;

import java.util.HashMap;

/**
* bool_led_widget
*/
public abstract class BoolLedWidgetBase extends LedWidget
implements IBoolLedWidgetBase
{
    // Members

    /**
    * Is the LED on
    */
    protected boolean mIsOn = false;

    // Constructor

    protected BoolLedWidgetBase()
    {
        // Empty.
    }

    protected final void initBoolLedWidgetProperties()
    {

    }

    // Methods

    @Override
    public void dispose()
    {
        assert DisplayWidgetsModule.check(! hasBeenDisposed());

        // The map is created lazily and may still be null. Dropping this widget's entry releases
        // its key before the base teardown runs.
        if (gIsOnListenersMap != null)
        {
            gIsOnListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public BoolLedWidget clone()
    {
        // Only valid when this is a BoolLedWidget; the cast fails for any other subclass.
        return new ObjectCloner().<BoolLedWidget> cloneObject((BoolLedWidget) this);
    }

    @Override
    public BoolLedWidgetClass< ? extends BoolLedWidget> getDefinition()
    {
        return BoolLedWidgetClass.CLASS_DEFINITION;
    }

    /**
    * Getter for "Is On" attribute.
    * @return the "Is On" attribute.
    */
    @Override
    public BoolAttribute getIsOnAttribute()
    {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getIsOnAttributeDefinition());
    }

    /**
    * Getter for "Is On" of bool_led_widget.
    * The member "Is On" has an initial value.
    * @return the "Is On" of bool_led_widget.
    */
    @Override
    public boolean isOn()
    {
        assert checkIsObjectManagerThread();

        return mIsOn;
    }

    /**
    * Setter for "Is On" of bool_led_widget.
    * The member "Is On" has an initial value.
    * @param value - the "Is On"
    */
    @Override
    public void setIsOn(final boolean value)
    {
        assert checkIsObjectManagerThread();

        doSetIsOn(value);
    }

    /**
    * Sets the value of the "Is On" of bool_led_widget.
    * The member "Is On" has an initial value.
    * @param value - the new "Is On"
    */
    protected void doSetIsOn(final boolean value)
    {
        assert checkIsObjectManagerThread();

        // Setting the current value again does nothing: no hook runs and no event fires.
        if (value != mIsOn)
        {
            final boolean _oldValue = mIsOn;
            // The field is updated before the hook and the listeners run, so both already see the
            // new value through isOn().
            mIsOn = value;

            isOnChanged(_oldValue);

            // Fire event.
            if (gIsOnListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners =
                    gIsOnListenersMap.get(this);

                if (_listeners != null)
                {
                    // A fresh attribute is built for each event, and only when this widget has
                    // listeners.
                    final BoolAttribute _attribute = getIsOnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
    * Notify that the value of attribute "Is On" changed.
    * @param oldValue - the old value of the member "Is On".
    */
    protected void isOnChanged(final boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
    * Adds the specified "Is On" listener to receive "Is On changed" events
    * from this "bool_led_widget".
    * @param listener - the "Is On" listener
    */
    @Override
    public void addIsOnListener(EventListener< ? super ValueChangedEvent<Boolean>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(! hasBeenDisposed());

        // One static map serves every widget. It is created on first use and keyed by the widget
        // itself.
        if (gIsOnListenersMap == null)
        {
            gIsOnListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gIsOnListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIsOnListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
    * Removes the specified "Is On" listener so that it no longer receives
    * "Is On changed" events from this "bool_led_widget".
    * @param listener - the "Is On" listener
    */
    @Override
    public void removeIsOnListener(EventListener< ? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(gIsOnListenersMap != null);

        // With assertions off, a call made before any listener was ever added is ignored.
        if (gIsOnListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsOnListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                // Empty lists are dropped, so the map holds no entry for a widget without
                // listeners.
                if (_listeners.getListenerCount() == 0)
                {
                    gIsOnListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by all instances. A widget stays referenced here until its last listener is removed
     * or it is disposed.
     */
    private static HashMap<BoolLedWidgetBase, ValueChangedEventListenerList<Boolean>>
        gIsOnListenersMap;

    // Invariant

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Check base classes

        super.checkInvariant();
    }
}
