/*
 * Parses search text against a single keyword and checks the resulting tree type, its printed
 * form, the words used for relevance and the number of errors recorded. It also checks how file
 * names split into words. Finally it checks the mask rule that a word's characters must fit inside
 * a name's.
 */
package com.drarovan.base.search.term;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.search.index.SearchIndex;
import com.drarovan.base.search.keyword.FileNameSearchKeyword;
import com.drarovan.base.search.keyword.SearchKeyword;

import java.util.List;

import org.junit.jupiter.api.Test;

class SearchTermParserTest {

	private static final List<SearchKeyword> KEYWORDS = List.of(FileNameSearchKeyword.getInstance());

	/**
	 * Fails with the text as its message when the recorded error count differs, so every call is
	 * also an error check.
	 */
	private static SearchTerm parse(final String text, final int expectedErrorCount) {
		final SearchTermErrors errors = new SearchTermErrors();
		final SearchTerm term = SearchTermParser.parse(text, KEYWORDS, errors);
		assertEquals(expectedErrorCount, errors.getErrorCount(), text);
		return term;
	}

	@Test
	void parsesOperatorsKeywordsAndErrors() {
		final SearchTerm term = parse("(kick or snare) dry -loop", 0);
		assertInstanceOf(AndSearchTerm.class, term);
		// Printing gives back the input, parentheses and '-' included.
		assertEquals("(kick or snare) dry -loop", term.toString());
		// Negated words do not count for relevance.
		assertEquals(List.of("kick", "snare", "dry"), term.getWordsToUseToFindRelevance());

		assertInstanceOf(StringKeywordSearchTerm.class, parse("name:kick", 0));
		assertInstanceOf(WordSearchTerm.class, parse("\"two words\"", 0));
		// A trailing "or" is a word, not an operator.
		assertEquals(List.of("a", "or"), parse("a or", 0).getWordsToUseToFindRelevance());

		// An unknown keyword counts one error, and the whole term falls back to matching
		// everything.
		assertInstanceOf(MatchAllSearchTerm.class, parse("unknown:kick", 1));
		// The unclosed '(' counts one error, and the words inside it are kept.
		assertEquals("a b", parse("(a b", 1).toString());
		// After a stray ')' or a term that failed to parse, the following words are still read whole.
		assertEquals("a b", parse("a) b", 1).toString());
		assertEquals("b", parse("unknown:kick b", 1).toString());
	}

	@Test
	void splitsNamesIntoWordsAndMasksCharacters() {
		// Lowercased and split at '_', '-', spaces, parentheses and '.', with no empty pieces left
		// between ' ' and '('.
		assertEquals(List.of("kick", "hard", "01", "dry", "wav"),
			SearchTermUtilities.separateStringIntoWordsToSearchFor("Kick_Hard-01 (Dry).wav"));

		// The mask of a word must be contained in the mask of any name holding it.
		assertTrue(SearchIndex.searchMaskMatches(SearchIndex.createSearchMask("AB"), SearchIndex.createSearchMask("cab")));
		// Case is ignored, so "AB" fits inside "cab", while 'z' does not occur in "cab", so "abz"
		// does not.
		assertFalse(SearchIndex.searchMaskMatches(SearchIndex.createSearchMask("abz"), SearchIndex.createSearchMask("cab")));
	}
}
