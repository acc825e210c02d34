package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.drarovan.projects.BaseValueModelsProject.claes;
import static com.drarovan.projects.BaseValueModelsProject.nick;

/**
 * Adaptor that truncates a ListValue source to a limited number of
 * items.
 */
public class TruncatedListValue<ItemType> extends ListChangedListenerList<ItemType> implements ListValue<ItemType>
{
    /**
     * @param source Source list
     * @param limit  Maximum number of items in the resulting list
     */
    public TruncatedListValue(ListValue<? extends ItemType> source, int limit)
    {
        // A null source or a negative limit is rejected here. Limit 0 gives a list that is always
        // empty.
        assert nick(source != null);
        assert claes(limit >= 0);

        mSource = source;
        mLimit = limit;
    }

    public ListValue<? extends ItemType> getSource()
    {
        return mSource;
    }

    @Override
    public List<ItemType> getValue()
    {
        // While listeners are attached, the cached copy is what listeners were told about, so it
        // is returned read-only. Without listeners there is no cache and the source is read
        // directly.
        if (mTruncatedList != null)
            return Collections.unmodifiableList(mTruncatedList);

        if (mSource.getCount() > mLimit)
        {
            // Example: with limit 3 and 5 source items, items 0..2 are returned as a subList of
            // the source's list.
            return (List<ItemType>) mSource.getValue().subList(0, mLimit);
        } else
        {
            return (List<ItemType>) mSource.getValue();
        }
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public void setValue(List<ItemType> value)
    {
        throw new IllegalStateException();
    }

    @Override
    public boolean isObservable()
    {
        return false;
    }

    @Override
    public int getCount()
    {
        if (mTruncatedList != null)
        {
            assert nick(mTruncatedList.size() <= mLimit);
            return mTruncatedList.size();
        }

        // Example: with 5 source items and limit 3 the count is 3. With 2 items it is 2.
        return Math.min(mSource.getCount(), mLimit);
    }

    @Override
    public long getLongCount()
    {
        return getCount();
    }

    @Override
    public ItemType getItemAt(int index)
    {
        assert nick(index >= 0 && index < getCount());

        if (mTruncatedList != null)
        {
            assert nick(mTruncatedList.size() <= mLimit);
            return mTruncatedList.get(index);
        }

        return mSource.getItemAt(index);
    }

    @Override
    public ItemType getItemAt(long index)
    {
        return getItemAt((int) index);
    }

    @Override
    public int getItemIndex(ItemType item)
    {
        if (mTruncatedList != null)
        {
            assert nick(mTruncatedList.size() <= mLimit);
            return mTruncatedList.indexOf(item);
        }

        // The raw cast is needed because the source is wildcard-typed. A match at or past the
        // limit is hidden and reported as -1.
        int index = ((ListValue) mSource).getItemIndex(item);
        if (index >= mLimit)
            return -1;
        else
            return index;
    }

    @Override
    public boolean isListObservable()
    {
        return true;
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        assert claes(false); // Not supported and shouldn't be used
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        assert claes(false); // Not supported and shouldn't be used
    }

    @Override
    public void addListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        // The cache and the source subscription are created only for the first listener. They
        // exist exactly while anyone listens.
        if (!hasListeners())
        {
            // The first listener was added

            // Forward events from mSource so that we can convert them to fit the
            // truncated list
            if (mSource.isListObservable())
                mSource.addListChangedListener(mListener);

            // Create the truncated list
            assert nick(mTruncatedList == null);
            int truncatedSize = Math.min(mLimit, mSource.getCount());
            mTruncatedList = new ArrayList<ItemType>(truncatedSize);
            for (int i = 0; i < truncatedSize; i++)
            {
                mTruncatedList.add(mSource.getItemAt(i));
            }
        }

        // Add listener
        addListChangedListener(this, listener);
    }

    @Override
    public void removeListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        // Remove as listener
        removeListChangedListener(this, listener);

