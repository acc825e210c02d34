/*
 * Strict less-than test on two ints, used by SortUtilities' sorts.
 */
package com.drarovan.base.sort;

public interface IntComparator
{
    boolean lessThan(final int int1, final int int2);
}
