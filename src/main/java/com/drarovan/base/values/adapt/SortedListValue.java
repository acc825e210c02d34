/*
 * Keeps a sorted and filtered mirror of a source list and reports its changes as list events. The
 * cached list mSortedItems exists only while this value has list listeners. The first
 * addListChangedListener builds it and subscribes to the source, filter and comparator. Removing
 * the last listener drops it and unsubscribes, and without listeners every read builds a fresh
 * copy through createSortedItemsList. Source inserts and removals arrive through mListener and are
 * applied one item at a time at their sorted or filtered position, while filter and comparator
 * notifications schedule rebuildList, which replays the differences as single-item events.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.FilterClassification;
import com.drarovan.base.util.Filterable;
import com.drarovan.base.util.ListDifferencesReplayer;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ObservableComparator;
import com.drarovan.base.values.ObservableFilter;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Maintains a list, sorted by a comparator, of the contents of a source list.
 *
 * <p>This value supports both filtering and sorting the items at the same time.</p>
 */
public class SortedListValue<ItemType> extends ListChangedListenerList<ItemType> implements ListValue<ItemType>, Filterable<ItemType>
{
    /**
     * Only stores the arguments: nothing is subscribed and no cache is built until the first list
     * listener is added. A null comparator keeps source order and a null filter keeps every item.
     */
    public SortedListValue(ListValue<? extends ItemType> source, Comparator<? super ItemType> comparator, Filter<? super ItemType> filter)
    {
        mSource = source;
        mComparator = comparator;
        mFilter = filter;
    }

    public SortedListValue(ListValue<? extends ItemType> source, Comparator<? super ItemType> comparator)
    {
        this(source, comparator, null);
    }

    public SortedListValue(ListValue<? extends ItemType> source)
    {
        this(source, null);
    }

    /**
     * Gets the source list we're mirroring.
     */
    public ListValue<? extends ItemType> getSource()
    {
        return mSource;
    }

    /**
     * Sets the source value to use.
     */
    public void setSource(ListValue<? extends ItemType> source)
    {
        // An equal source does nothing. With listeners, the old items are announced as removed,
        // the cache is rebuilt from the new source and all new items are announced as inserted, so
        // listeners see a full replacement.
        if (!Objects.equals(source, mSource)) {
            boolean hasListeners = hasListeners();

            // mListener is attached to the source only while this value has listeners, so it is
            // detached only in that case.
            if (mSource != null && hasListeners) {
                mSource.removeListChangedListener(mListener);
            }

            // Fired while mSortedItems still holds the old items, so listeners can still read what
            // is about to go.
            if (hasListeners && !mSortedItems.isEmpty()) {
                fireAboutToRemoveItems(this, 0, mSortedItems.size());
            }

            mSource = source;

            // Without listeners no cache exists, so assigning mSource is enough: every read
            // rebuilds from it.
            if (hasListeners) {
                mSortedItems = createSortedItemsList();

                if (mSource != null) {
                    mSource.addListChangedListener(mListener);
                }

                if (!mSortedItems.isEmpty()) {
                    fireInsertedItems(this, 0, mSortedItems.size());
                }
            }
        }
    }

    /**
     * Builds a new list from the current source: the filter result when a filter is set, otherwise
     * a plain copy, then sorted by the comparator if there is one. Collections.sort is stable, so
     * items the comparator ranks equal keep source order. Example: source [c, a, b] with an
     * alphabetical comparator gives [a, b, c], and without one gives [c, a, b]. A null source
     * gives an empty list. Each call returns a new list that callers may change.
     */
    private List<ItemType> createSortedItemsList()
    {
        List<ItemType> sortedItems;
        if (mSource != null) {
            if (mFilter != null) {
                sortedItems = CollectionUtilities.filterCollection((List<ItemType>) mSource.getValue(), mFilter);
            }
            else {
                sortedItems = new ArrayList(mSource.getValue());
            }

            if (mComparator != null) {
                Collections.sort(sortedItems, mComparator);
            }
        }
        else {
            sortedItems = new ArrayList(1);
        }

        return sortedItems;
    }

    /**
     * With listeners this is a read-only view of the cache that follows its later changes. Without
     * listeners it is a freshly built list each call.
     */
    public List<ItemType> getValue()
    {
        if (hasListeners()) {
            return Collections.unmodifiableList(mSortedItems);
        }
        else {
            return createSortedItemsList();
        }
    }

