package com.drarovan.base.values.adapt;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapts multiple list values into a single concatenated list value.
 */
public class ConcatenatedListValue<ItemType> extends ListChangedListenerList<ItemType> implements ListValue<ItemType> {
    /**
     * Starts with no sources. mSources stays null until the first addSource, and every reader
     * treats null as an empty source list.
     */
    public ConcatenatedListValue() {
    }

    // Create a concatenated list consisting of several lists.
    public ConcatenatedListValue(final List<ListValue<? extends ItemType>> sources) {
        for (final ListValue<? extends ItemType> source : sources) {
            addSource(source);
        }
    }

    // Create a concatenated list consisting of several lists.
    public ConcatenatedListValue(final ListValue<? extends ItemType>... sources) {
        for (final ListValue<? extends ItemType> source : sources) {
            addSource(source);
        }
    }

    /**
     * A read-only view. It is an empty list when no source was ever added.
     */
    public List<ListValue<? extends ItemType>> getSources() {
        return mSources == null ? Collections.emptyList() : Collections.unmodifiableList(mSources);
    }

    // Add a source to our concatenated list
    public void addSource(final ListValue<? extends ItemType> source) {
        assert BaseValueModelsProject.nick(source != null);
        // Duplicates are rejected because getStartingIndexOfSource returns the first source that
        // is equal. A second copy would map onto the first copy's range.
        assert BaseValueModelsProject.nick(mSources == null || !mSources.contains(source));

        if (mSources == null) {
            mSources = new ArrayList<>();
        }

        // Only the listener state decides whether a cached list exists. Without listeners nothing
        // is cached, and reads are rebuilt from the sources.
        final boolean hasListeners = hasListeners();

        mSources.add(source);

        if (hasListeners) {
            // Fill our concatenated list with the initial values from our new source
            final int sourceCount = source.getCount();
            if (sourceCount > 0) {
                // Taken after the source is appended, so the start index is the total count of all
                // earlier sources. Earlier sources with 2 and 3 items give a start index of 5.
                final int startIndex = getStartingIndexOfSource(source);
                mConcatenatedList.addAll(startIndex, source.getValue());

                // And tell the world we've made some modifications (inserts)
                fireInsertedItems(this, startIndex, sourceCount);
            }

            // Hooked up only after the source's items are in the cache, so its later notifications
            // line up with cached positions.
            source.addListChangedListener(mListener);
        }

        assert BaseValueModelsProject.nick(checkHasCorrectList());
    }

    // Add a single item as a source by wrapping it in a constant list value.
    public void addSource(final ItemType singleItem) {
        addSource(new ConstantListValue<>(singleItem));
    }

    // Remove a source from our concatenated list.
    public void removeSource(final ListValue<? extends ItemType> source) {
        assert BaseValueModelsProject.nick(source != null);
        assert BaseValueModelsProject.nick(mSources.contains(source));

        final boolean hasListeners = hasListeners();

        if (hasListeners) {
            // We must unhook our listener from the source before removing its items from our
            // concatenated list. If we don't, the source may notify us that it's removing
            // all of its items, but we won't know who is sending the notification since the
            // source is in the process of being removed from the sources list (as far as we
            // can tell...)
            source.removeListChangedListener(mListener);

            // Counted while the source's items are still in the cache. That cached range must
            // match the source's current items, as the assert below checks.
            final int sourceCount = source.getCount();
            if (sourceCount > 0) {
                // Use source's start and count to remove all of its items from our list
                final int startIndex = getStartingIndexOfSource(source);

                // Tell the world that we're about to delete these items from our concatenated
                // list
                fireAboutToRemoveItems(this, startIndex, sourceCount);

                // subList is a view of the cache, so clearing it removes the whole range in one
                // step.
                final List<ItemType> itemsToRemove = mConcatenatedList.subList(startIndex, startIndex + sourceCount);
                assert BaseValueModelsProject.nick(itemsToRemove.equals(source.getValue()));

                // Now delete them!
                itemsToRemove.clear();
            }
        }

        // Removed from mSources last, because getStartingIndexOfSource above needs the source
        // still present.
        mSources.remove(source);

        assert BaseValueModelsProject.nick(checkHasCorrectList());
    }

    // Remove all sources from this list.
    public void clearSources() {
        // If no source was ever added, there is nothing to clear.
        if (mSources != null) {
            final boolean hasListeners = hasListeners();
            if (hasListeners) {
                // Copy off sources list while we remove listeners
                final List<ListValue<? extends ItemType>> sources = new ArrayList<>(mSources);

                // Remove listener from the sources
                for (final ListValue<? extends ItemType> source : sources) {
                    source.removeListChangedListener(mListener);
                }

                // And remove their items from our concatenated list
                final int size = mConcatenatedList.size();
                if (size > 0) {
                    // One notification covers the whole cache. It is skipped when the cache is
                    // empty, so listeners never see a zero-length removal.
                    fireAboutToRemoveItems(this, 0, size);
                }
                mConcatenatedList.clear();
            }

            mSources.clear();
        }

        assert BaseValueModelsProject.nick(getCount() == 0);
        assert BaseValueModelsProject.nick(checkHasCorrectList());
    }

