/*
 * Builds and describes disjunctions of search terms. The factories simplify before constructing
 * anything: any match-all term makes the result match-all, and match-nothing terms are dropped.
 * Zero or one surviving term is returned unwrapped, while nested OR terms are kept as they are.
 * The value analysis returns the union of the alternatives of every sub term.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.projects.BaseSearchCoreProject;

import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class OrSearchTerm extends CompoundSearchTerm {
    public static SearchTerm create(SearchTerm term1, SearchTerm term2) {
        // Null counts as absent, like match-nothing, so the other term is returned even if it is
        // null. For example, create(null, x) returns x.
        if (term1 == null || term1 == MatchNothingSearchTerm.getInstance()) {
            return term2;
        }

        if (term1 == MatchAllSearchTerm.getInstance()) {
            return MatchAllSearchTerm.getInstance();
        }

        if (term2 == null || term2 == MatchNothingSearchTerm.getInstance()) {
            return term1;
        }

        if (term2 == MatchAllSearchTerm.getInstance()) {
            return MatchAllSearchTerm.getInstance();
        }

        return new OrSearchTerm(new SearchTerm[]{term1, term2});
    }

    public static SearchTerm create(SearchTerm... subTerms) {
        return create(Arrays.stream(subTerms).toList());
    }

    public static SearchTerm create(Collection<? extends SearchTerm> subTerms) {
        // Requires a non-empty collection, checked only under assertions, and a lone term is
        // returned unchanged.
        assert BaseSearchCoreProject.nick(!subTerms.isEmpty());

        if (subTerms.size() == 1) {
            return subTerms.iterator().next();
        }

        List<SearchTerm> actualSubTerms = new ArrayList<>(subTerms.size());
        for (SearchTerm searchTerm : subTerms) {
            // Match-all decides the disjunction, so the remaining terms are not examined.
            if (searchTerm == MatchAllSearchTerm.getInstance()) {
                return MatchAllSearchTerm.getInstance();
            }

            if (searchTerm == MatchNothingSearchTerm.getInstance()) {
                continue;
            }

            actualSubTerms.add(searchTerm);
        }

        if (actualSubTerms.isEmpty()) {
            return MatchNothingSearchTerm.getInstance();
        }

        if (actualSubTerms.size() == 1) {
            return actualSubTerms.get(0);
        }

        SearchTerm[] searchTermsArray = actualSubTerms.toArray(new SearchTerm[actualSubTerms.size()]);
        return new OrSearchTerm(searchTermsArray);
    }

    protected OrSearchTerm(SearchTerm[] terms) {
        super(terms);
    }

    @Override
    public boolean isConjunction() {
        return false;
    }

    @Override
    public int getPrecedence() {
        return 1;
    }

    @Override
    public Set<Set<Object>> getPossibleValuesForSearchKeyword(SearchKeyword keyword) {
        Set<Set<Object>> result = new ObjectArraySet<>();
        for (SearchTerm subTerm : mSubTerms) {
            Set<Set<Object>> possibleValues = subTerm.getPossibleValuesForSearchKeyword(keyword);
            // If any branch leaves the keyword unconstrained, so does the OR. For a=1 OR a=2 the
            // result is {{1},{2}}; for a=1 OR b=2 it is null.
            if (possibleValues == null) {
                return null;
            }
            assert BaseSearchCoreProject.nick(!possibleValues.isEmpty());
            result.addAll(possibleValues);
        }
        return Set.copyOf(result);
    }
}
