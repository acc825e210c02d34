/*
 * Base for keywords whose value is kept as text, accepting fuzzy and equals by default. Parsing
 * never fails: the raw value and operator go straight into an uncompiled term. Subclasses later
 * compile it for a context and query state, as the directory, file-name, type and path keywords
 * do.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermErrors;
import com.drarovan.base.search.term.StringKeywordSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.projects.BaseSearchCoreProject;

public abstract class StringSearchKeyword extends SearchKeyword
{
    protected StringSearchKeyword (final String name, final SearchKeywordOperator ... supportedOperators)
    {
        super (name, supportedOperators);
    }

    protected StringSearchKeyword (final String name)
    {
        this (name, SearchKeywordOperators.FUZZY_EQUALS);
    }
    
    public SearchTerm parseSearchTerm (
            final SearchKeywordOperator operator, final String value,
            @SuppressWarnings("unused") final int valueStartOffset,
            @SuppressWarnings("unused") final SearchTermErrors errors)
    {
        // The offset and error collector are unused because any text is a valid value here.
        return createSearchTerm (operator, value);
    }
    
    public final SearchTerm createSearchTerm (final String value)
    {
        // Routes through the overridable two-argument form with equals, so its operator check
        // still applies.
        return createSearchTerm (SearchKeywordOperator.EQUALS, value);
    }
    
    public SearchTerm createSearchTerm (final SearchKeywordOperator operator, final String value)
    {
        // The operator must be one this keyword was built with, such as equals or fuzzy for the
        // default set.
        assert (BaseSearchCoreProject.nick (supportsOperator (operator)));

        return new StringKeywordSearchTerm (this, operator, value);
    }

    /**
     * Compiles this keyword and search value into a CompiledSearchTerm for the given SearchContext.
     */
    public abstract CompiledSearchTerm compileKeywordSearchTerm (SearchContext context, SearchQueryState state,
            SearchKeywordOperator operator, String value);
    
    /**
     * The default returns the value unchanged; subclasses can map a localized value to its English
     * form.
     */
    public String localizedValueToEnglish (final String value)
    {
        // To be overridden by sub-classes
        return value;
    }
}
