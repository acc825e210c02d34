/*
 * ArrayList that reports its own mutations through mListenerList. Inserts fire an inserted event
 * after the change; removals fire an about-to-remove event before it; overwrites fire
 * about-to-change before and changed after. Bulk operations are built from single-item steps:
 * setValue replays differences as individual add and remove calls, removeIf and its relatives
 * remove item by item, and replaceAll and sort compute the new order in a copy and hand it to
 * setItems so only the differing span is announced.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.util.ListDifferencesReplayer;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A simple, heap-based, list-changed-event-firing List<> implementation
 */
public class SimpleListValue<ItemType> extends ArrayList<ItemType> implements ListValue<ItemType>, ListModel<ItemType>
{
	public SimpleListValue()
	{
		super();
	}


	public SimpleListValue(int initialCapacity)
	{
		super(initialCapacity);
	}


	public SimpleListValue(Collection<? extends ItemType> c)
	{
		super(c);
	}


	/**
	 * @see com.drarovan.base.values.ListValue#addListChangedListener(com.drarovan.base.values.ListChangedListener)
	 */
	@Override
	public void addListChangedListener(ListChangedListener<? super ItemType> listener)
	{
		mListenerList.addListChangedListener(this, listener);
	}


	/**
	 * @see com.drarovan.base.values.ListValue#removeListChangedListener(com.drarovan.base.values.ListChangedListener)
	 */
	@Override
	public void removeListChangedListener(ListChangedListener<? super ItemType> listener)
	{
		mListenerList.removeListChangedListener(this, listener);
	}


	/**
	 * @see com.drarovan.base.values.ListValue#addListener(com.drarovan.base.values.EventListener)
	 */
	@Override
	public void addListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
	{
		assert BaseValueModelsProject.nick(false);
	}


	/**
	 * @see com.drarovan.base.values.ListValue#removeListener(com.drarovan.base.values.EventListener)
	 */
	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
	{
		assert BaseValueModelsProject.nick(false);
	}


	/**
	 * @see com.drarovan.base.values.ListValue#getValue()
	 */
	@Override
	public List<ItemType> getValue()
	{
		// Returns a read-only view backed by this list, not a snapshot, so later mutations show
		// through it.
		return Collections.unmodifiableList(this);
	}


	/**
	 * @see com.drarovan.base.values.ListValue#isObservable()
	 */
	@Override
	public boolean isObservable()
	{
		return false;
	}


	/**
	 * @see com.drarovan.base.values.ListValue#isSettable()
	 */
	@Override
	public boolean isSettable()
	{
		return true;
	}


	/**
	 * @see com.drarovan.base.values.ListValue#setValue(java.lang.Object)
	 */
	@Override
	public void setValue(List<ItemType> value)
	{
		// The replayer's add and remove callbacks go through this list's overridden add(int, item)
		// and remove(int), so every edit fires its own event, and each added item passes through
		// add's non-null assert.
		new ListDifferencesReplayer<ItemType>()
		{
			@Override
			protected void addItem(ItemType item, int index)
			{
				SimpleListValue.this.add(index, item);
			}


			@Override
			protected void removeItem(ItemType item, int index)
			{
				SimpleListValue.this.remove(index);
			}
		}.replayDifferences(this, value);

		// Some sanity checks to make sure our replaying algorithm works OK
		assert BaseValueModelsProject.nick(size() == value.size());
		assert BaseValueModelsProject.nick(CollectionUtilities.areListItemsEqual(this, value));
	}


	/**
	 * Fires about-to-change and changed for the slot even when the new item equals the old one,
	 * unlike setItems.
	 */
	@Override
	public ItemType set(int index, ItemType item)
	{
		mListenerList.fireAboutToChangeItems(this, index, 1);
		ItemType changedItem = super.set(index, item);
		mListenerList.fireChangedItems(this, index, 1);
		return changedItem;
	}


