/*
 * Sorts a half-open int array range in place by a caller-supplied IntComparator. qsort runs one
 * partition pass around a random pivot over ranges of eight or more elements, then passes the
 * whole range to isort, whose insertion sort produces the final order. An empty array is accepted
 * with both bounds zero.
 */
package com.drarovan.base.sort;

import com.drarovan.projects.BaseUtilProject;

import java.util.Random;

public class SortUtilities
{
    /**
     * Gives ascending order; equal values are not less than each other.
     */
    public static final IntComparator ASCENDING_INT_COMPARATOR = new IntComparator()
    {
        @Override
        public boolean lessThan(final int int1, final int int2)
        {
            return int1 < int2;
        }
    };

    /**
     * qsortPartial skips ranges where upper - lower is below this, meaning seven or fewer
     * elements.
     */
    private static int MIN_QSORT_SIZE = 7;


    public static void isort(final int[] array,  final int fromIndex, final int toIndex, final IntComparator comparator)
    {
        assert BaseUtilProject.nick(fromIndex >= 0 && (fromIndex < array.length || array.length == 0));
        assert BaseUtilProject.nick(toIndex > fromIndex || array.length == 0);
        assert BaseUtilProject.nick(toIndex <= array.length);
        assert BaseUtilProject.nick(comparator != null);

        for (int i = fromIndex; i < toIndex; i++)
        {
            int j;
            final int t = array[i];
            // Shifts larger elements right; the strict lessThan stops at equal values, keeping
            // them in input order. Example [3,1,2]: i=1 gives [1,3,2], i=2 gives [1,2,3].
            for (j = i; j > fromIndex && comparator.lessThan(t, array[j-1]); j--)
                array[j] = array[j-1];
            array[j] = t;
        }
    }

    public static void isort(final int[] array,  final IntComparator comparator)
    {
        isort(array, 0, array.length, comparator);
    }


    public static void qsort(final int[] array, final int fromIndex, final int toIndex,
        final IntComparator comparator)
    {
        assert BaseUtilProject.nick(fromIndex >= 0 && (fromIndex < array.length || array.length == 0));
        assert BaseUtilProject.nick(toIndex > fromIndex || array.length == 0);
        assert BaseUtilProject.nick(toIndex <= array.length);
        assert BaseUtilProject.nick(comparator != null);

        final Random random = new Random();

        // qsortPartial takes an inclusive upper bound, hence toIndex - 1.
        qsortPartial(array, fromIndex, toIndex - 1, comparator, random);
        isort(array, fromIndex, toIndex, comparator);
    }


    public static void qsort(final int[] array, final IntComparator comparator)
    {
        qsort(array, 0, array.length, comparator);
    }


    /**
     * Partitions the range around a random pivot; the final ordering is left to the insertion sort.
     */
    private static void qsortPartial(final int[] array, final int lower, final int upper,
        final IntComparator comparator, final Random random )
    {
        if (upper - lower < MIN_QSORT_SIZE)
            return;

        // Moves a randomly chosen element to lower to serve as pivot t.
        swap(array, lower, lower + random.nextInt(upper - lower + 1));

        final int t = array[lower];
        int i = lower;
        // Starts one past upper because the scan pre-decrements j.
        int j = upper + 1;
        while (true)
        {
             while (++i <= upper && comparator.lessThan(array[i], t));
             while (comparator.lessThan(t, array[--j]));
             // Once the scans cross, the pass ends; the pivot stays at lower for isort to place.
             if (i > j)
                 break;
             swap(array, i, j);
        }
    }


    /**
     * Swap two elements.
     */
    public static void swap(final int[] array, final int i, final int j)
    {
        final int temp = array[i];
        array[i] = array[j];
        array[j] = temp;
    }
}
