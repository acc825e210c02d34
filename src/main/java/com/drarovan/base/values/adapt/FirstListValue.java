package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.projects.BaseValueModelsProject;

/**
 * Extracts and observes the first item of a ListValue as an Object Value
 *
 */
public class FirstListValue<T> extends ValueChangedEventListenerList<T> implements ObjectValue {
    /**
     * mValue starts as the list's first item, or null, and is read again when the first listener
     * subscribes; mCount then counts again from 0, as subscribing replays every item as an
     * insertion. After that, list notifications keep both current.
     */
    public FirstListValue(final ListValue<T> list) {
        mListValue = list;
        mCount = list.getCount();
        mValue = mCount > 0 ? list.getItemAt(0) : null;
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public Object getValue() {
        // mValue only follows the list while a listener keeps this subscribed, so otherwise the
        // list is read.
        if (!hasListeners() || !mListValue.isListObservable()) {
            return mListValue.getCount() > 0 ? mListValue.getItemAt(0) : null;
        }
        return mValue;
    }

    @Override
    public void setValue(final Object value) {
        assert BaseValueModelsProject.volker(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addListener(final EventListener eventListener) {
        super.addListener(eventListener);
        // Subscribes after adding, on exactly the first listener, and only if the list is
        // observable.
        if (getListenerCount() == 1 && mListValue.isListObservable()) {
            mCount = 0;
            mValue = mListValue.getCount() > 0 ? mListValue.getItemAt(0) : null;
            mListValue.addListChangedListener(mListener);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void removeListener(final EventListener eventListener) {
        super.removeListener(eventListener);
        if (!hasListeners()) {
            if (mListValue.isListObservable()) {
                mListValue.removeListChangedListener(mListener);
            }
        }
    }

    private AbstractListChangedListener<T> mListener = new AbstractListChangedListener<T>() {
        @Override
        protected void insertedItem(final ListValue<? extends T> source, final T item, final int index) {
            mCount++;

            final T value = mListValue.getItemAt(0);
            if (value != mValue) {
                mValue = value;
                fireValueChanged(FirstListValue.this, mValue, null);
            }
        }

        @Override
        public void changedItems(final ListValue<? extends T> source, final int index, final int numItems) {
            super.changedItems(source, index, numItems);
        }

        @Override
        protected void aboutToRemoveItem(final ListValue<? extends T> source, final T item, final int index) {
            mCount--;
            // When one item is about to remain, or index 0 is removed, the new first item is read
            // before the removal happens. Removed items are reported from the last index down, so
            // index 0 goes last and leaves the first of the mCount remaining items, which follow
            // the removed ones (index 1 for a single removal); any other index leaves index 0.
            if (mCount == 1 || (index == 0 && mCount > 1)) {
                mValue = index == 0 ? source.getItemAt(source.getCount() - mCount) : source.getItemAt(0);
                fireValueChanged(FirstListValue.this, mValue, null);
            } else if (mCount == 0) {
                final T value = mValue;
                mValue = null;
                fireValueChanged(FirstListValue.this, null, value);
            }
        }
    };
    private final ListValue<T> mListValue;
    private int mCount;
    private T mValue = null;

}
