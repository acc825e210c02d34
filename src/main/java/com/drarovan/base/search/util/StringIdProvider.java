package com.drarovan.base.search.util;

import java.util.List;

/**
 * Maps strings to 32-bit integer IDs so that strings can be compared by their IDs.
 * <p>
 * Equality checks can be very fast when comparing {@link Integer}s instead of {@link String}s,
 * hence this class provides means to compare IDs. The core class is the
 * {@link StringIdMatcher}.
 *
 * @see StringIdMatcher
 */
public interface StringIdProvider {
    int NO_ID = -1;

    String INVALID_ID_STRING = "Invalid";

    /**
     * Returns a 32-bit integer type ID for the given word that can be used to identify the value
     * of the given string.
     *
     * @param word The word for which an integer ID should be returned
     *
     * @return a 32-bit integer type ID that can be used to identify the value of the given string
     *
     * @see #idToString(int)
     */
    int stringToId(String word);

    /**
     * Compiles and returns a 32-bit integer type ID for the given {@link String}.
     *
     * @param string The string to use to create a new ID
     *
     * @return a 32-bit integer type string ID that can be used to identify the given string
     *
     * @see #idToString(int)
     */
    int compileString(String string);

    /**
     * Returns the string for a given string ID that was previously created by this instance.
     *
     * @param stringId The string ID for which to return the associated string
     *
     * @return The string associated with the given string ID
     *
     * @see #compileString(String)
     */
    String idToString(int stringId);

    /**
     * Creates a {@link StringIdMatcher} for the given search word.
     *
     * @param word The search word for which to return a {@link StringIdMatcher}
     * @return A {@link StringIdMatcher} for the given search word
     */
    StringIdMatcher createStringIdWordMatcher(String word);

    /**
     * Creates a {@link SearchWordsRelevanceComputer} for the given search words, that can be
     * used to compute the relevance of search words for search strings.
     *
     * @param searchWords The search words for which to compute relevance values
     * @return A {@link SearchWordsRelevanceComputer} for the given search words.
     */
    SearchWordsRelevanceComputer createRelevanceComputer(List<String> searchWords);

    /**
     * Visits all known strings that have been inserted into this {@link StringIdProvider}.
     *
     * @param stringIdVisitor The string ID visitor to call for each found string
     */
    void visitStrings(StringIdVisitor stringIdVisitor);

    /**
     * Optimizes the memory usage of this class.
     */
    void optimize();
}