    /**
     * Builds a new list in source order, sized to the summed counts. It serves reads without
     * listeners and is the expected list in checkHasCorrectList.
     */
    protected List<ItemType> createConcatenatedList() {
        final List<ItemType> concatenatedList = new ArrayList<>(calculateCount());

        if (mSources != null) {
            for (final ListValue<? extends ItemType> s : mSources) {
                concatenatedList.addAll(new ArrayList<>(s.getValue()));
            }
        }

        return concatenatedList;
    }

    // ListValue
    @Override
    public List<ItemType> getValue() {
        // With listeners, the cache is kept in step by source notifications. Without them, every
        // call returns a newly built list that does not share state with this object.
        if (hasListeners()) {
            assert BaseValueModelsProject.nick(checkHasCorrectList());
            return Collections.unmodifiableList(mConcatenatedList);
        } else {
            return createConcatenatedList();
        }
    }

    // Value
    @Override
    public boolean isSettable() {
        return false;
    }

    // Value
    @Override
    public void setValue(final List<ItemType> value) {
        assert BaseValueModelsProject.nick(false);
    }

    // Value
    @Override
    public boolean isObservable() {
        // Plain value listeners are not supported: addListener and removeListener only assert.
        // Observation goes through list-change listeners, as isListObservable reports.
        return false;
    }

    // ListValue
    @Override
    public int getCount() {
        if (hasListeners()) {
            assert BaseValueModelsProject.nick(checkHasCorrectList());
            return mConcatenatedList.size();
        } else {
            final int count = calculateCount();
            assert BaseValueModelsProject.nick(createConcatenatedList().size() == count);
            return count;
        }
    }

    // ListValue
    @Override
    public long getLongCount() {
        // Widened from the int count.
        return getCount();
    }

    /**
     * Sums source counts without building the items. Having no sources gives 0.
     */
    private int calculateCount() {
        int count = 0;
        if (mSources != null) {
            for (final ListValue<? extends ItemType> source : mSources) {
                count += source.getCount();
            }
        }
        return count;
    }

    // ListValue
    @Override
    public ItemType getItemAt(final int index) {
        if (hasListeners()) {
            assert BaseValueModelsProject.nick(checkHasCorrectList());
            return mConcatenatedList.get(index);
        } else {
            // Locate the source that corresponds to this index, and return its value.
            int baseIndex = 0;
            ItemType item = null;
            // Walks the sources, subtracting each count from the index. With sources of 2 and 3
            // items, index 3 falls in the second source at local index 1.
            for (final ListValue<? extends ItemType> source : mSources) {
                final int count = source.getCount();
                if (index < baseIndex + count) {
                    item = source.getItemAt(index - baseIndex);
                    break;
                } else {
                    baseIndex += count;
                }
            }
            // An item must have been found for a valid index
            assert BaseValueModelsProject.nick(item != null);

            assert BaseValueModelsProject.nick(createConcatenatedList().get(index) == item);

            return item;
        }
    }

    // ListValue
    @Override
    public ItemType getItemAt(final long index) {
        return getItemAt((int) index);
    }

    // ListValue
    @Override
    public int getItemIndex(ItemType item) {
        if (hasListeners()) {
            assert BaseValueModelsProject.nick(checkHasCorrectList());
            return mConcatenatedList.indexOf(item);
        }

        // Sources are searched in order and the first hit wins, offset by the counts before it.
        // This matches indexOf on the flattened list.
        if (mSources == null) {
            return -1;
        }
        int baseIndex = 0;
        for (final ListValue<? extends ItemType> source : mSources) {
            final int count = source.getCount();
            // Raw cast, because ItemType cannot be passed to a ListValue of a wildcard type.
            final int index = ((ListValue) source).getItemIndex(item);
            if (index != -1) {
                final int concatenatedIndex = baseIndex + index;
                assert BaseValueModelsProject.nick(concatenatedIndex == createConcatenatedList().indexOf(item));
                return concatenatedIndex;
            } else {
                baseIndex += count;
            }
        }
        // No source contains the item.
        return -1;
    }

    // ListValue
    @Override
    public boolean isListObservable() {
        return true;
    }