	/**
	 * Change a range of items, firing change events only for the span of items that actually differ
	 */
	@SuppressWarnings("cast")
	public void setItems(int index, List<? extends ItemType> items)
	{
		// Precondition: the whole target range, index through index + items.size() - 1, must lie
		// inside the current list.
		assert BaseValueModelsProject.nick(index >= 0);
		assert BaseValueModelsProject.nick(index + items.size() <= size());

		int numItems = items.size();

		// Find first and last element that has changed
		int changeStartIndex = -1;
		int changeEndIndex = -1;
		{
			// Scans the target range in step with items, recording the first and last positions
			// whose item differs by Objects.equals; positions are in this list's coordinates.
			int ourIndex = index;
			for (ItemType newItem : items)
			{
				ItemType ourItem = get(ourIndex);
				if (!Objects.equals(ourItem, newItem))
				{
					if (changeStartIndex == -1)
					{
						changeStartIndex = ourIndex;
						changeEndIndex = ourIndex;
					}
					else
					{
						changeEndIndex = ourIndex;
					}
				}
				++ourIndex;
			}
		}

		// If nothing has changed, don't fire any events
		if (changeStartIndex == -1)
		{
			return;
		}

		// Just a sanity check that we calculated the changed indexes correctly.
		assert BaseValueModelsProject.nick(changeStartIndex >= index);
		assert BaseValueModelsProject.nick(changeEndIndex >= changeStartIndex);
		assert BaseValueModelsProject.nick(changeEndIndex <= index + numItems);

		// Calculate the number of elements that are changed
		int numChangedItems = (changeEndIndex - changeStartIndex + 1);

		// Now change the elements
		mListenerList.fireAboutToChangeItems(this, changeStartIndex, numChangedItems);
		{
			// Maps our position back into items: with this list [a,b,c,d,e], index 1 and items
			// [b,X,Y], start is 2, end is 3, two items change and otherIndex starts at 1, so X and
			// Y are written. Unchanged items between the first and last difference are rewritten
			// and reported too.
			int otherIndex = changeStartIndex - index;
			for (int ourIndex = changeStartIndex; ourIndex <= changeEndIndex; ++ourIndex)
			{
				ItemType newItem = items.get(otherIndex);
				// Uses super.set so the overridden set does not fire an extra event per item
				// inside the announced span.
				super.set(ourIndex, newItem);
				++otherIndex;
			}
		}
		mListenerList.fireChangedItems(this, changeStartIndex, numChangedItems);
	}


	@Override
	public boolean add(ItemType item)
	{
		assert BaseValueModelsProject.nick(item != null);

		// The index is taken before appending so the inserted event names the new item's slot.
		int index = size();
		super.add(item);
		mListenerList.fireInsertedItems(this, index, 1);
		return true;
	}


	@Override
	public void add(int index, ItemType item)
	{
		assert BaseValueModelsProject.nick(item != null);

		super.add(index, item);
		mListenerList.fireInsertedItems(this, index, 1);
	}


	@Override
	public boolean addAll(Collection<? extends ItemType> items)
	{
		assert BaseValueModelsProject.nick(allItemsAreNotNull(items));

		// Empty collections fire nothing; the size captured before appending becomes the start of
		// the inserted range.
		if (!items.isEmpty())
		{
			int index = size();
			super.addAll(items);
			mListenerList.fireInsertedItems(this, index, items.size());
		}
		return true;
	}


	@Override
	public boolean addAll(int index, Collection<? extends ItemType> items)
	{
		assert BaseValueModelsProject.nick(allItemsAreNotNull(items));

		if (!items.isEmpty())
		{
			super.addAll(index, items);
			int numItems = items.size();
			mListenerList.fireInsertedItems(this, index, numItems);
		}
		return true;
	}


	/**
	 * Returns true in every case so it can sit inside an assert; the per-item checks inside it do
	 * the actual work.
	 */
	private static boolean allItemsAreNotNull(Collection<?> items)
	{
		for (Object item : items)
		{
			assert BaseValueModelsProject.nick(item != null);
		}
		return true;
	}


