/*
 * Base for keywords whose value is a UUID, accepting only equals unless a subclass supplies
 * another set. Parsing converts the text with StringUtilities.parseUUID and wraps the result in an
 * uncompiled term. A failed parse reports an error over the value and yields no term. Subclasses
 * compile the UUID for a context and query state.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermErrors;
import com.drarovan.base.search.term.UUIDKeywordSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.util.UUID;

public abstract class UUIDSearchKeyword extends SearchKeyword
{    
    protected UUIDSearchKeyword (final String name, final SearchKeywordOperator ... supportedOperators)
    {
        super (name, supportedOperators);
    }

    protected UUIDSearchKeyword (final String name)
    {
        this (name, SearchKeywordOperators.EQUALS);
    }
    
    public SearchTerm parseSearchTerm (final SearchKeywordOperator operator, final String value,
            final int valueStartOffset, final SearchTermErrors errors)
    {
        try
        {
            // Term creation sits inside the try, but only ParseException is caught, so the error
            // path covers parse failures alone.
            final UUID uuid = StringUtilities.parseUUID (value);
            return createSearchTerm (operator, uuid);
        }
        catch (final ParseException e)
        {
            // Unlike the numeric keywords, this message leaves out the parser's own detail; the
            // span runs from the start offset to start plus the value's length.
            errors.error (valueStartOffset, valueStartOffset + value.length (),
                    "Expected a UUID value for keyword " + getName ());
            return null;
        }
    }
    
    /**
     * Equality shortcut routed through the overridable two-argument form.
     */
    public final SearchTerm createSearchTerm (final UUID value)
    {
        return createSearchTerm (SearchKeywordOperator.EQUALS, value);
    }
    
    public SearchTerm createSearchTerm (final SearchKeywordOperator operator, final UUID value)
    {
        return new UUIDKeywordSearchTerm (this, operator, value);
    }

    /**
     * Compiles this keyword and search value into a CompiledSearchTerm for the given SearchContext.
     */
    public abstract CompiledSearchTerm compileKeywordSearchTerm (SearchContext context,
            SearchKeywordOperator operator, UUID value, SearchQueryState state);
}
