package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.Arrays;

/**
 * Determines if a search word matches a string or not.
 * <p>
 * This is the core class to provide fast string matching for search operations.
 *
 * @see StringIdProvider
 */
public abstract class StringIdMatcher {
    protected final StringIdProvider mStringIdProvider;

    /**
     * Creates a {@link StringIdMatcher} for the given search word and the IDs it matches.
     *
     * @param stringIdProvider The string ID provider that handles the string IDs
     * @param word              The search word to try to match against the IDs
     * @param matchingIds       The IDs to match against
     *
     * @return A new {@link StringIdMatcher} that matches the given string IDs
     */
    static StringIdMatcher create(final StringIdProvider stringIdProvider,
        final String word, final IntList matchingIds)
    {
        // The implementation depends on the number of matching IDs. None gives the shared
        // never-matching instance, one gives a SingleStringIdMatcher, fewer than 100 give a
        // sequential scan, and more give a binary search.
        if (matchingIds.isEmpty()) {
            // This word doesn't match any known value...
            return NoStringIdMatcher.INSTANCE;
        } else if (matchingIds.size() == 1) {
            final int matchingId = matchingIds.getInt(0);
            // With assertions on, each ID must resolve to a string that the lowercased word really
            // matches under wordMatchesString.
            assert (BaseSearchCoreProject.nick(SearchUtilities.wordMatchesString(word.toLowerCase(),
                stringIdProvider.idToString(matchingId))));
            return new SingleStringIdMatcher(stringIdProvider, matchingId);
        } else {
            final int[] matchingIdsArray = new int[ matchingIds.size() ];
            for (int i = 0; i < matchingIds.size(); ++i) {
                final int id = matchingIds.getInt(i);
                matchingIdsArray[i] = id;

                assert (BaseSearchCoreProject.nick(SearchUtilities.wordMatchesString(word.toLowerCase(),
                    stringIdProvider.idToString(id))));
            }

            // MultipleStringIdMatcher requires ascending order, so only the copy is sorted and
            // matchingIds is left as is. Duplicate IDs would fail its strictly ascending check.
            Arrays.sort(matchingIdsArray);

            assert (BaseSearchCoreProject.nick(matchingIdsArray != null));
            assert (BaseSearchCoreProject.nick(matchingIdsArray.length > 1));
            assert (BaseSearchCoreProject.nick(SearchUtilities.checkIdsAreSorted(matchingIdsArray)));

            // Sequential search for fewer IDs, binary search otherwise
            if (matchingIdsArray.length < 100) {
                return new SequentialMultipleStringIdMatcher(stringIdProvider, matchingIdsArray);
            }
            return new BinarySearchMultipleStringIdMatcher(stringIdProvider, matchingIdsArray);
        }
    }

    protected StringIdMatcher(final StringIdProvider stringIdProvider) {
        // Calls the overridable willNeverMatchAnything from the constructor, so overrides must not
        // depend on subclass fields. A provider is required exactly when the matcher can match
        // something.
        assert (BaseSearchCoreProject.nick(willNeverMatchAnything() ? stringIdProvider == null
            : stringIdProvider != null));
        mStringIdProvider = stringIdProvider;
    }

    public StringIdProvider getStringIdProvider() {
        return mStringIdProvider;
    }

    /**
     * @return {@code true} if this {@link StringIdMatcher} will <b>never</b> match anything.
     * Note that this doesn't mean the opposite is true, i.e. a result of
     * {@code false} doesn't necessarily mean that this {@link StringIdMatcher}
     * will actually match something!
     */
    public boolean willNeverMatchAnything() {
        return false;
    }

    /**
     * @return {@code true} if the given string ID matches this {@link StringIdMatcher},
     * {@code false} otherwise
     */
    abstract public boolean matchesId(int id);

    /**
     * @return {@code true} if any of the first {@code length} string IDs in {@code ids} matches
     * this {@link StringIdMatcher}, {@code false} otherwise
     */
    abstract public boolean matchesAnyId(int[] ids, int length);

    /**
     * Adds the IDs of the strings that this word matches into the given list of IDs
     */
    abstract void listMatchingIds(IntList ids);

    @Override
    abstract public String toString();
}
