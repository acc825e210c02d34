/*
 * Presents a list value whose backing list can be swapped at runtime. Reads go straight to the
 * current delegate, or act as an empty list when there is none. While this value has listeners,
 * mDelegateListener relays each delegate event as its own. setDelegate announces a swap as removal
 * of every old item followed by insertion of every new one, and moves the relay subscription from
 * the old delegate to the new.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.Collections;
import java.util.List;

/**
 * List value that allows changing its contents through delegation.
 */
public class SwappableListValue<ItemType> extends ListChangedListenerList<ItemType> implements ListValue<ItemType>
{
    /**
     * Only stores the delegate, which may be null; it is subscribed when the first listener is
     * added.
     */
    public SwappableListValue(ListValue<ItemType> delegate)
    {
        mDelegate = delegate;
    }

    public SwappableListValue()
    {
        this(null);
    }

    public ListValue<ItemType> getDelegate()
    {
        return mDelegate;
    }

    /**
     * The assertion requires a non-null delegate to be list observable, since its events are
     * relayed. Delegates are compared by identity. The old count is announced as removed while the
     * old delegate is still in place, so listeners can read those items, and the new count is
     * announced as inserted after the switch.
     */
    public void setDelegate(ListValue<ItemType> delegate)
    {
        assert BaseValueModelsProject.nick(delegate != null ? delegate.isListObservable() : true);

        if (delegate != mDelegate) {
            if (mDelegate != null) {
                int count = mDelegate.getCount();

                if (count > 0) {
                    fireAboutToRemoveItems(this, 0, count);
                }

                // The relay is attached only while there are listeners, matching
                // addListChangedListener and removeListChangedListener.
                if (hasListeners()) {
                    mDelegate.removeListChangedListener(mDelegateListener);
                }
            }

            mDelegate = delegate;

            if (mDelegate != null) {
                int count = mDelegate.getCount();

                if (count > 0) {
                    fireInsertedItems(this, 0, count);
                }

                if (hasListeners()) {
                    mDelegate.addListChangedListener(mDelegateListener);
                }
            }
        }
    }

    /**
     * Returns the delegate's own list without copying it; with no delegate it returns the shared
     * empty list.
     */
    public List<ItemType> getValue()
    {
        if (mDelegate == null) {
            return Collections.EMPTY_LIST;
        }
        else {
            return mDelegate.getValue();
        }
    }

    public boolean isSettable()
    {
        return false;
    }

    /**
     * Always throws, in line with isSettable returning false; content changes only by swapping the
     * delegate.
     */
    public void setValue(List<ItemType> value)
    {
        throw new IllegalStateException();
    }

    public boolean isObservable()
    {
        return false;
    }

    public int getCount()
    {
        if (mDelegate == null) {
            return 0;
        }
        else {
            return mDelegate.getCount();
        }
    }

    public long getLongCount()
    {
        return getCount();
    }

    public ItemType getItemAt(int index)
    {
        return mDelegate.getItemAt(index);
    }

    public ItemType getItemAt(long index)
    {
        return getItemAt((int) index);
    }

    public int getItemIndex(ItemType item)
    {
        if (mDelegate == null) {
            return -1;
        }
        else {
            return mDelegate.getItemIndex(item);
        }
    }

    public boolean isListObservable()
    {
        return true;
    }

    public void addListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        assert BaseValueModelsProject.nick(false);
    }

    public void removeListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        assert BaseValueModelsProject.nick(false);
    }

    /**
     * A count of 1 after adding means this was the first listener, so the relay is attached to the
     * delegate only then.
     */
    public void addListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        addListChangedListener(this, listener);

        if (getListenerCount() == 1 && mDelegate != null) {
            mDelegate.addListChangedListener(mDelegateListener);
        }
    }

    /**
     * Once the last listener is gone, the relay is detached so the delegate no longer calls back.
     */
    public void removeListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        removeListChangedListener(this, listener);

        if (!hasListeners() && mDelegate != null) {
            mDelegate.removeListChangedListener(mDelegateListener);
        }
    }

    /**
     * Re-fires each delegate event with this value as the source. Indices pass through unchanged
     * because this value's content is exactly the delegate's.
     */
    private final ListChangedListener<ItemType> mDelegateListener = new ListChangedListener<>() {
        @Override
        public void addedAsListenerTo(ListValue<? extends ItemType> source)
        {
        }

        @Override
        public void aboutToRemoveAsListenerFrom(ListValue<? extends ItemType> source)
        {
        }

        @Override
        public void insertedItems(ListValue<? extends ItemType> source, int insertIndex, int numItems)
        {
            fireInsertedItems(SwappableListValue.this, insertIndex, numItems);
        }

        @Override
        public void aboutToRemoveItems(ListValue<? extends ItemType> source, int index, int numItems)
        {
            fireAboutToRemoveItems(SwappableListValue.this, index, numItems);
        }

        @Override
        public void aboutToChangeItems(ListValue<? extends ItemType> source, int index, int numItems)
        {
            fireAboutToChangeItems(SwappableListValue.this, index, numItems);
        }

        @Override
        public void changedItems(ListValue<? extends ItemType> source, int index, int numItems)
        {
            fireChangedItems(SwappableListValue.this, index, numItems);
        }
    };

    /**
     * Null means there is no delegate, and the list then reads as empty.
     */
    private ListValue<ItemType> mDelegate;
}
