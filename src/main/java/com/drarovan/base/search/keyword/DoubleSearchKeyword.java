/*
 * Base for keywords with a floating-point value, supporting the comparison operators by default.
 * Parsing converts the text with StringUtilities.parseDouble, reports failures through the error
 * collector, and wraps the operator and number in an uncompiled term. Subclasses compile that
 * number for a context.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.DoubleKeywordSearchTerm;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermErrors;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

public abstract class DoubleSearchKeyword extends SearchKeyword
{
    /**
     * Lets a subclass choose its own operator set instead of the comparison default.
     */
    protected DoubleSearchKeyword (final String name, final SearchKeywordOperator ... supportedOperators)
    {
        super (name, supportedOperators);
    }
    
    public DoubleSearchKeyword (final String name)
    {
        this (name, SearchKeywordOperators.COMPARISON);
    }
    
    public SearchTerm parseSearchTerm (final SearchKeywordOperator operator, final String value,
            final int valueStartOffset, final SearchTermErrors errors)
    {
        double doubleValue;
        try
        {
            doubleValue = StringUtilities.parseDouble (value);
        }
        catch (final ParseException e)
        {
            // The error covers the value's full span, from its start offset to start plus its
            // length, and includes the parser's message.
            errors.error (valueStartOffset, valueStartOffset + value.length (),
                    "Expected a double value for keyword " + getName () + ": " + e.getMessage ());
            // Returning null signals that no term could be built, so callers must handle a null
            // result.
            return null;
        }
        
        return createSearchTerm (operator, doubleValue);
    }
    
    public SearchTerm createSearchTerm (final SearchKeywordOperator operator, final double value)
    {
        return new DoubleKeywordSearchTerm (this, operator, value);
    }
    
    public abstract CompiledSearchTerm compileKeywordSearchTerm (SearchContext context, SearchKeywordOperator operator,
            double doubleValue);
}
