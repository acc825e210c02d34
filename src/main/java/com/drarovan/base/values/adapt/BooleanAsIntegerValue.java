package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.HashSet;
import java.util.Set;

/**
 * This value translates a boolean into an Int32Value. All set-calls are delegated to the boolean value and
 * a call to get* will return 0 if boolean is false and 1 if boolean is true.
 */
public class BooleanAsIntegerValue implements Int32Value
{
    /**
     * Construictor.
     *
     * @param booleanValue the boolean value that is to be accessed via the Int32Value interface
     */
    public BooleanAsIntegerValue(BooleanValue booleanValue)
    {
        // Every read and write goes through this boolean value; this adapter keeps no value of its
        // own.
        mBooleanValue = booleanValue;
    }

    @Override
    public Integer getMinValue()
    {
        return 0;
    }

    @Override
    public Integer getMaxValue()
    {
        return 1;
    }

    @Override
    public int getIntegerValue()
    {
        return mBooleanValue.getBoolValue() ? 1 : 0;
    }

    @Override
    public long getLongValue()
    {
        return getIntegerValue();
    }

    @Override
    public float getFloatValue()
    {
        return getIntegerValue();
    }

    @Override
    public double getDoubleValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setIntegerValue(int value)
    {
        // Only positive numbers map to true; zero and negative numbers map to false, so -1 reads
        // back as 0.
        mBooleanValue.setBoolValue(value > 0);
    }

    @Override
    public void setLongValue(long value)
    {
        mBooleanValue.setBoolValue(value > 0);
    }

    @Override
    public void setFloatValue(float value)
    {
        // NaN compares as not greater than zero and so sets false.
        mBooleanValue.setBoolValue(value > 0.0);
    }

    @Override
    public void setDoubleValue(double value)
    {
        mBooleanValue.setBoolValue(value > 0.0);
    }

    @Override
    public Integer getValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setValue(Integer value)
    {
        // Unboxes, so a null argument throws a NullPointerException.
        setIntegerValue(value);
    }

    @Override
    public boolean isSettable()
    {
        return mBooleanValue.isSettable();
    }

    @Override
    public boolean isObservable()
    {
        return mBooleanValue.isObservable();
    }

    /**
     * Adds a listener that gets called whenever the value changes. If the value is not observable, then the listener
     * is never actually called. The listener is called from the thread of the caller.
     *
     * @param listener the listener to be added
     */
    @Override
    public void addListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // Subscribes to the boolean value once, when the first listener arrives, instead of once
        // per listener.
        if (mListeners == null)
        {
            mListeners = new HashSet<>();
            mBooleanValue.addListener(mBoolListener);
        }

        // A set holds each listener once, so adding the same listener twice needs only one
        // removal.
        mListeners.add(listener);
    }

    /**
     * Removes a previously added listener. When the listener was not previously added then nothing happens.
     *
     * @param listener the listener to be removed
     */
    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // Must only be called while at least one listener is registered, because mListeners is
        // null otherwise.
        assert BaseValueModelsProject.volker(mListeners != null);
        mListeners.remove(listener);
        // After the last listener leaves, stop observing the boolean value and reset to null so
        // the next add subscribes again.
        if (mListeners.isEmpty())
        {
            mBooleanValue.removeListener(mBoolListener);
            mListeners = null;
        }
    }

    private ValueChangedListener<Boolean> mBoolListener = new ValueChangedListener<Boolean>()
    {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends Boolean> event)
        {
            final int oldValue = (event.getOldValue() ? 1 : 0);
            final int newValue = (event.getNewValue() ? 1 : 0);

            // Loops directly over the set, so a listener must not add or remove listeners while it
            // is being notified.
            for (EventListener<? super ValueChangedEvent<Integer>> l : mListeners)
            {
                // Each listener gets its own event; the constructor takes the new value before the
                // old one.
                l.eventOccurred(new ValueChangedEvent<Integer>(BooleanAsIntegerValue.this, newValue, oldValue));
            }
        }
    };

    private BooleanValue mBooleanValue;
    private Set<EventListener<? super ValueChangedEvent<Integer>>> mListeners;
}
