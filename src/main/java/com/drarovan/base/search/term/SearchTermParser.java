package com.drarovan.base.search.term;

import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.projects.BaseSearchCoreProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Parses a search term.
 *
 */
public class SearchTermParser
{
	/**
	 * Parses a search term.
	 *
	 * @param searchTerm the search term to parse
	 * @param searchKeywords used search keywords, must not be <code>null</code>
	 * @param searchTermErrors the errors that occurred during parsing
	 * @return the parsed search term
	 */
	public static SearchTerm parse( String searchTerm, Collection<? extends SearchKeyword> searchKeywords, SearchTermErrors searchTermErrors )
	{
		// A null collector is replaced by a fresh one, so the errors it gathers are discarded.
		return new SearchTermParser( searchTerm, searchKeywords, ( searchTermErrors == null ) ? new SearchTermErrors() : searchTermErrors ).parse();
	}

	/**
	 * Parses a search term.
	 *
	 * @param searchTerm the search term to parse
	 * @param searchKeywords used search keywords, must not be <code>null</code>
	 * @return the parsed search term
	 * @see #parse(String, Collection, SearchTermErrors)
	 */
	public static SearchTerm parse( String searchTerm, Collection<? extends SearchKeyword> searchKeywords )
	{
		return parse( searchTerm, searchKeywords, new SearchTermErrors() );
	}

	/**
	 * Creates a parser object.
	 *
	 * @param searchTerm the search term to parse
	 * @param searchKeywords the used search keywords, must not be <code>null</code>
	 * @param errors the errors that occurred during parsing
	 */
	public SearchTermParser( String searchTerm, Collection<? extends SearchKeyword> searchKeywords, SearchTermErrors errors )
	{
		assert BaseSearchCoreProject.nick( searchTerm != null );
		assert BaseSearchCoreProject.nick( searchKeywords != null );
		assert BaseSearchCoreProject.nick( errors != null );

		mSearchTerm = searchTerm;
		mSearchKeywords = searchKeywords;
		mErrors = errors;

		// Binds the collector to this parser so that error(String) reports this parser's position.
		// A collector reused by a later parser reports that parser's position instead.
		mErrors.setSearchTermParser( this );
	}

	/**
	 * Parses the search term as given to the constructor.
	 *
	 * @return the parsed search term
	 */
	public final SearchTerm parse()
	{
		SearchTerm result = parsePrecGTE1();

		// An unmatched ')' ends the top level early; it is reported and the rest is parsed as well.
		while ( mCurrentCharIndex < mSearchTerm.length() )
		{
			error( "Unexpected ')'" );
			mCurrentCharIndex++;
			final List<SearchTerm> searchTerms = new ArrayList<SearchTerm>();
			searchTerms.add( result );
			searchTerms.add( parsePrecGTE1() );
			result = AndSearchTerm.create( searchTerms );
		}

		assert BaseSearchCoreProject.nick( result != null );
		// Runs only with assertions enabled. The pretty printed result must parse back, without
		// errors, into the same tree.
		assert BaseSearchCoreProject.nick( checkCanParsePrettyPrintedResult( result ) );

		return result;
	}

	/**
	 * Ensure that a pre-prettyprinted search term can be parsed again.
	 *
	 * @param result the parsed search term
	 * @return <code>true</code> when successfully parsed
	 */
	private boolean checkCanParsePrettyPrintedResult( SearchTerm result )
	{
		final SearchTermErrors errors = new SearchTermErrors();
		final String prettyPrintedResult = result.toString();
		// Calls parsePrecGTE1 rather than parse, so the check does not run again on the reparsed
		// text.
		final SearchTerm parsedPrettyPrintedResult = new SearchTermParser( prettyPrintedResult, mSearchKeywords, errors ).parsePrecGTE1();

		assert BaseSearchCoreProject.nick( result.isSameAs( parsedPrettyPrintedResult ) );
		assert BaseSearchCoreProject.nick( errors.getErrorCount() == 0 );

		return true;
	}

