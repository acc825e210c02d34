package com.drarovan.base.compare;

import java.util.Comparator;

/**
 * This class makes it possible to combine multiple comparators to one.
 * This makes it easy to implement sorting criteria such as: <ul>
 * <li> Sort first by type. </li>
 * <li> Sort second by name. </li>
 * </ul>
 * 
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class MultiComparator implements Comparator
{
	/**
	 * Constructor.
	 * @param comparators The comparators to use.
	 */
	public MultiComparator(Comparator[] comparators)
	{
		// The array is kept, not copied, so later changes to it change the ordering.
		m_Comparators = comparators;
	}
	
	@Override
	public int compare(Object o1, Object o2)
	{
		// Earlier comparators take precedence and a later one only breaks ties. An empty array
		// makes all objects equal.
		for (final Comparator c : m_Comparators)
		{
			final int nResult = c.compare(o1, o2);
			if (nResult != 0)
				return nResult;
		}

		return 0;
	}
	
	private Comparator[] m_Comparators;
}
