/*
 * Exposes whether two values differ as a read-only boolean, the negation of the equality rule in
 * which two nulls count as equal. mValue caches the last computed result. With at least one
 * listener, each observable source is subscribed, and any source event recomputes the result and
 * fires a value-changed event only when the boolean flips.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.simple.SimpleObjectValue;

public class ValuesAreNotEqualValue<T> extends ValueChangedEventListenerList<Boolean> implements BooleanValue
{
    public ValuesAreNotEqualValue(Value<? extends T> first, Value<? extends T> second)
    {
        mFirst = first;
        mSecond = second;
        updateValue();
    }

    /**
     * Constructs a value which depends on inequality of a value (first) with a fixed object value (second).
     */
    public ValuesAreNotEqualValue(Value<? extends T> first, T second)
    {
        mFirst = first;
        mSecond = new SimpleObjectValue<>(second);
        updateValue();
    }

    @Override
    public boolean isObservable()
    {
        return mFirst.isObservable() || mSecond.isObservable();
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public boolean getBoolValue()
    {
        return getValue();
    }

    @Override
    public Boolean getValue()
    {
        // A fresh result is computed, but the cached mValue is always restored, so only
        // onValueChange and the first-listener refresh move the cache.
        final boolean cachedValue = mValue;
        updateValue();
        final boolean currentValue = mValue;
        mValue = cachedValue;
        return currentValue;
    }

    protected void updateValue()
    {
        final T value1 = mFirst.getValue();
        final T value2 = mSecond.getValue();

        // Examples: null and null give false; "a" and "a" give false; "a" and null, or null and
        // "a", give true.
        if (value1 == null && value2 == null)
        {
            mValue = false;
        } else if (value1 != null && value1.equals(value2))
        {
            mValue = false;
        } else
        {
            mValue = true;
        }
    }

    /**
     * Setting is ignored; the result comes only from the two sources.
     */
    @Override
    public void setBoolValue(boolean value) {}

    @Override
    public void setValue(Boolean value) {}

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener)
    {
        super.addListener(eventListener);

        // The listener is already added, so a count of 1 means it is the first. The cache is
        // refreshed before subscribing so later comparisons start from the current state.
        if (getListenerCount() == 1)
        {
            updateValue();

            if (mFirst.isObservable())
            {
                mFirst.addListener(mListener);
            }

            if (mSecond.isObservable())
            {
                mSecond.addListener(mListener);
            }
        }
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener)
    {
        super.removeListener(eventListener);

        // Unsubscribe from the sources only after the last listener is gone.
        if (!hasListeners())
        {
            if (mFirst.isObservable())
            {
                mFirst.removeListener(mListener);
            }

            if (mSecond.isObservable())
            {
                mSecond.removeListener(mListener);
            }
        }
    }

    private void onValueChange()
    {
        // Compare with the cached result so that a source change which leaves the inequality
        // unchanged fires nothing.
        final boolean oldValue = mValue;

        updateValue();

        if (oldValue != mValue)
        {
            fireValueChanged(this, mValue, oldValue);
        }
    }

    protected final Value<? extends T> mFirst;
    private final Value<? extends T> mSecond;
    private boolean mValue;

    private EventListener<? super ValueChangedEvent<? extends T>> mListener = new EventListener<ValueChangedEvent<? extends T>>()
    {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends T> event)
        {
            onValueChange();
        }
    };
}