        // The last listener is gone, so unsubscribe and drop the cache. getValue and getCount then
        // fall back to reading the source.
        if (!hasListeners())
        {
            // Stop forwarding events
            if (mSource.isListObservable())
                mSource.removeListChangedListener(mListener);

            // Discard the truncated list
            mTruncatedList = null;
        }
    }

    // Object of inner class transformes source events to our events by truncating
    // the list to mLimit many items
    private final ListChangedListener<ItemType> mListener = new ListChangedListener<ItemType>()
    {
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
            // Source events only arrive while subscribed, and the cache exists for exactly that
            // time.
            assert nick(mTruncatedList != null);

            // Insertions after the limit can be ignored completely!

            if (insertIndex >= mLimit)
            {
                // Insertion is after ignore range
                return;
            }

            // Example: limit 5, cache 4 items, 3 inserted at index 2. newSize is 7 and excess is
            // 2, so tail items 2..3 are removed. Then min(5 - 2, 3) = 3 items are copied from
            // source indices 2..4.
            int newSize = mTruncatedList.size() + numItems;
            if (newSize > mLimit)
            {
                // Clip insertion range
                int numExcessItems = newSize - mLimit;
                assert nick(numExcessItems > 0);
                if (insertIndex < mTruncatedList.size())
                {
                    // Only items at or after the insertion point are pushed out. Items before it
                    // keep their place.
                    int numItemsToRemove = Math.min(numExcessItems, mTruncatedList.size() - insertIndex);
                    int removeFromIndex = mTruncatedList.size() - numItemsToRemove;
                    // The removal is announced while the items are still in the cache, so
                    // listeners can still read them.
                    fireAboutToRemoveItems(TruncatedListValue.this, removeFromIndex, numItemsToRemove);
                    mTruncatedList.subList(removeFromIndex, removeFromIndex + numItemsToRemove).clear();
                }

                assert nick(insertIndex <= mTruncatedList.size());
                int numItemsToInsert = Math.min(mLimit - mTruncatedList.size(), numItems);
                if (numItemsToInsert > 0)
                {
                    for (int i = insertIndex; i < insertIndex + numItemsToInsert; i++)
                    {
                        // Below the limit, positions in the cache match the source after its
                        // insertion, so the same index is read.
                        ItemType item = source.getItemAt(i);
                        mTruncatedList.add(i, item);
                    }
                    fireInsertedItems(TruncatedListValue.this, insertIndex, numItemsToInsert);
                }
            } else
            {
                // Just add items
                for (int i = insertIndex; i < insertIndex + numItems; i++)
                {
                    ItemType item = source.getItemAt(i);
                    mTruncatedList.add(i, item);
                }
                // The insertion is fired only after the items are in the cache.
                fireInsertedItems(TruncatedListValue.this, insertIndex, numItems);
            }
        }

        @Override
        public void aboutToRemoveItems(ListValue<? extends ItemType> source, int index, int numItems)
        {
            // This runs before the source removes anything, so the source still holds the removed
            // items. Items that will slide into view start at index + numItems or at mLimit.
            assert nick(mTruncatedList != null);

            // Removals after the limit can be ignored completely!

            if (index >= mLimit)
            {
                // Removal is after ignore range
                return;
            }

            // Clip removed range
            int numItemsToRemove = Math.min(numItems, mLimit - index);

            // The removed range is clipped to the window, as with insertions.
            fireAboutToRemoveItems(TruncatedListValue.this, index, numItemsToRemove);
            mTruncatedList.subList(index, index + numItemsToRemove).clear();

            // If there are additional items in the source list, insert them right at the
            // end of our list
            int fillFromIndex = 0;
            int numItemsToFillWith = 0;
            int insertIndex = 0;
            // Example: limit 5, 10 source items, remove 4 at index 3. Cache items 3..4 go, and
            // source items 7..8 are appended at index 3.
            if (index + numItems >= mLimit)
            {
                // The truncated list is at its end after deleteing
                fillFromIndex = index + numItems;
                // If the removal reaches the source's end, there is nothing to refill with.
                if (fillFromIndex < mSource.getCount())
                {
                    // Source list has additional items
                    numItemsToFillWith = Math.min(
                            mLimit - mTruncatedList.size(), mSource.getCount() - fillFromIndex);
                    insertIndex = index;
                }
            } else
            {
                // There are more to come after deleting
                fillFromIndex = mLimit;
                // Example: limit 5, 10 source items, remove 2 at index 1. The cache keeps 3 items,
                // and source items 5..6 are appended at index 3.
                numItemsToFillWith = Math.min(mLimit - mTruncatedList.size(), mSource.getCount() - fillFromIndex);
                insertIndex = mTruncatedList.size();
            }

            if (numItemsToFillWith > 0)
            {
                // Copy items from source
                for (int i = 0; i < numItemsToFillWith; i++)
                {
                    // Reading the source is valid here because it has not removed the items yet.
                    ItemType item = source.getItemAt(fillFromIndex + i);
                    mTruncatedList.add(insertIndex + i, item);
                }

                fireInsertedItems(TruncatedListValue.this, insertIndex, numItemsToFillWith);
            }
        }

        @Override
        public void aboutToChangeItems(ListValue<? extends ItemType> source, int index, int numItems)
        {
            assert nick(mTruncatedList != null);

            // To changes (announcements) after the limit can be ignored completely!

            if (index >= mLimit)
            {
                // Changes are after ignore range
                return;
            }

            // Clip changing range
            fireAboutToChangeItems(TruncatedListValue.this, index, Math.min(numItems, mLimit - index));
        }

        @Override
        public void changedItems(ListValue<? extends ItemType> source, int index, int numItems)
        {
            // Changes after the limit can be ignored completely!

            if (index >= mLimit)
            {
                // Changes are after ignore range
                return;
            }

            // Clip changing range
            int numItemsChanged = Math.min(numItems, mLimit - index);

            // Update items in truncated list
            for (int i = index; i < index + numItemsChanged; i++)
            {
                // New contents are copied after the source has changed. The count is clipped to
                // the limit, as in the announcement.
                mTruncatedList.set(i, mSource.getItemAt(i));
            }

            fireChangedItems(TruncatedListValue.this, index, numItemsChanged);
        }
    };

    /**
     * Non-null exactly while listeners are attached. All list events are derived from it.
     */
    private List<ItemType> mTruncatedList;
    private final ListValue<? extends ItemType> mSource;
    private final int mLimit;
}
