/*
 * Wraps one search term to invert it. Compilation wraps the compiled inner term in a
 * CompiledNegatedSearchTerm, printing prefixes the inner term with a minus sign, and equality
 * compares the inner terms.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.term.compiled.CompiledNegatedSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class NegatedSearchTerm extends SearchTerm {
    private final SearchTerm mTerm;

    public NegatedSearchTerm(SearchTerm term) {
        mTerm = term;
    }

    public SearchTerm getTerm() {
        return mTerm;
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context, SearchQueryState state) {
        assert BaseSearchCoreProject.nick(context != null);
        assert BaseSearchCoreProject.nick(state != null);
        // A null inner compilation is passed on as null rather than wrapped.
        CompiledSearchTerm compiledSearchTerm = getTerm().compile(context, state);
        if (compiledSearchTerm == null) {
            return null;
        }
        return new CompiledNegatedSearchTerm(compiledSearchTerm);
    }

    @Override
    public void prettyPrint(IndentableOutput output) throws IOException {
        output.printText("-");
        prettyPrintSubTerm(mTerm, output);
    }

    @Override
    protected boolean isSameAs(SearchTerm other) {
        return mTerm.equals(((NegatedSearchTerm) other).mTerm);
    }

    @Override
    public int getPrecedence() {
        return 3;
    }

    /**
     * Negated terms add no words for relevance.
     */
    @Override
    public void listWordsToUseFindRelevance(List<String> words) {

    }

    @Override
    public Set<Set<Object>> getPossibleValuesForSearchKeyword(SearchKeyword keyword) {
        // A negation never pins a keyword value, so null is returned, and inside an OR this makes
        // the whole result null.
        return null;
    }
}
