package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A class to handle a sorted list of non-overlapping
 * integer ranges.
 */
public class NonOverlappingIntRanges
{
    /**
     * This is the live internal list, so changes made through it bypass sorting and merging.
     */
    public List<IntRange> getRanges()
    {
        return mRanges;
    }

    public int getRangeCount()
    {
        return mRanges.size();
    }

    public IntRange getRangeAt(int index)
    {
        return mRanges.get(index);
    }

    /**
     * Add a new range, merging it with the existing ranges
     * it overlaps or directly touches.
     */
    public void addRange(int start, int end)
    {
        // Touching ranges are joined: adding [5,7] next to [1,4] gives the single range [1,7].
        addRange(start, end, true);
    }

    /**
     * Add a new range, merging it with the existing ranges it overlaps.
     *
     * @param shouldReduceRanges also merge with ranges that directly touch the new one
     */
    public void addRange(int start, int end, boolean shouldReduceRanges)
    {
        // Both bounds are inclusive, so start == end adds a single value.
        assert BaseGeomProject.nick(end >= start);
        int firstOverlapIndex = getRangeIndexContaining(start);
        if (firstOverlapIndex < 0)
        {
            if (shouldReduceRanges)
            {
                // Decodes the binarySearch result, e.g. -3 gives insertion index 2.
                int startInsertIndex = (-firstOverlapIndex) - 1;
                if (startInsertIndex > 0)
                {
                    IntRange previousRange = mRanges.get(startInsertIndex - 1);
                    // With [1,4] stored, a start of 5 adopts index 0, so [1,4] is extended instead
                    // of a new range being added.
                    if (previousRange.getMaximum() == (start - 1))
                    {
                        firstOverlapIndex = (startInsertIndex - 1);
                    }
                }
            }
        }
        int lastOverlapIndex = getRangeIndexContaining(end);
        if (lastOverlapIndex < 0)
        {
            if (shouldReduceRanges)
            {
                int endInsertIndex = (-lastOverlapIndex) - 1;
                if (endInsertIndex < mRanges.size())
                {
                    IntRange nextRange = mRanges.get(endInsertIndex);
                    // Mirrors the start check: the following range is merged if it begins right
                    // after the new end.
                    if (nextRange.getMinimum() == (end + 1))
                    {
                        lastOverlapIndex = endInsertIndex;
                    }
                }
            }
        }
        if (firstOverlapIndex >= 0)
        {
            // The start falls in (or directly after) an existing range,
            // which is extended to cover the new range.
            final IntRange firstRange = mRanges.get(firstOverlapIndex);
            assert BaseGeomProject.nick(firstRange.isInRange(start) || (start == (firstRange.getMaximum() + 1)));
            if (lastOverlapIndex >= 0)
            {
                assert BaseGeomProject.nick(lastOverlapIndex >= firstOverlapIndex);
                if (lastOverlapIndex == firstOverlapIndex)
                {
                    assert BaseGeomProject.nick(firstRange.isInRange(end));
                }
                else
                {
                    assert BaseGeomProject.nick(lastOverlapIndex > firstOverlapIndex);
                    // Both ends fall in existing ranges: replace all ranges from the
                    // first to the last one by a single range spanning them.
                    IntRange lastRange = mRanges.get(lastOverlapIndex);
                    int newMaximum = lastRange.getMaximum();

                    // The end of subList is exclusive, hence the +1 to also remove the last
                    // overlapping range.
                    mRanges.subList(firstOverlapIndex, lastOverlapIndex + 1).clear();
                    mRanges.add(firstOverlapIndex, new IntRange(firstRange.getMinimum(), newMaximum));
                }
            }
            else
            {
                // The end falls in no range, so the insertion index must lie
                // after the range about to be extended.
                int endInsertIndex = (-lastOverlapIndex) - 1;
                assert BaseGeomProject.nick(endInsertIndex > firstOverlapIndex);

                // Remove the first range and all ranges covered by the new one,
                // then add the first range extended up to the new end.
                mRanges.subList(firstOverlapIndex, endInsertIndex).clear();
                mRanges.add(firstOverlapIndex, new IntRange(firstRange.getMinimum(), end));
            }
        }
        else
        {
            int startInsertIndex = (-firstOverlapIndex) - 1;
            if (lastOverlapIndex >= 0)
            {
                // The start falls in no range but the end does: replace the covered
                // ranges by one range from the new start to the maximum of the last
                // overlapping range.

                IntRange lastRange = mRanges.get(lastOverlapIndex);
                int newMaximum = lastRange.getMaximum();
                mRanges.subList(startInsertIndex, lastOverlapIndex + 1).clear();
                mRanges.add(startInsertIndex, new IntRange(start, newMaximum));
            }
            else
            {
                // Neither end falls in a range: all covered ranges are replaced by
                // the new range. If none are covered, the new range is simply
                // inserted at the computed index.
                int endInsertIndex = (-lastOverlapIndex) - 1;
                mRanges.subList(startInsertIndex, endInsertIndex).clear();
                mRanges.add(startInsertIndex, new IntRange(start, end));
            }
        }

        // These postconditions run only with assertions enabled.
        assert BaseGeomProject.nick(getRangeIndexContaining(start) >= 0);
        assert BaseGeomProject.nick(getRangeIndexContaining(end) == getRangeIndexContaining(start));

        assert BaseGeomProject.nick(checkRangesDontOverlap());
    }

    /**
     * Always returns true so it can sit inside an assert; the real check is the inner assertion.
     */
    private boolean checkRangesDontOverlap()
    {
        IntRange lastRange = null;
        for (IntRange range : mRanges)
        {
            if (lastRange != null)
            {
                // A strictly greater minimum is required, so touching ranges may coexist when
                // added without reduction.
                assert BaseGeomProject.nick(range.getMinimum() > lastRange.getMaximum());
            }
            lastRange = range;
        }

        return true;
    }

    /**
     * Returns the index of the range containing the value, or
     * (-(insertion index) - 1) if no range contains it.
     */
    public int getRangeIndexContaining(int pos)
    {
        // Requires mRanges to stay sorted and non-overlapping, or the search result is
        // meaningless.
        return Collections.binarySearch(mRanges, Integer.valueOf(pos), COMPARATOR);
    }

    /**
     * Returns the range containing the value, or null if there is none.
     */
    public IntRange getRangeContaining(int pos)
    {
        int rangeIndex = getRangeIndexContaining(pos);
        if (rangeIndex < 0)
        {
            return null;
        }
        return mRanges.get(rangeIndex);
    }

    private final Comparator<Object> COMPARATOR = new Comparator<Object>()
    {
        @Override
        public int compare(Object o1, Object o2)
        {
            // binarySearch passes the list element first and the searched key second.
            IntRange range = (IntRange) o1;
            int pos = ((Integer) o2).intValue();

            if (pos < range.getMinimum())
            {
                // The range lies above pos, so the search continues in the lower half.
                return 1;
            }

            if (pos > range.getMaximum())
            {
                return -1;
            }

            return 0;
        }
    };

    /**
     * Sorted by minimum, with no value covered by two ranges.
     */
    private final List<IntRange> mRanges = new ArrayList<>();
}