    /**
     * Settability and writes belong to the source; a written value reaches this list only through
     * the source's change events, filtered and re-sorted.
     */
    public boolean isSettable()
    {
        return mSource.isSettable();
    }

    /**
     * The cast assumes the source accepts a List of ItemType; the value is passed on unsorted and
     * unfiltered.
     */
    public void setValue(List<ItemType> value)
    {
        ((ListValue<ItemType>) mSource).setValue(value);
    }

    /**
     * Only list-level events are offered; addListener and removeListener do nothing but assert.
     */
    public boolean isObservable()
    {
        return false;
    }

    /**
     * Without listeners the whole list is built and sorted just to count it.
     */
    public int getCount()
    {
        if (hasListeners()) {
            return mSortedItems.size();
        }
        else {
            return createSortedItemsList().size();
        }
    }

    public long getLongCount()
    {
        return getCount();
    }

    public ItemType getItemAt(int index)
    {
        if (hasListeners()) {
            return mSortedItems.get(index);
        }
        else {
            return createSortedItemsList().get(index);
        }
    }

    /**
     * The long index is narrowed to int by the cast.
     */
    public ItemType getItemAt(long index)
    {
        return getItemAt((int) index);
    }

    /**
     * With listeners the cache is searched, otherwise a full rebuild is searched linearly.
     */
    public int getItemIndex(ItemType item)
    {
        // For fast lookup we use the sorted list if it's available
        if (hasListeners()) {
            // The cached path asserts a non-null item, since equals is later called on found
            // entries.
            assert BaseValueModelsProject.nick(item != null);

            if (mComparator != null) {
                // The comparator may rank distinct items equal, so a binary-search hit can land on
                // a different item. Example: cache [a1, a2] ranked equal, searching a2 may hit 0,
                // and a1 is not equal to a2, so indexOf gives 1.
                int index = Collections.binarySearch(mSortedItems, item, mComparator);
                if (index >= 0 && !mSortedItems.get(index).equals(item)) {
                    index = mSortedItems.indexOf(item);
                }
                assert BaseValueModelsProject.nick(index < 0 || index == mSortedItems.indexOf(item));

                // Collections.binarySearch returns -(insertion point) - 1 on a miss, so any
                // negative result is reported as -1.
                return index < 0 ? -1 : index;
            }
            else {
                return mSortedItems.indexOf(item);
            }
        }
        else {
            return createSortedItemsList().indexOf(item);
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
     * The first listener triggers setup: subscribe to the source if it is list observable, build
     * the cache, then subscribe to an observable filter and comparator.
     */
    public void addListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        if (!hasListeners()) {
            if (mSource != null && mSource.isListObservable()) {
                mSource.addListChangedListener(mListener);
            }

            // Before the first listener the cache must be absent; removeListChangedListener sets
            // it back to null.
            assert BaseValueModelsProject.nick(mSortedItems == null);
            mSortedItems = createSortedItemsList();

            addFilterListener();
            addComparatorListener();
        }

        // Registers in the inherited listener list; from here on hasListeners() is true and reads
        // use the cache.
        addListChangedListener(this, listener);
        assert BaseValueModelsProject.nick(hasCorrectList());
    }

    /**
     * Only an ObservableFilter can report changes. The same lazily created listener serves both
     * filter and comparator, so the remove methods can pass that same instance back.
     */
    private void addFilterListener()
    {
        if (mFilter instanceof ObservableFilter) {
            ObservableFilter<?> observableFilter = (ObservableFilter<?>) mFilter;

            if (mRebuildListListener == null) {
                mRebuildListListener = event -> invalidateList();
            }

            observableFilter.addFilterChangedListener(mRebuildListListener);
        }
    }

    /**
     * A null mRebuildListListener means nothing was ever subscribed, so there is nothing to
     * remove.
     */
    private void removeComparatorListener()
    {
        if (mRebuildListListener != null && mComparator instanceof ObservableComparator) {
            ObservableComparator<?> observableComparator = (ObservableComparator<?>) mComparator;
            observableComparator.removeComparatorChangedListener(mRebuildListListener);
        }
    }

    private void addComparatorListener()
    {
        if (mComparator instanceof ObservableComparator) {
            ObservableComparator<?> observableComparator = (ObservableComparator<?>) mComparator;

            if (mRebuildListListener == null) {
                mRebuildListListener = event -> invalidateList();
            }

            observableComparator.addComparatorChangedListener(mRebuildListListener);
        }
    }

    private void removeFilterListener()
    {
        if (mRebuildListListener != null && (mFilter instanceof ObservableFilter)) {
            ObservableFilter<?> observableFilter = (ObservableFilter<?>) mFilter;
            observableFilter.removeFilterChangedListener(mRebuildListListener);
        }
    }

    /**
     * Coalesces change notifications: while a rebuild is pending, further calls return at once,
     * and rebuildList clears the flag. If no event processor is current, the list is rebuilt
     * immediately instead.
     */
    private void invalidateList()
    {
        if (mHasScheduledRebuildList) {
            return;
        }

        EventProcessor eventProcessor = EventProcessorContext.getCurrentEventProcessor();
        assert BaseValueModelsProject.nick(eventProcessor != null);
        if (eventProcessor == null) {
            rebuildList();
            return;
        }
        mHasScheduledRebuildList = true;
        eventProcessor.runAtEndOfCurrentEvent(this::rebuildList);
    }

    /**
     * Computes the list the source now implies and turns the difference into single-item insert
     * and remove events, not a full reset.
     */
    public void rebuildList()
    {
        // Cleared first so that a change arriving during this rebuild can schedule another one.
        mHasScheduledRebuildList = false;

        if (hasListeners()) {
            List<ItemType> newSortedItems = createSortedItemsList();

            // The cache is changed in place rather than replaced, so read-only views handed out by
            // getValue keep following it.
            if (mSortedItems.isEmpty()) {
                if (!newSortedItems.isEmpty()) {
                    mSortedItems.addAll(newSortedItems);
                    fireInsertedItems(this, 0, mSortedItems.size());
                }
            }
            else {
                // removeItem fires before removing so listeners can still read the item; addItem
                // fires after inserting so the new item is readable.
                ListDifferencesReplayer<ItemType> differencesReplayer = new ListDifferencesReplayer<>() {
                    @Override
                    protected void addItem(ItemType item, int index)
                    {
                        mSortedItems.add(index, item);
                        fireInsertedItems(SortedListValue.this, index, 1);
                    }

                    @Override
                    protected void removeItem(ItemType item, int index)
                    {
                        fireAboutToRemoveItems(SortedListValue.this, index, 1);
                        mSortedItems.remove(index);
                    }
                };

                // After replaying, the cache is expected to equal newSortedItems, which the
                // following assertion checks.
                differencesReplayer.replayDifferences(mSortedItems, newSortedItems);
            }
            assert BaseValueModelsProject.claes(mSortedItems.equals(newSortedItems));
        }

        assert BaseValueModelsProject.nick(hasCorrectList());
    }

    /**
     * Mirrors addListChangedListener: once the last listener is gone, the cache is dropped and the
     * source, filter and comparator are unsubscribed.
     */
    public void removeListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        removeListChangedListener(this, listener);

        if (!hasListeners()) {
            mSortedItems = null;

            if (mSource != null && mSource.isListObservable()) {
                mSource.removeListChangedListener(mListener);
            }

            removeFilterListener();
            removeComparatorListener();
        }

        assert BaseValueModelsProject.nick(hasCorrectList());
    }

