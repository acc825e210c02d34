package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;

/**
 * Simple implementation of a "not value" that just inverts the boolean value of the wrapped other value.
 */
public class BooleanNotValue extends ValueChangedEventListenerList<Boolean> implements BooleanValue
{
    /**
     * Constructor.
     *
     * @param other the value that is to be inverted.
     */
    public BooleanNotValue(Value<Boolean> other)
    {
        mOther = other;
    }

    /**
     * Allow to access the inverted value.
     *
     * @return the wrapped value
     */
    public Value<Boolean> getValueThatIsInverted()
    {
        return mOther;
    }

    @Override
    public Boolean getValue()
    {
        return getBoolValue();
    }

    @Override
    public boolean isSettable()
    {
        return mOther.isSettable();
    }

    /**
     * Sets the wrapped value to the inverted value.
     *
     * @param value the new value
     */
    @Override
    public void setValue(Boolean value)
    {
        setBoolValue(value);
    }

    @Override
    public boolean isObservable()
    {
        return mOther.isObservable();
    }

    @Override
    public boolean getBoolValue()
    {
        return !mOther.getValue();
    }

    @Override
    public void setBoolValue(boolean value)
    {
        mOther.setValue(!value);
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        super.addListener(listener);
        // Subscribes to the wrapped value only when the first listener arrives.
        if (getListenerCount() == 1)
            mOther.addListener(mListener);
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        super.removeListener(listener);

        // Stops observing the wrapped value once the last listener is gone.
        if (!hasListeners())
            mOther.removeListener(mListener);
    }

    private final ValueChangedListener<Boolean> mListener = new ValueChangedListener<Boolean>()
    {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends Boolean> event)
        {
            // For a boolean, a change always flips the value, so the old inverted value is simply
            // the negation of the new one.
            final boolean newValue = !event.getNewValue();
            // The argument order is source, new value, old value.
            fireValueChanged(BooleanNotValue.this, newValue, !newValue);
        }
    };

    private final Value<Boolean> mOther;
}
