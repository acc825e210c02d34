package com.drarovan.base.search.index;

/**
 * Thrown when a search index doesn't contain the information that it is
 * supposed to contain.
 * 
 *
 */
public class InvalidSearchIndexException extends Exception
{
	/**
	 * Checked exception. SearchResultsVisitor.visitFile declares it, so traversal can report bad
	 * index data.
	 */
	public InvalidSearchIndexException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public InvalidSearchIndexException(String message)
	{
		super(message);
	}

	public InvalidSearchIndexException(Throwable cause)
	{
		super(cause);
	}
}
