/*
 * Turns a numeric Value into a read-only string through the subclass's calculateValue, with the
 * same lifecycle as AdaptedStringValue. getValue formats the source's current number on every
 * call. The first addListener subscribes to the source through onStartListening and the matching
 * last removeListener unsubscribes through onStopListening. Each source event runs
 * invalidateValue, which reformats the number and fires a change event.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.BaseValueModelsProject;

public abstract class ValueToStringValue<T extends Number> extends ValueChangedEventListenerList<String>
    implements StringValue
{
    public ValueToStringValue(final Value<T> source)
    {
        mSource = source;
    }

    @Override
    public String getValue()
    {
        return calculateValue(mSource.getValue());
    }

    protected abstract String calculateValue(final T value);

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public void setValue(final String v)
    {
        assert BaseValueModelsProject.claes(false);
    }

    @Override
    public boolean isObservable()
    {
        return true;
    }

    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        super.addListener(listener);
        if (mListenerCount == 0)
            onStartListening();
        mListenerCount++;
    }

    protected void onStartListening()
    {
        if (mSource.isObservable())
            mSource.addListener(mSourceListener);
    }

    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        // The count drops before the superclass removal, so onStopListening runs while the last
        // listener is still registered.
        mListenerCount--;
        if (mListenerCount == 0)
            onStopListening();
        super.removeListener(listener);
    }

    protected void onStopListening()
    {
        if (mSource.isObservable())
            mSource.removeListener(mSourceListener);
    }

    private final ValueChangedListener<T> mSourceListener = event -> invalidateValue();

    protected void invalidateValue()
    {
        final String newValue = calculateValue(mSource.getValue());
        // mResult is null until the first source event, so that event reports null as the old
        // value; events fire even when the formatted text is equal.
        fireValueChanged(this, newValue, mResult);
        mResult = newValue;
    }

    private Value<T> mSource;
    private String mResult;
    /**
     * Counts addListener calls rather than distinct listeners; each add needs exactly one remove
     * for the source subscription to end.
     */
    private int mListenerCount;
}
