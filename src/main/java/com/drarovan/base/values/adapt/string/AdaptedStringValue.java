/*
 * Derives a read-only string from another StringValue by passing the source's current value
 * through the subclass's calculateValue. getValue recomputes on every call, so it is never stale.
 * The first addListener subscribes to the source through onStartListening and the matching last
 * removeListener unsubscribes through onStopListening; subclasses override these hooks to watch
 * extra sources. Each source event runs invalidateValue, which recomputes the string and fires a
 * change event to this value's listeners.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.BaseValueModelsProject;

public abstract class AdaptedStringValue extends ValueChangedEventListenerList<String> implements StringValue
{
    public AdaptedStringValue(final StringValue source)
    {
        mSource = source;
    }

    @Override
    public String getValue()
    {
        return calculateValue(mSource.getValue());
    }

    protected abstract String calculateValue(final String value);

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
        // The source is only observed while this value has listeners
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

    private final ValueChangedListener<String> mSourceListener = new ValueChangedListener<String>()
    {
        @Override
        public void eventOccurred(final ValueChangedEvent<? extends String> event)
        {
            invalidateValue();
        }
    };

    protected void invalidateValue()
    {
        final String newValue = calculateValue(mSource.getValue());
        // mResult is null until the first source event, so that first event reports null as the
        // old value; an event fires on every source event, even when the recomputed string is
        // equal.
        fireValueChanged(this, newValue, mResult);
        mResult = newValue;
    }

    private StringValue mSource;
    private String mResult;
    /**
     * Counts addListener calls rather than distinct listeners, so each add must be matched by
     * exactly one remove for the source subscription to end.
     */
    private int mListenerCount;
}
