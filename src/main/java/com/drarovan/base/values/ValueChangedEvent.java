/*
 * Event carrying a value's new value and, when known, its old one.
 */
package com.drarovan.base.values;

import static com.drarovan.projects.BaseValueModelsProject.nick;

public class ValueChangedEvent<T> extends Event
{
    public ValueChangedEvent(final Value<T> source, final T newValue, final T oldValue)
    {
        super(source);
        mNewValue = newValue;
        mOldValue = oldValue;
        // A flag, not a null check, records whether an old value was supplied, so a real null old
        // value stays distinct from having none.
        mHasOldValue = true;
    }

    public ValueChangedEvent(final Value<T> source, final T newValue)
    {
        super(source);
        mNewValue = newValue;
        mOldValue = null;
        mHasOldValue = false;
    }

    public T getNewValue()
    {
        return mNewValue;
    }

    public boolean hasOldValue()
    {
        return mHasOldValue;
    }

    public T getOldValue()
    {
        // Reading the old value from an event built without one fails this assertion.
        assert nick(mHasOldValue);
        return mOldValue;
    }

    private final T mNewValue;
    private final T mOldValue;
    private final boolean mHasOldValue;
}
