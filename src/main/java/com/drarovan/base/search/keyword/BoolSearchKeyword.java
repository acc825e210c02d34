/*
 * Base for keywords whose value is a boolean, accepting only the equals operator. Parsing checks
 * the text and builds an uncompiled term bound to this keyword. Subclasses supply
 * compileKeywordSearchTerm to turn that boolean into a compiled term for a context.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.BoolKeywordSearchTerm;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermErrors;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

public abstract class BoolSearchKeyword extends SearchKeyword {
    public BoolSearchKeyword(final String name) {
        super(name, SearchKeywordOperators.EQUALS);
    }

    public SearchTerm parseSearchTerm(final SearchKeywordOperator operator, final String value,
                                      final int valueStartOffset, final SearchTermErrors errors) {
        // The comparison ignores case, so "TRUE" and "False" are both accepted; any other text
        // reports an error spanning the whole value.
        final boolean boolValue = value.equalsIgnoreCase("true");
        if (!boolValue && !value.equalsIgnoreCase("false")) {
            errors.error(valueStartOffset, valueStartOffset + value.length(),
                    "Expected true or false for value to search keyword "
                            + getName());
        }

        // The term is still created after an error: Boolean.parseBoolean yields true only for
        // "true" in any case, so "yes" becomes a false term.
        return createSearchTerm(Boolean.parseBoolean(value));
    }

    public SearchTerm createSearchTerm(final boolean value) {
        return new BoolKeywordSearchTerm(this, value);
    }

    public abstract CompiledSearchTerm compileKeywordSearchTerm(SearchContext context, SearchQueryState state,
                                                                SearchKeywordOperator operator, boolean value);
}
