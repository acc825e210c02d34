/*
 * A keyword term comparing a double keyword with a fixed value under a caller-chosen operator; the
 * keyword builds the compiled form.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.DoubleSearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.IOException;

public class DoubleKeywordSearchTerm extends KeywordSearchTerm {
    private final double mValue;

    public DoubleKeywordSearchTerm(DoubleSearchKeyword keyword,
                                   SearchKeywordOperator operator,
                                   double value) {
        // The base class stores the operator and asserts that keyword and operator are non-null.
        super(keyword, operator);
        mValue = value;
    }

    @Override
    public DoubleSearchKeyword getKeyword() {
        return (DoubleSearchKeyword) super.getKeyword();
    }

    @Override
    public Double getValueAsObject() {
        return mValue;
    }

    public double getValue() {
        return mValue;
    }

    @Override
    protected boolean hasSameValue(KeywordSearchTerm o) {
        DoubleKeywordSearchTerm other = (DoubleKeywordSearchTerm) o;
        // Uses primitive ==, so NaN never equals itself and 0.0 equals -0.0.
        return mValue == other.mValue;
    }

    @Override
    protected void prettyPrintValue(IndentableOutput output) throws IOException {
        // The value is printed through prettyPrintStringLiteral from String.valueOf, so a value of
        // 5 becomes the text 5.0 before printing.
        prettyPrintStringLiteral(String.valueOf(mValue), output);
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context,
                                      SearchQueryState state) {
        // The keyword receives the operator and value and returns the compiled term.
        return getKeyword().compileKeywordSearchTerm(context, getOperator(), mValue);
    }
}
