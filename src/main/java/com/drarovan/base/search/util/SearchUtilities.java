/*
 * Helpers used inside the matchers' assertions: one checks whether a lowercase word occurs at a
 * word start in a string, the other checks that an ID array is strictly ascending.
 */
package com.drarovan.base.search.util;

import com.drarovan.projects.BaseSearchCoreProject;

final class SearchUtilities {
    static boolean wordMatchesString(final String word, final String string) {
        assert BaseSearchCoreProject.nick(word != null);
        assert BaseSearchCoreProject.nick(string != null);
        assert BaseSearchCoreProject.nick(word.toLowerCase().equals(word));

        final int stringLength = string.length();
        if (stringLength == 0) {
            return word.isEmpty(); // Only match the empty string by the empty word
        }

        final String stringLower = string.toLowerCase();

        // Rejects strings with a "no-" prefix whose remainder starts with the word; for example,
        // "red" against "No-Redness" returns false, where the loop below would otherwise accept
        // the hit after the '-'.
        if (stringLower.startsWith("no-")) {
            final String noPart = stringLower.substring(3);
            if (noPart.startsWith(word)) {
                return false;
            }
        }

        // A hit counts only at index 0 or right after a non-letter, non-digit; otherwise ++i
        // resumes the search one character later. For example, "ed" in "red-edge" is rejected at 1
        // and accepted at 4.
        for (int i = 0; i < stringLength; ++i) {
            i = stringLower.indexOf(word, i);
            if (i < 0) {
                // Not found
                return false;
            } else if (i == 0) {
                // Found at the beginning of the string
                return true;
            }

            final char charBefore = string.charAt(i - 1);
            if (!Character.isLetterOrDigit(charBefore)) {
                return true;
            }
        }

        return false;
    }

    static boolean checkIdsAreSorted(final int[] intValues) {
        // Failures surface only as assertions and it always returns true, so it can sit inside an
        // assert; equal neighbours fail, so duplicates are not allowed.
        int prevId = 0;
        for (int i = 0; i < intValues.length; ++i) {
            final int id = intValues[i];
            if (i > 0) {
                assert BaseSearchCoreProject.nick(id > prevId);
            }
            prevId = id;
        }
        return true;
    }
}