    /**
     * Gets the comparator used by the list.
     */
    public Comparator<? super ItemType> getComparator()
    {
        return mComparator;
    }

    /**
     * Sets the comparator to use.
     *
     * <p>Set to null for no comparator (no special ordering).</p>
     */
    public void setComparator(Comparator<? super ItemType> comparator)
    {
        // Membership does not change, only order, so the whole range is reported with
        // about-to-change and changed events rather than removals and inserts.
        if (!Objects.equals(comparator, mComparator)) {
            boolean hasListeners = hasListeners();

            if (hasListeners) {
                // The old comparator is unsubscribed before it is replaced; the new one is
                // subscribed at the end.
                removeComparatorListener();

                if (!mSortedItems.isEmpty()) {
                    fireAboutToChangeItems(this, 0, mSortedItems.size());
                }
            }

            mComparator = comparator;

            if (hasListeners) {
                // Just rearrange the items in the sorted list
                if (mComparator != null) {
                    // Re-sorting the cached items is enough because the filter is unchanged.
                    Collections.sort(mSortedItems, mComparator);
                }
                else {
                    // Source order cannot be recovered from a sorted cache, so the list is rebuilt
                    // from the source.
                    List<ItemType> sourceOrderItems = createSortedItemsList();
                    mSortedItems.clear();
                    mSortedItems.addAll(sourceOrderItems);
                }

                if (!mSortedItems.isEmpty()) {
                    fireChangedItems(this, 0, mSortedItems.size());
                }

                addComparatorListener();
            }
        }

        assert BaseValueModelsProject.nick(hasCorrectList());
    }

