/*
 * Keeps the listeners of a list value and sends change callbacks to them, with the owning list
 * passing itself as source on every call. Listeners are tracked by identity rather than equals.
 * Registering and unregistering also notify the listener itself. Each fire method asserts that the
 * range lies inside the source's current items before sending it to every listener.
 */
package com.drarovan.base.values;

import static com.drarovan.base.util.CollectionUtilities.containsIdenticalItem;
import static com.drarovan.base.util.CollectionUtilities.removeIdenticalItem;
import static com.drarovan.projects.BaseValueModelsProject.nick;

import java.util.ArrayList;
import java.util.List;

public class ListChangedListenerList<ItemType>
{
    public void addListChangedListener(final ListValue<ItemType> source,
        final ListChangedListener<? super ItemType> listener)
    {
        assert nick(listener != null);
        // Adding the same listener twice fails this assertion; identity, not equals, decides which
        // listener is the same.
        assert nick(mListeners == null
            || !containsIdenticalItem(mListeners, listener));

        // The list is allocated only while there are listeners and starts with room for four.
        if (mListeners == null)
            mListeners = new ArrayList<>(4);
        mListeners.add(listener);

        // The listener is told only after it is in the list.
        listener.addedAsListenerTo(source);
    }

    public void removeListChangedListener(final ListValue<ItemType> source,
        final ListChangedListener<? super ItemType> listener)
    {
        assert nick(listener != null);
        assert nick(mListeners != null
            && containsIdenticalItem(mListeners, listener));

        // The listener is told before it leaves the list, while it can still receive events.
        listener.aboutToRemoveAsListenerFrom(source);

        if (mListeners != null)
        {
            removeIdenticalItem(mListeners, listener);
            // Once the last listener is gone, the list returns to the unallocated state.
            if (mListeners.isEmpty())
                mListeners = null;
        }
    }

    public void fireInsertedItems(final ListValue<ItemType> source, final int index,
        final int numItems)
    {
        assert nick(source != null);
        assert nick(index >= 0);
        assert nick(numItems >= 1);
        // The range must fit the source's current count, so the items are already inserted when
        // this fires: with 5 items, inserting 2 at index 3 passes because 3 + 2 = 5.
        assert nick(index + numItems <= source.getCount());

        if (mListeners != null && !mListeners.isEmpty()) {
            // Dispatching over an array copy lets a callback add or remove listeners without
            // disturbing this loop; a listener added during dispatch first hears the next event.
            @SuppressWarnings("unchecked")
            final ListChangedListener<? super ItemType>[] listeners = mListeners
                    .toArray(new ListChangedListener[mListeners.size()]);
            for (final ListChangedListener<? super ItemType> listener : listeners)
                listener.insertedItems(source, index, numItems);
        }
    }

    public void fireAboutToRemoveItems(final ListValue<ItemType> source, final int index,
        final int numItems)
    {
        assert nick(source != null);
        assert nick(index >= 0);
        assert nick(numItems >= 1);
        // The range must still be present, so this is sent before the items leave the source.
        assert nick(index + numItems <= source.getCount());

        if (mListeners != null && !mListeners.isEmpty()) {
            @SuppressWarnings("unchecked")
            final ListChangedListener<? super ItemType>[] listeners = mListeners
                    .toArray(new ListChangedListener[mListeners.size()]);
            for (final ListChangedListener<? super ItemType> listener : listeners)
                listener.aboutToRemoveItems(source, index, numItems);
        }
    }

    public void fireAboutToChangeItems(final ListValue<ItemType> source, final int index,
        final int numItems)
    {
        assert nick(source != null);
        assert nick(index >= 0);
        assert nick(numItems >= 1);
        // The items about to change must still be in place, under the same range rule as the other
        // fire methods.
        assert nick(index + numItems <= source.getCount());

        if (mListeners != null && !mListeners.isEmpty()) {
            @SuppressWarnings("unchecked")
            final ListChangedListener<? super ItemType>[] listeners = mListeners
                    .toArray(new ListChangedListener[mListeners.size()]);
            for (final ListChangedListener<? super ItemType> listener : listeners)
                listener.aboutToChangeItems(source, index, numItems);
        }
    }

    public void fireChangedItems(final ListValue<ItemType> source, final int index,
        final int numItems)
    {
        assert nick(source != null);
        assert nick(index >= 0);
        assert nick(numItems >= 1);
        assert nick(index + numItems <= source.getCount());

        if (mListeners != null && !mListeners.isEmpty()) {
            @SuppressWarnings("unchecked")
            final ListChangedListener<? super ItemType>[] listeners = mListeners
                    .toArray(new ListChangedListener[mListeners.size()]);
            for (final ListChangedListener<? super ItemType> listener : listeners)
                listener.changedItems(source, index, numItems);
        }
    }

    public final boolean hasListeners()
    {
        return mListeners != null && !mListeners.isEmpty();
    }

    public final int getListenerCount()
    {
        return mListeners == null ? 0 : mListeners.size();
    }

    private List<ListChangedListener<? super ItemType>> mListeners;
}
