package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for evaluating N boolean input values. The inheriting class must only implement a single method
 * that returns the result of the boolean operation that is to be evaluated. All listener operations are implemented
 * in a way to optimise the code for performance. All source values are only listened to when the resulting values is
 * observed. For not observed source, the value is only evaluated when needed.
 */
public abstract class BooleanOperationValue<T> extends ValueChangedEventListenerList<Boolean> implements BooleanValue
{
    /**
     * Constructor.
     *
     * @param values the list of boolean source values
     */
    public BooleanOperationValue(Value<T>... values)
    {
        mChildValues = new ArrayList<>(values.length);

        // Observable sources are counted only to size the list of observed sources.
        int observableValueCount = 0;
        for (Value<T> value : values)
        {
            if (value.isObservable())
                ++observableValueCount;
        }

        mObservedChildValues = new ArrayList<>(observableValueCount);

        // No listeners exist yet, so this only computes the starting value.
        for (int i = 0; i < values.length; ++i)
            addSource(values[i]);
    }

    /**
     * Adds a new boolean source that is to be evaluated.
     *
     * @param value the source value to be added
     */
    public void addSource(Value<T> value)
    {
        mChildValues.add(value);
        // Only subscribes to a new source while this value itself is observed.
        if (hasListeners())
            addChildValueListener(value);
        // Fires a change event if adding the source changes the result.
        updateValue();
    }

    /**
     * Removes a previously added boolean source.
     *
     * @param value the source value to be removed
     */
    public void removeSource(Value<T> value)
    {
        // Unsubscribes before dropping the source from the list.
        if (hasListeners())
            removeChildValueListener(value);
        mChildValues.remove(value);
        updateValue();
    }

    private void addChildValueListener(Value<T> childValue)
    {
        // The contains check keeps a source that was added twice from being subscribed twice.
        // Sources that cannot be observed are skipped.
        if (mObservedChildValues.contains(childValue) || !childValue.isObservable())
            return;

        mObservedChildValues.add(childValue);
        childValue.addListener(mChildValueListener);
    }

    private void removeChildValueListener(Value<T> childValue)
    {
        if (!mObservedChildValues.contains(childValue) || !childValue.isObservable())
            return;

        childValue.removeListener(mChildValueListener);
        mObservedChildValues.remove(childValue);
    }

    @Override
    public Boolean getValue()
    {
        return getBoolValue();
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public void setValue(Boolean value)
    {
        assert BaseValueModelsProject.nick(false);
    }

    @Override
    public boolean isObservable()
    {
        return true;
    }

    @Override
    public boolean getBoolValue()
    {
        // While unobserved, the result is computed on every read. While observed, it is served
        // from mValue, which source changes keep current; it is refreshed first when a source
        // cannot be observed.
        if (!hasListeners())
            return calculateCombinedValue(mChildValues);
        if (hasUnobservableSource())
            updateValue();

        // The assert re-evaluates every source, so reads cost more when assertions are enabled.
        assert BaseValueModelsProject.nick(mValue == calculateCombinedValue(mChildValues));
        return mValue;
    }

    @Override
    public void setBoolValue(boolean value)
    {
        assert BaseValueModelsProject.nick(false);
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        super.addListener(listener);
        // Always true after the add. The cached value may be stale from an earlier unobserved
        // period, so it is refreshed first; if it changed, the listeners, including the new one,
        // get an event.
        if (hasListeners())
        {
            updateValue();
            // Runs for every added listener; the duplicate check in addChildValueListener keeps
            // each source subscribed once.
            for (Value<T> childValue : mChildValues)
                addChildValueListener(childValue);
        }
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        super.removeListener(listener);

        if (!hasListeners())
        {
            // After this, mValue is no longer updated until a listener is added again.
            for (Value<T> childValue : mChildValues)
                removeChildValueListener(childValue);
        }
    }

    /**
     * Method that is implemented by the derived values class. It operates on the list of input values and
     * calculates a boolean result from it. It is called either when getValue() is called or when the value changes.
     *
     * @param values the list of source values to calculate the combined value from
     * @return the combined value
     */
    protected abstract boolean calculateCombinedValue(List<Value<T>> values);

    private void updateValue()
    {
        boolean newValue = calculateCombinedValue(mChildValues);
        // mValue starts as false, and events are fired only on a real change.
        if (newValue != mValue)
        {
            boolean oldValue = mValue;
            mValue = newValue;
            fireValueChanged(this, newValue, oldValue);
        }
    }

    private boolean hasUnobservableSource()
    {
        for (Value<T> childValue : mChildValues)
        {
            if (!childValue.isObservable())
                return true;
        }
        return false;
    }

    private final ValueChangedListener<T> mChildValueListener = event -> updateValue();

    private final List<Value<T>> mChildValues;
    private boolean mValue;
    private final List<Value<T>> mObservedChildValues;
}