	/**
	 * Parses the search terms of priority GTE 1.<br/>
	 * Tries to read &lt;search term&gt; (OR &lt;search term&gt;)*
	 *
	 * @return the parsed search term
	 */
	protected SearchTerm parsePrecGTE1()
	{
		// Top grammar level: OR of AND groups. Empty or all-whitespace input, or an empty bracket,
		// yields MatchAllSearchTerm.
		final List<SearchTerm> searchTerms = new ArrayList<SearchTerm>();

		for ( ;; )
		{
			// search terms consume whitespace before and after
			skipWhitespace();
			if ( mCurrentCharIndex >= mSearchTerm.length() )
				break;

			// try to parse another search term
			final SearchTerm term = parsePrecGTE2();
			if ( term != null )
				searchTerms.add( term );

			// anything else to parse?
			if ( isOrOperator() )
			{
				// parse next
				mCurrentCharIndex += OR_OPERATOR_NAME.length();
			}
			else
			{
				// stop parsing
				break;
			}
		}

		if ( searchTerms.isEmpty() )
			return MatchAllSearchTerm.getInstance();
		return OrSearchTerm.create( searchTerms );
	}

	/**
	 * Checks whether the next is an OR-search keyword.
	 *
	 * @return {@code true} if the next search keyword is an OR keyword
	 */
	private boolean isOrOperator()
	{
		return isNamedOperator( OR_OPERATOR_NAME );
	}

	/**
	 * Name of the OR operator in search terms.
	 */
	public static final String OR_OPERATOR_NAME = "or";

	/**
	 * Checks whether the search term contains the name of a search keyword
	 *
	 * @param name the name to search for
	 * @return {@code true} if the term contains the name
	 */
	private boolean isNamedOperator( String name )
	{
		skipWhitespace();
		// The lowercase word "or" is an operator only when followed by whitespace and at least one
		// more character. Example: in "a or b" (length 6), index 2 < 6 - 2 - 1 holds. In a
		// trailing "a or ", the bound fails and "or" is read as a word. "OR" and "orange" are
		// always words. Whitespace is skipped even when false is returned.
		return mCurrentCharIndex < mSearchTerm.length() - name.length() - 1 &&
				mSearchTerm.substring( mCurrentCharIndex, mCurrentCharIndex + name.length() ).equals( name ) &&
				Character.isWhitespace( mSearchTerm.charAt( mCurrentCharIndex + name.length() ) );
	}

	/**
	 * Gets the search keyword operator that is at the current character index.
	 *
	 * @return a search keyword operator; {@code null} if no search keyword operator starts at the current character index
	 */
	private SearchKeywordOperator getSearchKeywordOperator()
	{
		// Operators are tried in enum order. If one operator's text starts another's, the one
		// declared first wins.
		for ( SearchKeywordOperator operator : SearchKeywordOperator.values() )
			if ( isSearchKeywordOperator( operator ) )
				return operator;
		return null;
	}

	/**
	 * Checks whether the given search keyword operator starts at the current character index
	 *
	 * @param operator the operator
	 * @return {@code true} if the given operator starts at the current character index
	 */
	private boolean isSearchKeywordOperator( SearchKeywordOperator operator )
	{
		final String operatorStr = operator.getOperator();
		// Uses <= so that an operator may end exactly at the end of the text.
		return mCurrentCharIndex <= mSearchTerm.length() - operatorStr.length() &&
				mSearchTerm.substring( mCurrentCharIndex, mCurrentCharIndex + operatorStr.length() ).equals( operatorStr );
	}

	/**
	 * Try to read priority GTE2 search terms, i.e. &lt;search term priority GTE3&gt;*<br/>
	 * Whitespace must separate search terms.<br/>
	 * The result consists of several {@link SearchTerm} that must all accept the object that is tested.
	 * If there is only one {@link SearchTerm} to parse, then this term is returned.
	 *
	 * @return the parsed compound search term or a single parsed term; {@code null} if no terms could be parsed
	 */
	protected SearchTerm parsePrecGTE2()
	{
		final List<SearchTerm> searchTerms = new ArrayList<SearchTerm>();

		for ( ;; )
		{
			skipWhitespace();
			// A ')' ends the group without being consumed; parseBracketSearchTerm consumes it.
			if ( mCurrentCharIndex >= mSearchTerm.length() || mSearchTerm.charAt( mCurrentCharIndex ) == ')' )
				break;

			// try to parse term with priority GTE3
			final int termStart = mCurrentCharIndex;
			final SearchTerm term = parsePrecGTE3();
			// When a term fails to parse without consuming input, one character is skipped so
			// that the loop always advances.
			if ( term != null )
			{
				searchTerms.add( term );
			}
			else
			{
				// heuristively try to recover from parse errors
				if ( mCurrentCharIndex == termStart )
					mCurrentCharIndex++;
			}

			// whitespace AND chars until " OR " or ')'
			if ( isOrOperator() )
			{
				// stop parsing
				break;
			}
		}

		// return the parsed term
		if ( searchTerms.isEmpty() )
			return null;
		return AndSearchTerm.create( searchTerms );
	}

