/*
 * Tests ids against a set of matching ids. Ids outside the min-to-max range fail at once, ids up
 * to 60 are read as one bit of a long mask, and larger ids are found by binary search of
 * mMatchingIds, which Arrays.binarySearch needs sorted ascending.
 */
package com.drarovan.base.search.util;

import static com.drarovan.projects.BaseSearchCoreProject.nick;

import java.util.Arrays;

class BinarySearchMultipleStringIdMatcher extends MultipleStringIdMatcher {

	public BinarySearchMultipleStringIdMatcher(final StringIdProvider stringIdProvider, final int[] matchingIds) {
		super(stringIdProvider, matchingIds);
	}

	@Override
	public boolean matchesId(final int id) {
		if (id <= mMaxMatchingId && id >= mMinMatchingId) {
			// Example: id 5 matches when bit 5 (value 32) of the mask is set; shifting before
			// masking keeps this to one test.
			if (id <= 60)
				return (1L << id & mMatchingIdsMask) != 0;
			if (Arrays.binarySearch(mMatchingIds, id) >= 0)
				return true;
		}

		return false;
	}

	@Override
	public boolean matchesAnyId(final int[] ids, final int length) {
		assert nick(ids != null);
		assert nick(length >= 0);
		assert nick(length <= ids.length);
		for (int i = 0; i < length; i++) {
			final int id = ids[i];
			if (id <= mMaxMatchingId && id >= mMinMatchingId) {
				if (id <= 60 && (1L << id & mMatchingIdsMask) != 0)
					return true;

				if (Arrays.binarySearch(mMatchingIds, id) >= 0)
					return true;
			}
		}
		return false;
	}

}
