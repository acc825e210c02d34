package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a utility for observers that want to receive directional updates
 * instead of whole lists.
 *
 * Subclasses should override the abstract {@code addItem(T, int)} and
 * 						 {@code removeItem(T, int)} methods and pass in
 *                       the old and updated lists to {@code replayDifferences}
 *                       in order to receive directional updates.
 *
 * @param <T> The list item type.
 */

public abstract class ListDifferencesReplayer<T>
{
	/**
	 * For tracking the old list, simply pass in the old list and the new list
	 * to this method. 
	 * 
	 * Changes between the two lists will be replayed through calls to
     * {@code addItem(T, int)} or {@code removeItem(T, int)}.
	 */
	public void replayDifferences(final List<? extends T> origList,
								  final List<? extends T> newList)
	{
		assert BaseUtilProject.nick(origList != null);
		assert BaseUtilProject.nick(newList != null);
		
		// The loop walks this fixed snapshot of origList, while replayedList below is edited to
		// match each call. List.copyOf rejects null elements.
		final List<T> copiedOrigList = List.copyOf(origList);

		int newIndex = 0;
		int replayedIndex = 0;
		// Mirrors what the receiver holds after every addItem/removeItem, so each index passed out
		// is a position in the list as it stands at that call.
		final List<T> replayedList = new ArrayList<T>(origList);

		for (int origIndex = 0; origIndex < copiedOrigList.size(); ++origIndex)
		{
			final T origItem = copiedOrigList.get(origIndex);

			// if is removed
			final int indexInNewList = newList.indexOf(origItem);
			if (indexInNewList == -1)
			{
				// replayedIndex is not advanced: the next item shifts down into the freed slot.
				callRemoveItem(origItem, replayedIndex, replayedList);
				continue;
			}

			// An item whose new index is below newIndex was already moved into place by the
			// conflict handling below and was removed from replayedList then, so it gets no call
			// here.
			if (indexInNewList == newIndex)
			{
				// no modifications needed
				++replayedIndex;
				++newIndex;
			}
			else if (indexInNewList > newIndex)
			{
				// remove moved items followed by additions to modify the order
				while (newIndex < indexInNewList)
				{
					final T newItem = newList.get(newIndex);
					
					// check if we need to remove a conflicting item
					final int existingIndex = replayedList.indexOf(newItem);
					// The item sits later in replayedList. It is removed there before being
					// inserted at replayedIndex, so it never appears twice.
					if (existingIndex != -1)
					{	
						// remove the conflict
						final T existingItem = replayedList.get(existingIndex);
						callRemoveItem(existingItem, existingIndex, replayedList);
						
						// update replayedIndex if needed to keep the order 
						// expected by subsequent callRemoveItem() tests
						if (existingIndex < replayedIndex)
							--replayedIndex;
					}
										
					// add the replacement item
					callAddItem(newItem, replayedIndex, replayedList);
					++replayedIndex;							

					++newIndex;
				}
				
				// include the index found in the new list
				++newIndex;
				++replayedIndex;
			}
		}

		// add remaining items 
		while(replayedIndex < newList.size())
		{
			// Appends the tail of newList. replayedList is not updated because nothing reads it
			// after this loop.
			final T newItem = newList.get(replayedIndex);
			addItem(newItem, replayedIndex);
			++replayedIndex;
			++newIndex;
		}
	}

	private void callAddItem(T item, int index, List<T> replayedItems)
	{
		replayedItems.add(index, item);
		addItem(item, index);
	}
	
	private void callRemoveItem(T item, int index, List<T> replayedItems)
	{
		assert BaseUtilProject.nick(replayedItems.get(index).equals(item));
		replayedItems.remove(index);
		removeItem(item, index);
	}

	protected abstract void addItem(T item, int index);

	protected abstract void removeItem(T item, int index);
}
