/*
 * Picks one of two values according to a boolean choice and reports changes of the result to
 * listeners. The constructors wrap plain objects in constant values and fill the cached result at
 * once, while getValue recomputes from the three sources on every read. The first added listener
 * refreshes the cache and subscribes to each observable source, and removing the last one
 * unsubscribes them. After that, any source change recomputes the cache and fires an event when
 * the new result is not the same reference as the old one.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.constant.ConstantObjectValue;

public class ChoiceValue<T> extends ValueChangedEventListenerList<T> implements Value<T>
{
    /**
     * The cache is filled here so that the first change event has an old value to report.
     */
    public ChoiceValue(BooleanValue choice, Value<? extends T> falseValue, Value<? extends T> trueValue)
    {
        mChoice = choice;
        mFalseValue = falseValue;
        mTrueValue = trueValue;
        updateValue();
    }

    public ChoiceValue(BooleanValue choice, Value<? extends T> falseValue, T trueValue)
    {
        mChoice = choice;
        mFalseValue = falseValue;
        mTrueValue = new ConstantObjectValue<>(trueValue);
        updateValue();
    }

    public ChoiceValue(BooleanValue choice, T falseValue, Value<? extends T> trueValue)
    {
        mChoice = choice;
        mFalseValue = new ConstantObjectValue<>(falseValue);
        mTrueValue = trueValue;
        updateValue();
    }

    public ChoiceValue(BooleanValue choice, T falseValue, T trueValue)
    {
        mChoice = choice;
        mFalseValue = new ConstantObjectValue<>(falseValue);
        mTrueValue = new ConstantObjectValue<>(trueValue);
        updateValue();
    }

    @Override
    public boolean isObservable()
    {
        // A change to the choice or to either branch can change the result, so one observable part
        // is enough.
        return mChoice.isObservable() || mFalseValue.isObservable() || mTrueValue.isObservable();
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public T getValue()
    {
        // Recomputed on every read, so the result is current even with no listeners. The cached
        // value is only refreshed here while unobserved, since change handling compares against it.
        final T value = computeValue();
        if (!hasListeners())
            mValue = value;
        return value;
    }

    protected void updateValue()
    {
        mValue = computeValue();
    }

    private T computeValue()
    {
        // For example, with the choice false, the false value "a" and the true value "b", the
        // result is "a".
        final boolean choice = mChoice.getValue();
        final T falseValue = mFalseValue.getValue();
        final T trueValue = mTrueValue.getValue();
        return choice ? trueValue : falseValue;
    }

    @Override
    public void setValue(T value)
    {
        // Ignored, the value is not settable.
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<T>> listener)
    {
        super.addListener(listener);
        // Subscribes to the observable parts only when the first listener arrives. The cached
        // value may be stale from the unobserved period, so it is refreshed first.
        if (getListenerCount() == 1)
        {
            updateValue();
            if (mChoice.isObservable())
                mChoice.addListener(mListener);
            if (mFalseValue.isObservable())
                mFalseValue.addListener(mListener);
            if (mTrueValue.isObservable())
                mTrueValue.addListener(mListener);
        }
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<T>> listener)
    {
        super.removeListener(listener);

        // This undoes the subscription made in addListener when the first listener arrived.
        if (!hasListeners())
        {
            if (mChoice.isObservable())
                mChoice.removeListener(mListener);
            if (mFalseValue.isObservable())
                mFalseValue.removeListener(mListener);
            if (mTrueValue.isObservable())
                mTrueValue.removeListener(mListener);
        }
    }

    /**
     * The old result must be taken before updateValue overwrites the cache; otherwise no change
     * could be detected.
     */
    private void onValueChange()
    {
        final T oldValue = mValue;
        updateValue();
        if (oldValue != mValue)
            fireValueChanged(this, mValue, oldValue);
    }

    protected final BooleanValue mChoice;
    protected final Value<? extends T> mFalseValue;
    protected final Value<? extends T> mTrueValue;

    /**
     * One listener serves all three sources, because onValueChange recomputes the whole result
     * whichever source changed.
     */
    private EventListener<? super ValueChangedEvent<?>> mListener = event -> {
        onValueChange();
    };

    /**
     * The cached result is kept current by onValueChange while observed and by getValue while
     * unobserved, and it is the old value reported in change events.
     */
    private T mValue;
}
