package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

/**
 * Allows computing the relevance of a set of search words.
 */
public abstract class SearchWordsRelevanceComputer {
    protected final StringIdProvider mStringIdProvider;

    protected SearchWordsRelevanceComputer(final StringIdProvider stringIdProvider) {
        assert BaseSearchCoreProject.nick(stringIdProvider != null);
        mStringIdProvider = stringIdProvider;
    }

    public StringIdProvider getStringIdProvider() {
        return mStringIdProvider;
    }

    /**
     * Returns 0 when no search word is found among the first length IDs; higher values mean a
     * better match.
     */
    public abstract int determineRelevance(int[] wordIds, int length);

    /**
     * Finds the index of the first string that matches the given {@link StringIdMatcher}.
     *
     * @return The index of the first matching string, or -1 if no matching string was found.
     */
    static int findMatchingWordIndex(final StringIdMatcher wordMatcher,
        final int[] wordIds, final int length)
    {
        // Entries past length are ignored.
        for (int i = 0; i < length; ++i) {
            final int wordId = wordIds[i];
            if (wordMatcher.matchesId(wordId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Computes the relevance bonus of a search word related to its found index and its desired
     * index in the search string.
     *
     * @param foundIndex   The found index refers the index of the first string ID that matches a
     *                     {@link StringIdMatcher} as returned by {@link #findMatchingWordIndex}.
     * @param desiredIndex The desired index is the index of the search word, e.g. 0 for the first
     *                     search word and so on.
     */
    static int getMatchingWordRelevance(final int foundIndex, final int desiredIndex) {
        if (foundIndex < 0) {
            return 0; // Not found
        }

        // The closer the found index is to the desired index, the higher the relevance,
        // but a match always counts at least 1
        final int maxRelevance = 10;
        // E.g. found at 3 with desired 1 gives 10 - 2 = 8, and an exact position gives 10. A
        // distance of 9 or more still gives 1.
        final int distanceFromDesired = Math.abs(foundIndex - desiredIndex);
        return Math.max(1, maxRelevance - distanceFromDesired);
    }

    @Override
    abstract public String toString();
}
