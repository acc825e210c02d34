/*
 * Builds and describes conjunctions of search terms. The create methods simplify before
 * constructing anything. Nested AND terms are flattened into one level, match-all terms are
 * dropped, and any match-nothing term turns the whole result into match-nothing. Zero or one
 * surviving term is returned unwrapped. Compilation, printing and equality come from
 * CompoundSearchTerm. This class adds the precedence and the keyword value analysis, where each
 * inner set lists values that must hold together and the outer set lists alternatives.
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

public class AndSearchTerm extends CompoundSearchTerm {
    public static SearchTerm create(SearchTerm... subTerms) {
        return create(Arrays.asList(subTerms));
    }

    public static SearchTerm create(Collection<? extends SearchTerm> subTerms) {
        // The input must be non-empty, and this is only checked when assertions are enabled.
        assert BaseSearchCoreProject.nick(!subTerms.isEmpty());

        // A lone term is returned unchanged, without flattening or filtering.
        if (subTerms.size() == 1) {
            return subTerms.iterator().next();
        }

        List<SearchTerm> actualSubTerms = new ArrayList<>(subTerms.size());
        for (SearchTerm searchTerm : subTerms) {
            // A false result means a match-nothing term was found, directly or inside a nested
            // AND, so the conjunction can never match.
            if (!addSearchTerm(searchTerm, actualSubTerms)) {
                return MatchNothingSearchTerm.getInstance();
            }
        }

        // Only match-all terms were given, so nothing constrains the result.
        if (actualSubTerms.isEmpty()) {
            return MatchAllSearchTerm.getInstance();
        }

        if (actualSubTerms.size() == 1) {
            return actualSubTerms.get(0);
        }

        SearchTerm[] searchTermsArray = actualSubTerms.toArray(new SearchTerm[actualSubTerms.size()]);
        return new AndSearchTerm(searchTermsArray);
    }

    /**
     * Recursively appends a term, splicing in the sub terms of nested AND terms. The checks
     * against the singletons use identity.
     */
    private static boolean addSearchTerm(SearchTerm searchTerm,
                                         List<SearchTerm> searchTerms) {
        if (searchTerm == MatchNothingSearchTerm.getInstance()) {
            return false;
        }
        else if (searchTerm instanceof AndSearchTerm andSearchTerm) {
            for (SearchTerm subTerm : andSearchTerm.getTerms()) {
                if (!addSearchTerm(subTerm, searchTerms)) {
                    return false;
                }
            }
        }
        else if (searchTerm != MatchAllSearchTerm.getInstance()) {
            searchTerms.add(searchTerm);
        }
        return true;
    }

    protected AndSearchTerm(SearchTerm... terms) {
        super(terms);
    }

    @Override
    public boolean isConjunction() {
        return true;
    }

    @Override
    public int getPrecedence() {
        return 2;
    }

    @Override
    public Set<Set<Object>> getPossibleValuesForSearchKeyword(SearchKeyword keyword) {
        // Sub terms returning null leave the keyword unconstrained and are skipped, and null is
        // returned only if none constrains it. For a=1 AND b=2 asked about a, the result is {{1}}.
        Set<Set<Object>> result = null;
        boolean foundFirst = false;
        for (SearchTerm subTerm : mSubTerms) {
            Set<Set<Object>> subTermPossibleValues = subTerm.getPossibleValuesForSearchKeyword(keyword);
            if (subTermPossibleValues != null) {
                if (!foundFirst) {
                    result = subTermPossibleValues;
                    foundFirst = true;
                }
                else {
                    result = combinePossibleValues(subTermPossibleValues, result);
                }
            }
        }
        return result;
    }

    /**
     * Takes the cross product of two alternative sets, merging every left alternative with every
     * right one. For example, {{1},{2}} and {{3}} give {{1,3},{2,3}}, and identical merges
     * collapse into one entry.
     */
    private static Set<Set<Object>> combinePossibleValues(Set<Set<Object>> left,
                                                          Set<Set<Object>> right) {
        ObjectArraySet<Set<Object>> result = new ObjectArraySet<>(left.size() * right.size());
        for (Set<Object> leftAndValues : left) {
            for (Set<Object> rightAndValues : right) {
                ObjectArraySet<Object> combined = new ObjectArraySet<>(
                        leftAndValues.size() + rightAndValues.size());
                combined.addAll(leftAndValues);
                combined.addAll(rightAndValues);
                result.add(Set.copyOf(combined));
            }
        }
        return Set.copyOf(result);
    }
}
