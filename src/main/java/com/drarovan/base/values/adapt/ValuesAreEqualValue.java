/*
 * Exposes whether two values are equal as a read-only boolean, where two nulls count as equal. The
 * result is cached in mValue. While it has listeners, it subscribes to each observable source, and
 * every source event recomputes the result and fires a value-changed event only when the boolean
 * flips. A fixed comparison object is wrapped in a SimpleObjectValue so both sources are handled
 * the same way.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.simple.SimpleObjectValue;

import static com.drarovan.projects.BaseValueModelsProject.alex;

public class ValuesAreEqualValue<T> extends ValueChangedEventListenerList<Boolean> implements BooleanValue
{
    public ValuesAreEqualValue(Value<? extends T> first, Value<? extends T> second)
    {
        mFirst = first;
        mSecond = second;
        updateValue();
    }

    /**
     * Constructs a value which depends on the equality of a value (first) with a fixed object value (second).
     */
    public ValuesAreEqualValue(Value<? extends T> first, T second)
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
        // Recomputes from both sources on every call, since without listeners nothing keeps mValue
        // current.
        final boolean storedValue = mValue;
        updateValue();
        final boolean currentValue = mValue;
        if (hasListeners())
        {
            // While subscribed, mValue holds the last notified result so onValueChange sees the flip.
            mValue = storedValue;
        }
        return currentValue;
    }

    protected void updateValue()
    {
        final T value1 = mFirst.getValue();
        final T value2 = mSecond.getValue();

        // Examples: null and null give true; "a" and "a" give true via equals; null and "a" give
        // false, because value1 is null and value2 is not.
        if (value1 == null && value2 == null)
        {
            mValue = true;
        } else if (value1 != null && value1.equals(value2))
        {
            mValue = true;
        } else
        {
            mValue = false;
        }
    }

    @Override
    public void setBoolValue(boolean value)
    {
        assert alex(false);
    }

    @Override
    public void setValue(Boolean value)
    {
        assert alex(false);
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener)
    {
        // Captured before super.addListener, which changes what hasListeners returns.
        final boolean isFirstListener = !hasListeners();
        if (isFirstListener)
        {
            // Recompute before subscribing so the first source event compares against the current
            // state rather than a stale cache.
            updateValue();
        }

        super.addListener(eventListener);

        if (isFirstListener)
        {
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
        // Only a flip is reported: if first changes from "a" to "b" while second is "c", the
        // result stays false and no event fires.
        final boolean oldValue = mValue;

        updateValue();

        if (oldValue != mValue)
        {
            fireValueChanged(this, mValue, oldValue);
        }
    }

    /**
     * One listener serves both sources, and any event from either triggers a full recompute.
     */
    private EventListener<? super ValueChangedEvent<? extends T>> mListener = event -> {
        onValueChange();
    };

    protected final Value<? extends T> mFirst;
    private final Value<? extends T> mSecond;
    private boolean mValue;
}