    public Filter<? super ItemType> getFilter()
    {
        return mFilter;
    }

    /**
     * Sets the filter that determines which items are present in the sorted list.
     * If null then all the items in the source list will be present.
     */
    public void setFilter(Filter<? super ItemType> filter, FilterClassification classification)
    {
        // classification says how the new filter relates to the old one, and the assertion checks
        // it against classifyAgainst. A null filter counts as less restrictive. MORE_RESTRICTIVE
        // only removes items, LESS_RESTRICTIVE only inserts them, and anything else schedules a
        // full rebuild.
        assert BaseValueModelsProject.nick(filter != null ? filter.classifyAgainst(mFilter) == classification : classification == FilterClassification.LESS_RESTRICTIVE);

        if (!Objects.equals(filter, mFilter)) {
            boolean hasListeners = hasListeners();

            // Detaches the rebuild listener from the old filter before mFilter is replaced.
            if (hasListeners && mRebuildListListener != null && mFilter instanceof ObservableFilter) {
                ((ObservableFilter<?>) mFilter).removeFilterChangedListener(mRebuildListListener);
            }

            mFilter = filter;

            if (hasListeners) {
                if (classification == FilterClassification.MORE_RESTRICTIVE) {
                    removeItemsThatDontMatchFilter();
                }
                else if (classification == FilterClassification.LESS_RESTRICTIVE) {
                    insertItemsThatMatchFilter();
                }
                else {
                    // Rebuild to set the new filter
                    invalidateList();
                }

                addFilterListener();
            }
        }

        // While a rebuild is pending the cache is knowingly stale until the end of the event, so
        // the check is skipped.
        assert BaseValueModelsProject.nick(!mHasScheduledRebuildList ? hasCorrectList() : true);
    }

    /**
     * Derives the classification by comparing the new filter with the current one; a null filter
     * is treated as less restrictive.
     */
    public final void setFilter(Filter<? super ItemType> filter)
    {
        setFilter(filter, filter != null ? filter.classifyAgainst(mFilter) : FilterClassification.LESS_RESTRICTIVE);
    }

    /**
     * Assumes every cached item is still accepted. With a comparator, an item already in the
     * cache is not inserted again. Without one, a cursor walks source order. Example:
     * cache [a, c], source [a, b, c], all accepted: a matches at 0, b is inserted at 1, c matches
     * at 2.
     */
    private void insertItemsThatMatchFilter()
    {
        // Use a best attempt sorting strategy that adds the new items in
        // roughly the position they have in the source list
        int index = 0;

        // Without a source there is nothing new to insert.
        if (mSource == null) {
            return;
        }

        for (int sourceIndex = 0; sourceIndex < mSource.getCount(); sourceIndex++) {
            ItemType item = mSource.getItemAt(sourceIndex);

            if (mFilter == null || mFilter.accepts(item)) {
                if (mComparator != null) {
                    int insertIndex = Collections.binarySearch(mSortedItems, item, mComparator);

                    // A hit may be a different item the comparator ranks equal, so contains
                    // decides whether the item is already cached.
                    if (insertIndex < 0 || !mSortedItems.contains(item)) {
                        if (insertIndex < 0) {
                            // Turns a miss into its insertion point, for example -3 into 2. A hit
                            // that is not the item inserts it at the hit's position, among its
                            // equals.
                            insertIndex = -insertIndex - 1;
                        }

                        mSortedItems.add(insertIndex, item);
                        fireInsertedItems(this, insertIndex, 1);
                    }
                }
                else {
                    boolean hasCorrectItem = false;

                    if (index < mSortedItems.size()) {
                        ItemType ourItem = mSortedItems.get(index);
                        hasCorrectItem = Objects.equals(item, ourItem);
                    }

                    if (!hasCorrectItem) {
                        assert BaseValueModelsProject.nick(!mSortedItems.contains(item));
                        mSortedItems.add(index, item);

                        fireInsertedItems(this, index, 1);
                    }

                    index++;
                }
            }
        }
    }

