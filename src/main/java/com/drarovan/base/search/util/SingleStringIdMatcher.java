/*
 * A matcher for exactly one string ID: each check is a plain equality test against that ID, and
 * listing adds it at most once.
 */
package com.drarovan.base.search.util;

import it.unimi.dsi.fastutil.ints.IntList;

/**
 * A {@link StringIdMatcher} implementation that only checks the equality of the string ID to a
 * single given value.
 */
class SingleStringIdMatcher extends StringIdMatcher {
    private final int mStringId;

    SingleStringIdMatcher(final StringIdProvider stringIdProvider, final int stringId) {
        super(stringIdProvider);
        mStringId = stringId;
    }

    @Override
    public boolean matchesId(final int id) {
        return id == mStringId;
    }

    @Override
    public boolean matchesAnyId(final int[] ids, final int length) {
        // Only the first length entries are scanned, so a length of 0 returns false.
        for (int i = 0; i < length; ++i) {
            if (ids[i] == mStringId) {
                return true;
            }
        }
        return false;
    }

    @Override
    void listMatchingIds(final IntList ids) {
        // The contains check keeps the list free of duplicates when several matchers add their IDs
        // to the same list.
        if (!ids.contains(mStringId)) {
            ids.add(mStringId);
        }
    }

    @Override
    public String toString() {
        return "SingleStringIdMatcher[string=" + mStringIdProvider.idToString(mStringId) + "]";
    }
}
