/*
 * Base for keywords with an integer value, supporting the comparison operators unless a subclass
 * passes its own set. Parsing uses StringUtilities.parseInt, reports failures with the offending
 * span, and wraps the operator and number in an uncompiled term. Subclasses compile that term for
 * a context and query state.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.IntKeywordSearchTerm;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermErrors;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

public abstract class IntSearchKeyword extends SearchKeyword
{
    protected IntSearchKeyword (final String name, final SearchKeywordOperator ... supportedOperators)
    {
        super (name, supportedOperators);
    }
    
    public IntSearchKeyword (final String name)
    {
        this (name, SearchKeywordOperators.COMPARISON);
    }
    
    public SearchTerm parseSearchTerm (final SearchKeywordOperator operator, final String value,
            final int valueStartOffset, final SearchTermErrors errors)
    {
        int intValue;
        try
        {
            intValue = StringUtilities.parseInt (value);
        }
        catch (final ParseException e)
        {
            // The reported range runs from the value's start offset to start plus its length, with
            // the parser's message appended.
            errors.error (valueStartOffset, valueStartOffset + value.length (),
                    "Expected an integer value for keyword " + getName () + ": " + e.getMessage ());
            // Null means no term was produced for this value.
            return null;
        }
        
        return createSearchTerm (operator, intValue);
    }
    
    /**
     * Final shortcut for an equality term. It routes through the overridable two-argument version,
     * so any override of that version also applies here.
     */
    public final SearchTerm createSearchTerm (final int value)
    {
        return createSearchTerm (SearchKeywordOperator.EQUALS, value);
    }
    
    public SearchTerm createSearchTerm (final SearchKeywordOperator operator, final int value)
    {
        return new IntKeywordSearchTerm (this, operator, value);
    }
    
    /**
     * The query state comes last here, unlike in the string and boolean compile methods; the
     * double version takes no state at all.
     */
    public abstract CompiledSearchTerm compileKeywordSearchTerm (SearchContext context, SearchKeywordOperator operator,
            int intValue, SearchQueryState state);
}
