/*
 * Concatenates the current values of an ordered, mutable list of sources. Without listeners
 * getValue recomputes the concatenation on each call; once the first listener arrives the result
 * is cached in mCachedValue and one shared listener is attached to every observable source, so any
 * source change or source-list edit reruns updateValue. updateValue fires a change event only when
 * the concatenation differs from the cached string. The last listener's removal detaches the
 * source listeners again.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.List;

public class ConcatenatedStringValue extends ValueChangedEventListenerList<String> implements StringValue
{
    @SuppressWarnings("deprecation")
    public ConcatenatedStringValue(final Object ... sources)
    {
        // Value arguments stay live; any other object is frozen to its toString at construction,
        // so a null argument throws NullPointerException.
        for (final Object source : sources)
        {
            if (source instanceof Value<?>)
                addSource((Value<?>)source);
            else
                addSource(new ConstantStringValue(source.toString()));
        }
    }

    public ConcatenatedStringValue()
    {
    }

    public void addSource(final Value<?> source, final int index)
    {
        // index must lie in 0..size or ArrayList throws IndexOutOfBoundsException; the source is
        // only subscribed while this value is itself being listened to, matching addListener.
        mSources.add(index, source);
        if (hasListeners())
            addSourceListener(source);
        updateValue();
    }

    public void addSource(final Value<?> source)
    {
        addSource(source, mSources.size());
    }

    public void addSource(final String value)
    {
        addSource(new ConstantStringValue(value));
    }

    public int getSourceCount()
    {
        return mSources.size();
    }

    public void clearSources()
    {
        // Source listeners are detached before the list is cleared, since afterwards the sources
        // can no longer be reached.
        for (final Value<?> source : mSources)
        {
            if (hasListeners())
                removeSourceListener(source);
        }
        mSources.clear();
        updateValue();
    }

    @Override
    public String getValue()
    {
        // The cached value is only kept up to date while there are listeners
        if (!hasListeners())
            return calculateValue(mSources);
        assert BaseValueModelsProject.nick(mCachedValue.equals(calculateValue(mSources)));
        // While listening, every source event and list edit has already run updateValue, so the
        // cache matches the sources.
        return mCachedValue;
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public void setValue(final String v)
    {
        assert BaseValueModelsProject.nick(false);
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
        // Sources were unwatched before this first listener, so the cache is refreshed before
        // subscribing to them.
        if (getListenerCount() == 1)
        {
            updateValue();
            for (final Value<?> source : mSources)
                addSourceListener(source);
        }
    }

    private void addSourceListener(final Value<?> source)
    {
        if (source.isObservable())
            source.addListener(mSourceListener);
    }

    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        super.removeListener(listener);
        if (!hasListeners())
        {
            for (final Value<?> source : mSources)
                removeSourceListener(source);
        }
    }

    private void removeSourceListener(final Value<?> source)
    {
        if (source.isObservable())
            source.removeListener(mSourceListener);
    }

    private void updateValue()
    {
        final String newValue = calculateValue(mSources);

        // mCachedValue starts null and newValue is never null, so the first update always fires,
        // with null as the old value.
        if (!newValue.equals(mCachedValue))
        {
            final String oldValue = mCachedValue;
            mCachedValue = newValue;
            fireValueChanged(this, newValue, oldValue);
        }
    }

    private String calculateValue(final List<Value<?>> sources)
    {
        // StringBuffer.append(Object) uses String.valueOf, so a source holding null contributes
        // "null"; sources "a" and a value holding 1 give "a1".
        final StringBuffer buff = new StringBuffer();
        for (final Value<?> v : sources)
            buff.append(v.getValue());
        return buff.toString();
    }

    /**
     * One listener instance is shared by all sources; which source fired does not matter because
     * updateValue recomputes everything.
     */
    private final ValueChangedListener<Object> mSourceListener = event -> updateValue();
    private String mCachedValue;

    @Override
    public ConcatenatedStringValue append(final StringValue other)
    {
        addSource(other);
        return this;
    }

    @Override
    public ConcatenatedStringValue append(final String other)
    {
        addSource(other);
        return this;
    }

    private final List<Value<?>> mSources = new ArrayList<>();
}
