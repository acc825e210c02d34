/*
 * A singleton term that matches everything. It compiles to the compiled match-all singleton and
 * prints nothing, and the AND and OR factories recognise it by identity.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class MatchAllSearchTerm extends SearchTerm {
    private static final MatchAllSearchTerm INSTANCE = new MatchAllSearchTerm();

    public static MatchAllSearchTerm getInstance() {
        return INSTANCE;
    }

    private MatchAllSearchTerm() {
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context, SearchQueryState state) {
        return CompiledMatchAllSearchTerm.getInstance();
    }

    @Override
    public void prettyPrint(IndentableOutput output) throws IOException {

    }

    @Override
    protected boolean isSameAs(SearchTerm other) {
        // Returns true unconditionally; the private constructor means only one instance exists.
        return true;
    }

    @Override
    public int getPrecedence() {
        return 3;
    }

    @Override
    public void listWordsToUseFindRelevance(List<String> words) {

    }

    @Override
    public Set<Set<Object>> getPossibleValuesForSearchKeyword(SearchKeyword keyword) {
        // Null means no constraint on the keyword. AndSearchTerm skips it, while OrSearchTerm
        // returns null for the whole disjunction.
        return null;
    }
}
