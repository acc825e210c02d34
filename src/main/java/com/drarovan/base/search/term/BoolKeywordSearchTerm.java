/*
 * A keyword term that matches a boolean keyword against a fixed true or false value; the operator
 * is always equality, and the keyword builds the compiled form.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.BoolSearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.IOException;

public class BoolKeywordSearchTerm extends KeywordSearchTerm {
    private final boolean mValue;

    public BoolKeywordSearchTerm(BoolSearchKeyword keyword,
                                 boolean value) {
        super(keyword, SearchKeywordOperator.EQUALS);

        mValue = value;
    }

    @Override
    public BoolSearchKeyword getKeyword() {
        return (BoolSearchKeyword) super.getKeyword();
    }

    @Override
    public Boolean getValueAsObject() {
        return mValue;
    }

    public boolean getValue() {
        return mValue;
    }

    @Override
    protected boolean hasSameValue(KeywordSearchTerm o) {
        // The cast assumes the other term is also a BoolKeywordSearchTerm, and the comparison is
        // plain boolean equality.
        BoolKeywordSearchTerm other = (BoolKeywordSearchTerm) o;
        return mValue == other.mValue;
    }

    @Override
    protected void prettyPrintValue(IndentableOutput output) throws IOException {
        // Prints the raw true or false text, not a string literal as the numeric terms do.
        output.printText(String.valueOf(mValue));
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context,
                                      SearchQueryState state) {
        // Passes the query state, operator and value to the keyword, which returns the compiled
        // term.
        return getKeyword().compileKeywordSearchTerm(context, state, getOperator(), mValue);
    }
}
