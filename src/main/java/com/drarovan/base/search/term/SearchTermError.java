package com.drarovan.base.search.term;

/**
 * Stores an error in parsing a search term.
 *
 */
public class SearchTermError
{
	/**
	 * Character offsets into the parsed search term text. Start is never after end, and the two
	 * are equal for an error at a single position.
	 */
	private final int mStartOffset;
	private final int mEndOffset;
	private final String mMessage;

	/**
	 * Creates an error.
	 *
	 * @param startOffset the start offset in the search term where the error occurred
	 * @param endOffset the end offset in the search term where the error occurred
	 * @param message the error message
	 */
	public SearchTermError( int startOffset, int endOffset, String message )
	{
		mStartOffset = startOffset;
		mEndOffset = endOffset;
		mMessage = message;
	}

	/**
	 * Gets the start offset in the search term where this error occurred.
	 *
	 * @return an offset in the search term
	 */
	public int getStartOffset()
	{
		return mStartOffset;
	}

	/**
	 * Gets the end offset in the search term where this error occurred.
	 *
	 * @return an offset in the search term
	 */
	public int getEndOffset()
	{
		return mEndOffset;
	}

	/**
	 * Gets the error message of this error.
	 *
	 * @return the error message
	 */
	public String getMessage()
	{
		return mMessage;
	}

	@Override
	public String toString()
	{
		// Format is start:end:message, for example 4:4:Expected ')'.
		return mStartOffset + ":" + mEndOffset + ":" + mMessage;
	}
}
