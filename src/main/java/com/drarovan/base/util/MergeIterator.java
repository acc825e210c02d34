/*
 * Merges several iterators into one stream by keeping each source that still has elements in a
 * priority queue ordered by a comparator built from the element comparator. Each next() polls the
 * head source, takes its next element and requeues the source only if it has more, so hasNext()
 * just reports whether any source remains.
 */
package com.drarovan.base.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public class MergeIterator<E> implements Iterator<E>
{
	private final PeekableIteratorComparator<E>	mComparator;
	private final PriorityQueue<PeekableIterator<E>> mQueue;

	public MergeIterator(final List<Iterator<E>> iterators, final Comparator<E> comparator)
	{
		mComparator = new PeekableIteratorComparator<E>(comparator);
		mQueue = new PriorityQueue<>(mComparator);
		
		for(final Iterator<E> iterator : iterators)
		{
			// Empty iterators are skipped, so every queued source can yield an element to next().
			if (iterator.hasNext())
				mQueue.offer(new PeekableIterator<E>(iterator));
		}
	}
	
	public MergeIterator(final Comparator<E> comparator)
	{
		mComparator = new PeekableIteratorComparator<E>(comparator);
		mQueue = new PriorityQueue<>(mComparator);
	}
	
	public void addIterator(final Iterator<E> iterator)
	{
		if (iterator.hasNext())
			mQueue.offer(new PeekableIterator<E>(iterator));
	}

	@Override
	public boolean hasNext()
	{
		return mQueue.size() > 0;
	}

	@Override
	public E next()
	{
		final PeekableIterator<E> iterator = mQueue.poll();
		final E result = iterator.next();
		if (iterator.hasNext())
			mQueue.offer(iterator);
		return result;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException("Can't remove from a MergeIterator.");
	}
}