	@Override
	public void clear()
	{
		// The about-to-remove event for the whole range fires while the items are still present;
		// an empty list fires nothing.
		if (!isEmpty())
		{
			mListenerList.fireAboutToRemoveItems(this, 0, size());
			super.clear();
		}
	}


	@Override
	public ItemType remove(int index)
	{
		// The event fires before removal, so listeners can still read the item at index.
		mListenerList.fireAboutToRemoveItems(this, index, 1);
		return super.remove(index);
	}


	@Override
	public boolean remove(Object o)
	{
		int index = indexOf(o);
		if (index >= 0)
		{
			mListenerList.fireAboutToRemoveItems(this, index, 1);
			Object removedItem = super.remove(index);
			assert BaseValueModelsProject.nick(removedItem != null && removedItem.equals(o));
			return true;
		}
		return false;
	}


	@Override
	protected void removeRange(int fromIndex, int toIndex)
	{
		// An empty or reversed range fires no event and removes nothing.
		if (toIndex > fromIndex)
		{
			int numItems = (toIndex - fromIndex);
			mListenerList.fireAboutToRemoveItems(this, fromIndex, numItems);
			super.removeRange(fromIndex, toIndex);
		}
	}


	@Override
	public boolean removeIf(Predicate<? super ItemType> filter)
	{
		boolean removed = false;
		// Walks backwards so removing an item never shifts the indexes still to visit; each
		// removal goes through remove(int) and fires its own event. Removing a from [a,b,a]
		// removes index 2, then 0.
		for (int index = size() - 1; index >= 0; --index)
		{
			if (filter.test(get(index)))
			{
				remove(index);
				removed = true;
			}
		}
		return removed;
	}


	@Override
	public boolean removeAll(Collection<?> c)
	{
		return removeIf(item -> c.contains(item));
	}


	@Override
	public boolean retainAll(Collection<?> c)
	{
		return removeIf(item -> !c.contains(item));
	}


	@Override
	public void replaceAll(UnaryOperator<ItemType> operator)
	{
		// Applies the operator to a same-size copy, then lets setItems write and announce only the
		// positions that changed.
		List<ItemType> replaced = new ArrayList<>(this);
		replaced.replaceAll(operator);
		setItems(0, replaced);
	}


	@Override
	public void sort(Comparator<? super ItemType> comparator)
	{
		// Sorts a same-size copy, then lets setItems announce only the positions whose item moved.
		List<ItemType> sorted = new ArrayList<>(this);
		sorted.sort(comparator);
		setItems(0, sorted);
	}


	@Override
	public String toString()
	{
		return "SimpleListValue[" + super.toString() + "]";
	}


	/**
	 * Identity-based hash code instead of the element-wise one of the List implementation
	 */
	@Override
	public int hashCode()
	{
		// Identity hashing keeps the hash stable while the contents change and matches the
		// identity equals below, so two lists with equal items are not equal.
		return System.identityHashCode(this);
	}

	/**
	 * @see java.util.AbstractList#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o;
	}


	/**
	 * @see com.drarovan.base.list.ListModel#getCount()
	 */
	@Override
	public int getCount()
	{
		return size();
	}


	/**
	 * @see com.drarovan.base.list.ListModel#getLongCount()
	 */
	@Override
	public long getLongCount()
	{
		return getCount();
	}


	/**
	 * @see com.drarovan.base.list.ListModel#getItemAt(int)
	 */
	@Override
	public ItemType getItemAt(int index)
	{
		return get(index);
	}


	@Override
	public ItemType getItemAt(long index)
	{
		// Narrows with a plain cast; indexes beyond the int range wrap before get is called.
		return get((int)index);
	}


	@Override
	public int getItemIndex(ItemType item)
	{
		return indexOf(item);
	}


	@Override
	public boolean isListObservable()
	{
		return true;
	}


	protected final ListChangedListenerList<ItemType> mListenerList = new ListChangedListenerList<>();

	private static final long serialVersionUID = -2601529784918034295L;
}