	/**
	 * Tries to parse terms with priority GTE3, i.e., term
	 *
	 * @return the parsed search term
	 */
	protected SearchTerm parsePrecGTE3()
	{
		skipWhitespace();
		if ( mCurrentCharIndex >= mSearchTerm.length() )
			return null;
		final char c = mSearchTerm.charAt( mCurrentCharIndex );

		// A leading '-' always means negation, which is why prettyPrintStringLiteral quotes words
		// that start with '-'.
		if ( c == '-' )
			return parseNegatedTerm();

		if ( c == '(' )
			return parseBracketSearchTerm();

		// otherwise, simple term, maybe with keyword
		return parseWordOrKeywordTerm();
	}

	/**
	 * Tries to parse a bracketed search term.
	 *
	 * @return the parsed search term
	 */
	protected SearchTerm parseBracketSearchTerm()
	{
		assert BaseSearchCoreProject.nick( mSearchTerm.charAt( mCurrentCharIndex ) == '(' );

		mCurrentCharIndex++;

		final SearchTerm term = parsePrecGTE1();

		// match the closing ')'
		if ( mCurrentCharIndex < mSearchTerm.length() && mSearchTerm.charAt( mCurrentCharIndex ) == ')' )
			mCurrentCharIndex++;
		else
			error( "Expected ')'" );

		return term;
	}

	/**
	 * Tries to parse a negated search term.
	 *
	 * @return the parsed search term
	 */
	protected NegatedSearchTerm parseNegatedTerm()
	{
		assert BaseSearchCoreProject.nick( mSearchTerm.charAt( mCurrentCharIndex ) == '-' );

		mCurrentCharIndex++;

		// Negation covers only the next single term: "-a b" negates a alone, while "-(a b)"
		// negates both.
		final SearchTerm termToNegate = parsePrecGTE3();
		if ( termToNegate != null )
			return new NegatedSearchTerm( termToNegate );

		error( "Expected a term to negate after '-'" );
		return null;
	}

	/**
	 * Tries to parse a word or keyword term with priority GTE3.
	 *
	 * @return the parsed search term; {@code null} if matching a keyword and no value was matched by the keyword
	 */
	protected SearchTerm parseWordOrKeywordTerm()
	{
		// word or word with room for a search keyword
		final int wordStartOffset = mCurrentCharIndex;
		final String word = parseWord();
		// An empty quoted word "" is rejected here as a term, although it is accepted as a keyword
		// value.
		if ( word == null || word.isEmpty() )
		{
			error( "Expected a term" );
			return null;
		}
		assert BaseSearchCoreProject.nick( !word.isEmpty() );

		// check for search keyword
		if ( mCurrentCharIndex >= mSearchTerm.length() ) // nothing more to search after this word
			return new WordSearchTerm( word );

		// any operator?
		final int operatorStart = mCurrentCharIndex;
		// parseUnquotedWord stops at an operator and skips trailing whitespace. So an operator
		// directly after an unquoted word, or after spaces, both make that word a keyword. A
		// quoted word does not skip trailing whitespace.
		SearchKeywordOperator operator = getSearchKeywordOperator();
		if ( operator != null )
		{
			// value in keyword search
			mCurrentCharIndex += operator.getOperator().length();
			final int valueStartOffset = mCurrentCharIndex;
			final String value = parseWord();
			// Only a missing value is an error; an empty quoted value is passed on to the keyword.
			if ( value == null )
			{
				error( "Expected a value for keyword " + word + " after search operator " + operator );
				return null;
			}
			final SearchKeyword searchKeyword = getSearchKeywordWithName( word );
			if ( searchKeyword != null )
			{
				if ( !searchKeyword.supportsOperator( operator ) )
				{
					// unknown operator for used keyword
					error( operatorStart, operatorStart, "Operator " + operator.toString() + " not supported by search keyword " + word );
					// After reporting the error, parsing continues with the keyword's first
					// supported operator, which must exist.
					operator = searchKeyword.getSupporOperators()[0];
				}
				return searchKeyword.parseSearchTerm( operator, value, valueStartOffset, mErrors );
			}
			// The error spans the keyword name, the operator and the value.
			error( wordStartOffset, mCurrentCharIndex, "Unknown search keyword " + word );
			return null;
		}

		// simple word term
		return new WordSearchTerm( word );
	}

