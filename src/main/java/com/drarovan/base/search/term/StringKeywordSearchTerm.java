package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.keyword.StringSearchKeyword;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;

/**
 * A {@link StringKeywordSearchTerm String keyword search term} is a {@link SearchTerm search term} that matches values of a {@link StringSearchKeyword search keyword} against a string.<br/>
 * This string does not have to be surrounded by quotes in the pretty-printed search query.
 *
 */
public class StringKeywordSearchTerm extends KeywordSearchTerm
{
	/**
	 * Creates a {@link StringKeywordSearchTerm String keyword search term}.
	 *
	 * @param searchKeyword the search keyword in this search term
	 * @param searchKeywordOperator the {@link SearchKeywordOperator operator} with which the keyword is matched
	 * @param value the value to check for in the keyword
	 */
	public StringKeywordSearchTerm( StringSearchKeyword searchKeyword, SearchKeywordOperator searchKeywordOperator, String value )
	{
		super( searchKeyword, searchKeywordOperator );

		// Never null. An empty value is allowed and prints as "".
		assert BaseSearchCoreProject.nick( value != null );
		mValue = value;
	}

	@Override
	public StringSearchKeyword getKeyword()
	{
		return (StringSearchKeyword) super.getKeyword();
	}

	@Override
	public String getValueAsObject()
	{
		return mValue;
	}

	/**
	 * Gets the {@link String} value whose occurrence in results indicates that the result matches this search term.
	 *
	 * @return the {@link String} value whose occurrence in results indicates that the result matches this search term
	 */
	public String getValue()
	{
		return mValue;
	}

	@Override
	protected boolean hasSameValue( KeywordSearchTerm o )
	{
		// The cast is unchecked, so this must only be called with a term of this class.
		final StringKeywordSearchTerm other = (StringKeywordSearchTerm) o;
		return mValue.equals( other.mValue );
	}

	@Override
	protected void prettyPrintValue( IndentableOutput out ) throws IOException
	{
		// Quoted when needed, so the printed text parses back to the same value.
		prettyPrintStringLiteral( mValue, out );
	}

	@Override
	public final CompiledSearchTerm compile( SearchContext context, SearchQueryState state )
	{
		// Compilation is left to the keyword, which receives the operator and the raw value.
		return getKeyword().compileKeywordSearchTerm( context, state, getOperator(), mValue );
	}

	@Override
	public void convertLocalizedStringKeywordValuesToEnglish()
	{
		// Only EQUALS values are converted; other operators keep the typed text. This call changes
		// mValue, so printing and equality differ afterwards.
		if ( getOperator() == SearchKeywordOperator.EQUALS )
			mValue = getKeyword().localizedValueToEnglish( mValue );
	}

	/** The string value to search for. */
	private String mValue;
}
