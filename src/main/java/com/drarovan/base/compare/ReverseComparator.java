package com.drarovan.base.compare;

import java.util.Comparator;

/**
 * This comparator reverses the result of another comparator to change
 * the sorting direction.
 *
 * @param <T>
 * 		The object type to compare.
 */
public class ReverseComparator<T> implements Comparator<T>
{
	/**
	 * Constructor.
	 *
	 * @param comparator
	 * 		The comparator to wrap.
	 */
	public ReverseComparator(final Comparator<T> comparator)
	{
		m_Comparator = comparator;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compare(final T o1, final T o2)
	{
		final int nResult = m_Comparator.compare(o1, o2);

		// Maps to -1/1 instead of negating, since -Integer.MIN_VALUE is still Integer.MIN_VALUE
		// and would not reverse.
		if(nResult > 0)
			return -1;
		if(nResult < 0)
			return 1;

		return 0;
	}

	/**
	 * The comparator to reverse.
	 */
	private final Comparator<T> m_Comparator;
}