	/**
	 * Tries to parse a word or quoted word.
	 *
	 * @return the parsed word
	 */
	protected String parseWord()
	{
		skipWhitespace();
		if ( mCurrentCharIndex >= mSearchTerm.length() )
			return null;

		if ( mSearchTerm.charAt( mCurrentCharIndex ) == '"' )
			return parseQuotedWord();
		return parseUnquotedWord();
	}

	/**
	 * Skips whitespace.
	 * Moves the current character to the next place where no whitespace is found.
	 */
	private void skipWhitespace()
	{
		while ( mCurrentCharIndex < mSearchTerm.length() && Character.isWhitespace( mSearchTerm.charAt( mCurrentCharIndex ) ) )
			mCurrentCharIndex++;
	}

	/**
	 * Tries to parse an unquoted word.
	 * Parses a string that contains no whitespace or search operators and no braces.
	 *
	 * @return the parsed word
	 */
	protected String parseUnquotedWord()
	{
		final StringBuilder word = new StringBuilder();

		// The operator check runs at every character, so an operator ends the word even without
		// whitespace. Quote characters inside an unquoted word are kept as typed.
		while ( mCurrentCharIndex < mSearchTerm.length() && getSearchKeywordOperator() == null )
		{
			char c = mSearchTerm.charAt( mCurrentCharIndex );
			if ( Character.isWhitespace( c ) || c == '(' || c == ')' )
				break;

			// add to word
			mCurrentCharIndex++;
			word.append( c );
		}
		skipWhitespace();

		return ( word.length() == 0 ) ? null : word.toString();
	}

	/**
	 * Parses a word in quotes, i.e. in double quotes and with escape characters.
	 *
	 * @return the parsed word
	 */
	protected String parseQuotedWord()
	{
		assert BaseSearchCoreProject.nick( mSearchTerm.charAt( mCurrentCharIndex ) == '"' );

		// parse until end quote
		mCurrentCharIndex++;
		final StringBuilder word = new StringBuilder();

		boolean foundEndQuote = false;

		while ( mCurrentCharIndex < mSearchTerm.length() )
		{
			final char c = mSearchTerm.charAt( mCurrentCharIndex );
			// The index is advanced before handling the character, so after the closing quote it
			// points past that quote.
			mCurrentCharIndex++;

			if ( c == '\\' )
			{
				// escape sequence
				if ( mCurrentCharIndex < mSearchTerm.length() )
				{
					final char c2 = mSearchTerm.charAt( mCurrentCharIndex );
					mCurrentCharIndex++;
					// Only \" and \\ are escapes. Any other escaped character is dropped from the
					// word with an error, so quoted a\xb yields ab.
					if ( c2 == '\"' || c2 == '\\' )
						word.append( c2 );
					else
						error( "Unknown escape character in quoted string: " + c2 );
				}
				else
				{
					error( "Expected escape character after '\'" );
				}
			}
			else if ( c == '\"' )
			{
				foundEndQuote = true;
				break;
			}
			else
			{
				word.append( c );
			}
		}
		// An unterminated quote takes the rest of the text as the word and reports the error at
		// the end.
		if ( !foundEndQuote )
			error( "Expected '\"'" );

		return word.toString();
	}

	/**
	 * Gets a search keyword with a given name from a search keyword configuration.
	 *
	 * @param keywordName the name of the keyword that is to be retrieved
	 * @return a search keyword in the given configuration; {@code null} if no such keyword was found
	 */
	public SearchKeyword getSearchKeywordWithName( String keywordName )
	{
		// The first keyword matching the name wins, in collection order.
		for ( SearchKeyword searchKeyword : mSearchKeywords )
			if ( searchKeyword.isMatchedByName( keywordName ) )
				return searchKeyword;
		return null;
	}

	/**
	 * Reports an parse error in the parsed search term.
	 *
	 * @param message the error message
	 */
	protected void error( String message )
	{
		mErrors.error( message );
	}

	/**
	 * Reports an parse error in the parsed search term.
	 *
	 * @param startOffset the start of the portion in the search term where the error occurred
	 * @param endOffset the end of the portion in the search term where the error occurred
	 * @param message the error message
	 */
	protected void error( int startOffset, int endOffset, String message )
	{
		mErrors.error( startOffset, endOffset, message );
	}

	/** The search term to parse. */
	final String mSearchTerm;

	/** The current character index in the search term. */
	int mCurrentCharIndex;

	/** The search keywords used in the search term. */
	private final Collection<? extends SearchKeyword> mSearchKeywords;

	/** Stores all errors encountered during parsing. */
	private final SearchTermErrors mErrors;
}
