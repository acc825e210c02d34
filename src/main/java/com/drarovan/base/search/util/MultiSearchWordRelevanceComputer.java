package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

/**
 * A {@link SearchWordsRelevanceComputer} that computes the relevance of a list of several search
 * words.
 */
class MultiSearchWordRelevanceComputer extends SearchWordsRelevanceComputer {
    private final StringIdMatcher[] mWordMatchers;

    private final IntList mWordMatcherWordIndexes;

    /**
     * Constructs a {@link MultiSearchWordRelevanceComputer} for the given search words.
     *
     * @param stringIdProvider  The string ID provider to use
     * @param wordMatchers      The search word matchers to use
     * @param wordMatcherWordIndexes The indexes of the search words for which the matchers have been
     *                          created, for example, if the search string was "red green", then
     *                          this could be a list with the values [ 0, 1 ] for example, which
     *                          indicates that the first search word matcher was created for the
     *                          search word at index 0 and the second search word matcher is for the
     *                          search word at index 1.
     */
    public MultiSearchWordRelevanceComputer(final StringIdProvider stringIdProvider,
        final List<StringIdMatcher> wordMatchers,
        final IntList wordMatcherWordIndexes)
    {
        super(stringIdProvider);

        assert BaseSearchCoreProject.nick(wordMatchers != null);
        assert BaseSearchCoreProject.nick(wordMatchers.size() > 1);
        assert BaseSearchCoreProject.nick(wordMatchers.size() == wordMatcherWordIndexes.size());

        // Copied to an array for indexed access in the scoring loop. At least two matchers are
        // required, with one word index per matcher.
        mWordMatchers = wordMatchers.toArray(new StringIdMatcher[wordMatchers.size()]);
        // Kept by reference, not copied, so later changes to the list change the desired indexes
        // used for scoring.
        mWordMatcherWordIndexes = wordMatcherWordIndexes;
    }

    @Override
    public int determineRelevance(final int[] wordIds, final int length) {
        int result = 0;
        // Starting at MAX_VALUE means the first word found never earns the order bonus. Only a
        // match found after the previously found one does.
        int lastIndex = Integer.MAX_VALUE;
        for (int i = 0; i < mWordMatchers.length; ++i) {
            final StringIdMatcher wordMatcher = mWordMatchers[i];
            final int index = findMatchingWordIndex(wordMatcher, wordIds, length);

            final int wordIndex = mWordMatcherWordIndexes.getInt(i);
            result += getMatchingWordRelevance(index, wordIndex);

            // Words that are not found add nothing and leave lastIndex alone, so the order bonus
            // compares against the last word that was found. E.g. words 0 and 1 found at indexes 0
            // and 2 score 10 + 9 + 1 = 20.
            if (index >= 0) {
                if (index > lastIndex) {
                    // This match comes after the previous match, i.e. in the same order as the
                    // search words, which is a point for relevance
                    ++result;
                }
                lastIndex = index;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder s = new StringBuilder("MultiSearchWordRelevanceComputer[");
        for (int i = 0; i < mWordMatchers.length; ++i) {
            if (i > 0) {
                s.append(',');
            }
            final StringIdMatcher wordMatcher = mWordMatchers[i];
            s.append(wordMatcher.toString());
        }
        s.append(']');
        return s.toString();
    }
}
