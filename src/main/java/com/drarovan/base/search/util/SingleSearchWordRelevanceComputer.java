package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

/**
 * A {@link SearchWordsRelevanceComputer} that computes the relevance of a single search word.
 */
class SingleSearchWordRelevanceComputer extends SearchWordsRelevanceComputer {
    private final StringIdMatcher mWordMatcher;
    private final int mWordIndex;

    /**
     * Constructs a {@link SingleSearchWordRelevanceComputer} that computes the relevance of a
     * single search word.
     *
     * @param stringIdProvider The string ID provider to use
     * @param wordMatcher      The search word matcher to use
     * @param wordIndex        The index of the search word in the set of search words
     */
    SingleSearchWordRelevanceComputer(final StringIdProvider stringIdProvider,
        final StringIdMatcher wordMatcher, final int wordIndex)
    {
        super(stringIdProvider);

        assert BaseSearchCoreProject.nick(wordMatcher != null);
        // A matcher that never matches would always score 0, so this computer must not be built
        // from NoStringIdMatcher.
        assert BaseSearchCoreProject.nick(!wordMatcher.willNeverMatchAnything());

        mWordMatcher = wordMatcher;
        mWordIndex = wordIndex;
    }

    @Override
    public int determineRelevance(final int[] wordIds, final int length) {
        // Scores 0 when the word is not found, else 1 to 10 depending on the distance from
        // mWordIndex.
        final int firstWordMatchIndex = findMatchingWordIndex(mWordMatcher, wordIds, length);
        return getMatchingWordRelevance(firstWordMatchIndex, mWordIndex);
    }

    @Override
    public String toString() {
        return "SingleSearchWordRelevanceComputer[wordMatcher=" + mWordMatcher.toString() + "]";
    }
}
