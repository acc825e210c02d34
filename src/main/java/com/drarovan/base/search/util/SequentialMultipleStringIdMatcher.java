package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

/**
 * A {@link StringIdMatcher} that matches one of several IDs by a sequential search in an array
 * of IDs.
 * <p>
 * If the number of IDs to compare is small, then a simple sequential search is often faster than
 * a binary search.
 * <p>
 * See {@link MultipleStringIdMatcher} for more details.
 */
class SequentialMultipleStringIdMatcher extends MultipleStringIdMatcher {
    public SequentialMultipleStringIdMatcher(final StringIdProvider stringIdProvider,
        final int[] matchingIds)
    {
        super(stringIdProvider, matchingIds);
    }

    @Override
    public boolean matchesId(final int id) {
        // Out-of-range IDs are rejected first. Within range, an ID of 60 or below is decided by
        // the mask alone, since every matching ID up to 60 has its bit set.
        if (id > mMaxMatchingId || id < mMinMatchingId) {
            return false;
        } else if (id <= 60) {
            return ((1L << id) & mMatchingIdsMask) != 0L;
        }

        // Linear scan for larger IDs. create only builds this class for fewer than 100 IDs.
        for (int i = 0; i < mMatchingIds.length; ++i) {
            if (mMatchingIds[i] == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean matchesAnyId(final int[] ids, final int length) {
        assert BaseSearchCoreProject.nick(ids != null);
        assert BaseSearchCoreProject.nick(length >= 0);
        assert BaseSearchCoreProject.nick(length <= ids.length);

        for (int i = 0; i < length; ++i) {
            final int id = ids[i];
            if (id > mMaxMatchingId || id < mMinMatchingId) {
                continue;
            } else if (id <= 60 && ((1L << id) & mMatchingIdsMask) != 0L) {
                return true;
            }

            for (int j = 0; j < mMatchingIds.length; ++j) {
                if (mMatchingIds[j] == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
