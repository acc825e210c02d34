package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

import it.unimi.dsi.fastutil.ints.IntList;

/**
 * Abstract {@link StringIdMatcher} implementation that implements all methods but the method that
 * determines whether any of an array of IDs match this {@link StringIdMatcher} or not.
 * <p>
 * This class is used when multiple words need to be compared against to determine if this
 * {@link StringIdMatcher} matches a word or not.
 */
abstract class MultipleStringIdMatcher extends StringIdMatcher {
    protected final long mMatchingIdsMask; // A bit mask of the matching IDs up to 60 for fast checks
    protected final int[] mMatchingIds; // A sorted list of IDs
    protected final int mMinMatchingId;
    protected final int mMaxMatchingId;

    protected MultipleStringIdMatcher(final StringIdProvider stringIdProvider,
        final int[] matchingIds)
    {
        super(stringIdProvider);

        // Callers must pass at least two strictly ascending, hence distinct, IDs. The array is
        // kept as given, not copied.
        assert BaseSearchCoreProject.nick(SearchUtilities.checkIdsAreSorted(matchingIds));
        assert BaseSearchCoreProject.nick(matchingIds.length > 1);

        mMatchingIds = matchingIds;

        // Min and max allow a fast range rejection in subclasses. As the array is sorted, they
        // equal its first and last entries.
        int minMatchingId = Integer.MAX_VALUE;
        int maxMatchingId = Integer.MIN_VALUE;
        long mask = 0;
        for (int i = 0; i < matchingIds.length; ++i) {
            final int id = matchingIds[i];
            minMatchingId = Math.min(id, minMatchingId);
            maxMatchingId = Math.max(id, maxMatchingId);
            // IDs of 60 or below also set bit (1L << id), so a single AND can answer them. Larger
            // IDs are found only through mMatchingIds.
            if (id <= 60) {
                mask |= 1L << id;
            }
        }
        mMatchingIdsMask = mask;
        mMinMatchingId = minMatchingId;
        mMaxMatchingId = maxMatchingId;

        assert BaseSearchCoreProject.nick(mMaxMatchingId >= mMinMatchingId);
    }

    @Override
    public abstract boolean matchesAnyId(int[] ids, int length);

    @Override
    public String toString() {
        final StringBuilder s = new StringBuilder(getClass().getSimpleName());
        s.append('[');
        for (int i = 0; i < mMatchingIds.length; ++i) {
            if (i > 0) {
                s.append(',');
            }
            final int wordId = mMatchingIds[i];
            s.append(mStringIdProvider.idToString(wordId));
        }
        s.append(']');
        return s.toString();
    }

    @Override
    void listMatchingIds(final IntList ids) {
        for (int i = 0; i < mMatchingIds.length; ++i) {
            final int id = mMatchingIds[i];
            // The contains check keeps the target list free of duplicates when several matchers
            // add into it.
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
    }
}
