package com.drarovan.base.search.term;

import com.drarovan.projects.BaseSearchCoreProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds methods to a {@link SearchTermParser search term parser} for reporting errors.
 *
 */
public class SearchTermErrors
{
	/**
	 * Set by the SearchTermParser constructor. error(String) reads this parser's text and
	 * position, so the parser must be set before that method is called.
	 */
	private SearchTermParser mParser;

	void setSearchTermParser( SearchTermParser searchTermParser )
	{
		mParser = searchTermParser;
	}

	/**
	 * Gets the number of errors found in the search term.
	 *
	 * @return the number of errors
	 */
	public int getErrorCount()
	{
		return mErrors.size();
	}

	/**
	 * Gets all parse errors for the search term if they are to be reported.
	 *
	 * @return parse errors in the search term if they are to be reported
	 */
	public List<SearchTermError> getErrors()
	{
		// Returns the internal list itself, which keeps growing while parsing continues.
		return mErrors;
	}

	/**
	 * Reports a parsing error at the current location of the parser.
	 *
	 * @param message the error message
	 * @see #error(int, int, String)
	 */
	public void error( String message )
	{
		// The parser index can step past the end while recovering from errors, so it is clamped.
		// Example: text of length 5 at index 6 reports offset 5.
		final int offset = Math.min( mParser.mSearchTerm.length(), mParser.mCurrentCharIndex );
		error( offset, offset, message );
	}

	/**
	 * Reports a parsing error at a given location in the parsed search term.
	 *
	 * @param startOffset the start of the portion in the search term where the error occurred
	 * @param endOffset the end of the portion in the search term where the error occurred
	 * @param message the error message
	 * @see #error(String)
	 */
	public void error( int startOffset, int endOffset, String message )
	{
		assert BaseSearchCoreProject.nick( startOffset >= 0 );
		assert BaseSearchCoreProject.nick( endOffset >= startOffset );
		assert BaseSearchCoreProject.nick( endOffset <= mParser.mSearchTerm.length() );
		assert BaseSearchCoreProject.nick( message != null && !message.isEmpty() );

		if ( mErrors != null )
			mErrors.add( new SearchTermError( startOffset, endOffset, message ) );
	}

	@Override
	public String toString()
	{
		StringBuilder str = new StringBuilder();
		for ( SearchTermError error : mErrors )
		{
			if ( str.length() > 0 )
				str.append( '\n' );
			str.append( error.toString() );
		}
		return str.toString();
	}

	/** The errors in the search term that have been reported during parsing. */
	private final List<SearchTermError> mErrors = new ArrayList<SearchTermError>( 4 );
}