    // Value
    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<List<ItemType>>> listener) {
        assert BaseValueModelsProject.nick(false);
    }

    // Value
    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<List<ItemType>>> listener) {
        assert BaseValueModelsProject.nick(false);
    }

    // ListValue
    @Override
    public void addListChangedListener(final ListChangedListener<? super ItemType> listener) {
        // On the first listener, the cache is built before subscribing to the sources, so incoming
        // notifications apply to a complete list.
        if (!hasListeners()) {
            assert BaseValueModelsProject.nick(mConcatenatedList == null);
            mConcatenatedList = createConcatenatedList();

            if (mSources != null) {
                for (final ListValue<? extends ItemType> s : mSources) {
                    s.addListChangedListener(mListener);
                }
            }
        }

        addListChangedListener(this, listener);

        assert BaseValueModelsProject.nick(checkHasCorrectList());
    }

    // ListValue
    @Override
    public void removeListChangedListener(final ListChangedListener<? super ItemType> listener) {
        // The listener is removed first so hasListeners reflects the rest. The last removal drops
        // the cache and unsubscribes from every source.
        removeListChangedListener(this, listener);

        if (!hasListeners()) {
            mConcatenatedList = null;

            if (mSources != null) {
                for (final ListValue<? extends ItemType> s : mSources) {
                    s.removeListChangedListener(mListener);
                }
            }
        }

        assert BaseValueModelsProject.nick(checkHasCorrectList());
    }

    // Verify that our concatenated list has the same size and items as our sources
    private boolean checkHasCorrectList() {
        // Without listeners, no cache may exist.
        if (!hasListeners()) {
            assert BaseValueModelsProject.nick(mConcatenatedList == null);
            return true;
        }

        final List<ItemType> expected = createConcatenatedList();

        assert BaseValueModelsProject.nick(mConcatenatedList.size() == expected.size());

        // Bounded by the shorter list, so a size mismatch cannot index out of range. Items are
        // compared with equals.
        final int n = Math.min(expected.size(), mConcatenatedList.size());

        for (int i = 0; i < n; i++) {
            final ItemType ourItem = mConcatenatedList.get(i);
            final ItemType expectedItem = expected.get(i);
            assert BaseValueModelsProject.nick(ourItem.equals(expectedItem));
        }

        return true;
    }

    // Return the index in our concatenated list the first item from the given source
    private int getStartingIndexOfSource(final ListValue<? extends ItemType> source) {
        // Linear in the number of sources, matched by equals. Returns the sum of the counts before
        // the source and throws if the source is absent.
        assert BaseValueModelsProject.nick(mSources.contains(source));

        int index = 0;
        for (final ListValue<? extends ItemType> s : mSources) {
            if (s.equals(source)) {
                return index;
            } else {
                index += s.getCount();
            }
        }
        throw new IllegalStateException();
    }

    // An item is about to be removed from the given source at the given index
    protected void aboutToRemoveItem(final ListValue<? extends ItemType> source, final ItemType item,
        int index) {
        // Fired before removal so listeners can still read the item. Only this source changes, so
        // the earlier sources' counts and its start index stay valid. A source starting at 5,
        // removing at local index 2, gives 7.
        assert BaseValueModelsProject.volker(mConcatenatedList.contains(item));

        // Translate source index to our concatenated index (i.e. add the index of this item
        // in its source to the start index of this source in our concatenated list)

        index += getStartingIndexOfSource(source);

        // Make sure this item is still where the source says.
        assert BaseValueModelsProject.volker(mConcatenatedList.get(index) == item);

        fireAboutToRemoveItems(this, index, 1);

        mConcatenatedList.remove(index);
    }

    // An item has been inserted into the given source at the given index
    protected void insertedItem(final ListValue<? extends ItemType> source, final ItemType item, int index) {
        // Translate source index to our concatenated index (i.e. add the index of this item
        // in its source to the start index of this source in our concatenated list)
        index += getStartingIndexOfSource(source);
        // Inserted before firing so listeners already see the new item. The source's own growth
        // does not move its start index.
        mConcatenatedList.add(index, item);

        // And tell the world
        fireInsertedItems(this, index, 1);
    }

    // Listener that we hang off of each of our sources.
    private final ListChangedListener<ItemType> mListener = new AbstractListChangedListener<ItemType>() {
        // ListChangedListener
        @Override
        public void addedAsListenerTo(final ListValue<? extends ItemType> source) {
            // Nothing to do
        }

        // ListChangedListener
        @Override
        public void aboutToRemoveAsListenerFrom(final ListValue<? extends ItemType> source) {
            // Nothing to do
        }

        // ListChangedListener
        @Override
        protected void insertedItem(final ListValue<? extends ItemType> source, final ItemType item, final int index) {
            ConcatenatedListValue.this.insertedItem(source, item, index);
        }

        // ListChangedListener
        @Override
        public void aboutToRemoveItem(final ListValue<? extends ItemType> source, final ItemType item,
            final int index) {
            ConcatenatedListValue.this.aboutToRemoveItem(source, item, index);
        }
    };

    // The sources that we get our items from.
    private List<ListValue<? extends ItemType>> mSources;

    // Our concatenated list. This is only set up while we have listeners.
    private List<ItemType> mConcatenatedList;
}
