/*
 * A keyword term comparing an int keyword with a fixed value under a caller-chosen operator; the
 * keyword builds the compiled form.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.IntSearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.IOException;

public class IntKeywordSearchTerm extends KeywordSearchTerm {
    private final int mValue;

    public IntKeywordSearchTerm(IntSearchKeyword keyword,
                                SearchKeywordOperator operator,
                                int value) {
        // Keyword and operator must be non-null, which the base constructor asserts.
        super(keyword, operator);

        mValue = value;
    }

    @Override
    public IntSearchKeyword getKeyword() {
        return (IntSearchKeyword) super.getKeyword();
    }

    @Override
    public Integer getValueAsObject() {
        return mValue;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    protected boolean hasSameValue(KeywordSearchTerm o) {
        IntKeywordSearchTerm other = (IntKeywordSearchTerm) o;
        // Exact integer equality. KeywordSearchTerm.isSameAs has already matched keyword and
        // operator before this runs.
        return mValue == other.mValue;
    }

    @Override
    protected void prettyPrintValue(IndentableOutput output) throws IOException {
        // Prints the decimal text from String.valueOf as a string literal, so negative values keep
        // their minus sign.
        prettyPrintStringLiteral(String.valueOf(mValue), output);
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context,
                                      SearchQueryState state) {
        // Unlike the boolean term, the query state is passed last, after the operator and value.
        return getKeyword().compileKeywordSearchTerm(context, getOperator(), mValue, state);
    }
}
