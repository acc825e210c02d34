/*
 * A singleton term that matches nothing. It compiles to the compiled match-nothing singleton and
 * prints nothing. The AND factory turns a whole conjunction into it, and the OR factory drops it.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.term.compiled.CompiledMatchNothingSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class MatchNothingSearchTerm extends SearchTerm {
    private static final MatchNothingSearchTerm INSTANCE = new MatchNothingSearchTerm();

    public static MatchNothingSearchTerm getInstance() {
        return INSTANCE;
    }

    private MatchNothingSearchTerm() {
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context, SearchQueryState state) {
        return CompiledMatchNothingSearchTerm.getInstance();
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
        // Null reports no value constraint, as for the match-all term, even though no value can
        // match.
        return null;
    }
}