    /**
     * Walks backward so that removing at index leaves the positions of unvisited items unchanged.
     * Example: in [a, b, c] with a and b rejected, b is reported and removed at 1, then a at 0.
     */
    private void removeItemsThatDontMatchFilter()
    {
        // Walk through our items in reverse order so we can just
        // do a naive remove without changing list messages
        for (int index = (mSortedItems.size() - 1); index >= 0; index--) {
            ItemType item = mSortedItems.get(index);

            if (!mFilter.accepts(item)) {
                fireAboutToRemoveItems(this, index, 1);
                mSortedItems.remove(index);
            }
        }

        assert BaseValueModelsProject.nick(allItemsMatchFilter());
    }

    private boolean allItemsMatchFilter()
    {
        for (ItemType item : mSortedItems) {
            if (!mFilter.accepts(item)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Debug consistency check: without listeners the cache must be null, and with listeners it
     * must match a fresh rebuild item for item by equals.
     */
    private boolean hasCorrectList()
    {
        if (!hasListeners()) {
            if (mSortedItems != null) {
                return false;
            }
        }
        else {
            List<ItemType> expected = createSortedItemsList();

            if (mSortedItems.size() == expected.size()) {
                for (int i = 0; i < expected.size(); i++) {
                    ItemType ourItem = mSortedItems.get(i);
                    ItemType expectedItem = expected.get(i);

                    if (!ourItem.equals(expectedItem)) {
                        return false;
                    }
                }
            }
            else {
                return false;
            }
        }

        return true;
    }

    /**
     * Empty hooks that mListener calls when it is detached from or attached to a source;
     * subclasses can override them.
     */
    protected void aboutToRemoveAsListenerFrom(ListValue<? extends ItemType> source)
    {
    }

    protected void addedAsListenerTo(ListValue<? extends ItemType> source)
    {
    }

    /**
     * Called by mListener for each item inserted into the source, with its source index. Only the
     * cache needs updating, so without listeners there is nothing to do, and an item the filter
     * rejects is never cached.
     */
    protected void insertedSourceItem(ListValue<? extends ItemType> source, ItemType item, int index)
    {
        boolean hasListeners = hasListeners();

        if (!hasListeners) {
            return;
        }

        // If the filter does not accept the item we can ignore it
        if (mFilter != null && !mFilter.accepts(item)) {
            return;
        }

        // With a comparator, the binary-search result, hit or converted miss, gives the sorted
        // position.
        if (mComparator != null) {
            int sortedIndex = Collections.binarySearch(mSortedItems, item, mComparator);

            if (sortedIndex < 0) {
                sortedIndex = -sortedIndex - 1;
            }

            mSortedItems.add(sortedIndex, item);
            fireInsertedItems(this, sortedIndex, 1);
        }
        else {
            // With a filter and no comparator, the item goes right after its nearest accepted
            // predecessor in the source, or at 0 if there is none. Example: source [a, x, b] with
            // x rejected and cache [a, b]; inserting c at 3 finds b at i = 2, b is at cache index
            // 1, so c goes to 2.
            if (mFilter != null) {
                assert BaseValueModelsProject.nick(mFilter != null);
                assert BaseValueModelsProject.nick(mFilter.accepts(item));

                // Use a best attempt sorting strategy that adds the new item in
                // roughly the position it has in the source list
                // Since there is no comparator we can just walk backward through the
                // source list to find the index of the item which is directly
                // preceding this item and insert our list right after that
                int insertIndex = 0;

                for (int i = index - 1; i >= 0; i--) {
                    ItemType sourceItem = source.getItemAt(i);

                    if (mFilter.accepts(sourceItem)) {
                        // Tis the one
                        int prevItemIndex = mSortedItems.indexOf(sourceItem);
                        assert BaseValueModelsProject.volker(prevItemIndex != -1);
                        insertIndex = prevItemIndex + 1;
                        break;
                    }
                }

                mSortedItems.add(insertIndex, item);
                fireInsertedItems(this, insertIndex, 1);
            }
            else {
                // With neither filter nor comparator, the cache equals the source, so the source
                // index can be used as is.
                mSortedItems.add(index, item);
                fireInsertedItems(this, index, 1);
            }
        }
    }

    /**
     * Called by mListener before the source removes an item, so listeners are told before the
     * cache changes. An item the filter rejects was never cached and is skipped.
     */
    protected void aboutToRemoveSourceItem(ItemType item, int index)
    {
        boolean hasListeners = hasListeners();

        if (!hasListeners) {
            return;
        }

        // If the filter does not accept the item we can ignore it
        if (mFilter != null && !mFilter.accepts(item)) {
            assert BaseValueModelsProject.volker(!mSortedItems.contains(item));
            return;
        }

        assert BaseValueModelsProject.volker(mSortedItems.contains(item));

        // Found as in getItemIndex: binary search, then a linear indexOf when the hit is a
        // different equal-ranked item.
        if (mComparator != null) {
            int sortedIndex = Collections.binarySearch(mSortedItems, item, mComparator);
            if (sortedIndex >= 0 && !mSortedItems.get(sortedIndex).equals(item)) {
                sortedIndex = mSortedItems.indexOf(item);
            }
            assert BaseValueModelsProject.volker(sortedIndex >= 0);

            if (sortedIndex >= 0) {
                assert BaseValueModelsProject.volker(mSortedItems.get(sortedIndex).equals(item));

                fireAboutToRemoveItems(this, sortedIndex, 1);
                mSortedItems.remove(sortedIndex);
            }
        }
        else {
            // Without a comparator but with a filter, cache positions differ from source
            // positions, so the item is looked up by indexOf.
            if (mFilter != null) {
                int filteredIndex = mSortedItems.indexOf(item);
                assert BaseValueModelsProject.volker(filteredIndex >= 0);

                if (filteredIndex >= 0) {
                    assert BaseValueModelsProject.volker(mSortedItems.get(filteredIndex) == item);

                    fireAboutToRemoveItems(this, filteredIndex, 1);
                    mSortedItems.remove(filteredIndex);
                }
            }
            else {
                // With neither filter nor comparator, the source index is also the cache index.
                assert BaseValueModelsProject.volker(mSortedItems.get(index) == item);

                fireAboutToRemoveItems(this, index, 1);
                mSortedItems.remove(index);
            }
        }
    }

    /**
     * Adapter that turns source notifications into calls on this object's protected methods, so
     * subclasses can override them. It is a single final instance, so the same object can be added
     * to and removed from each source.
     */
    private final ListChangedListener<ItemType> mListener = new AbstractListChangedListener<>() {
        @Override
        public void addedAsListenerTo(ListValue<? extends ItemType> source)
        {
            SortedListValue.this.addedAsListenerTo(source);
        }

        @Override
        public void aboutToRemoveAsListenerFrom(ListValue<? extends ItemType> source)
        {
            SortedListValue.this.aboutToRemoveAsListenerFrom(source);
        }

        protected void insertedItem(ListValue<? extends ItemType> source, ItemType item, int index)
        {
            SortedListValue.this.insertedSourceItem(source, item, index);
        }

        public void aboutToRemoveItem(ListValue<? extends ItemType> source, ItemType item, int index)
        {
            SortedListValue.this.aboutToRemoveSourceItem(item, index);
        }
    };

    private ListValue<? extends ItemType> mSource;
    /**
     * Null while there are no listeners; otherwise the current filtered and sorted content, always
     * changed in place.
     */
    private List<ItemType> mSortedItems;
    private Comparator<? super ItemType> mComparator;
    private Filter<? super ItemType> mFilter;
    /**
     * Shared by the filter and comparator subscriptions and created on first use.
     */
    private EventListener<Object> mRebuildListListener;
    /**
     * True from the moment invalidateList schedules a rebuild until rebuildList starts.
     */
    private boolean mHasScheduledRebuildList;
}
