/*
 * Shared base for AND and OR terms, holding an ordered array of sub terms and a conjunction flag
 * supplied by the subclass. Compilation compiles each sub term in order and simplifies with the
 * compiled match-all and match-nothing singletons. The result may be a singleton, a single
 * compiled sub term, or a new compiled AND or OR. Printing, equality, relevance words and
 * localized value conversion all recurse into the sub terms in array order.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.compiled.CompiledAndSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchNothingSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledOrSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CompoundSearchTerm extends SearchTerm {
    protected final SearchTerm[] mSubTerms;

    /**
     * Routes to AndSearchTerm or OrSearchTerm creation, so the simplifications of those factories
     * apply.
     */
    public static SearchTerm create(boolean isConjunction,
                                    SearchTerm term1,
                                    SearchTerm term2) {
        return isConjunction
                ? AndSearchTerm.create(term1, term2)
                : OrSearchTerm.create(term1, term2);
    }

    public static SearchTerm create(boolean isConjunction,
                                    Collection<? extends SearchTerm> subTerms) {
        return isConjunction
                ? AndSearchTerm.create(subTerms)
                : OrSearchTerm.create(subTerms);
    }

    /**
     * Requires at least two non-null sub terms, checked only under assertions. The array is stored
     * as given, and getSubTerms and getTerms return that same array.
     */
    protected CompoundSearchTerm(SearchTerm[] terms) {
        assert BaseSearchCoreProject.nick(terms != null);
        assert BaseSearchCoreProject.nick(terms.length > 1);
        assert BaseSearchCoreProject.nick(!CollectionUtilities.hasNullItems(terms));
        mSubTerms = terms;
    }

    public SearchTerm[] getSubTerms() {
        return mSubTerms;
    }

    @Override
    public CompiledSearchTerm compile(SearchContext context,
                                      SearchQueryState state) {
        assert BaseSearchCoreProject.nick(context != null);
        assert BaseSearchCoreProject.nick(state != null);
        SearchTerm[] subTerms = getTerms();
        List<CompiledSearchTerm> compiledSubTerms = new ArrayList<>(subTerms.length);
        for(int i = 0; i < subTerms.length; i++) {
            CompiledSearchTerm compiledSubTerm = subTerms[i].compile(context, state);

            assert BaseSearchCoreProject.nick(compiledSubTerm != null);

            // When assertions are off, a null compiled sub term is skipped.
            if(compiledSubTerm != null) {
                // Match-nothing absorbs a conjunction, ending compilation before the remaining sub
                // terms are compiled.
                if(compiledSubTerm == CompiledMatchNothingSearchTerm.getInstance()
                        && isConjunction()) {
                    return CompiledMatchNothingSearchTerm.getInstance();
                }

                // Likewise, match-all absorbs a disjunction.
                if(compiledSubTerm == CompiledMatchAllSearchTerm.getInstance()
                        && !isConjunction()) {
                    return CompiledMatchAllSearchTerm.getInstance();
                }

                // Identity elements are dropped: match-all in AND and match-nothing in OR. For an
                // AND of x and match-all, only x survives.
                if(     (isConjunction() && compiledSubTerm != CompiledMatchAllSearchTerm.getInstance())
                        || (!isConjunction() && compiledSubTerm != CompiledMatchNothingSearchTerm.getInstance())) {
                    compiledSubTerms.add(compiledSubTerm);
                }
            }
        }

        // All sub terms were identities, so the result is the identity itself.
        if(compiledSubTerms.isEmpty()) {
            return isConjunction()
                    ? CompiledMatchAllSearchTerm.getInstance()
                    : CompiledMatchNothingSearchTerm.getInstance();
        }

        // A single survivor needs no wrapper, so the compiled AND and OR only ever receive two or
        // more terms.
        if(compiledSubTerms.size() == 1) {
            return compiledSubTerms.get(0);
        }

        CompiledSearchTerm[] compiledSubTermsArray = compiledSubTerms.toArray(new CompiledSearchTerm[compiledSubTerms.size()]);
        return isConjunction()
                ? new CompiledAndSearchTerm(compiledSubTermsArray)
                : new CompiledOrSearchTerm(compiledSubTermsArray);
    }

    public SearchTerm[] getTerms() {
        return mSubTerms;
    }

    public abstract boolean isConjunction();

    @Override
    public void prettyPrint(IndentableOutput output) throws IOException {
        // AND sub terms are separated only by a space. OR sub terms are separated by a space,
        // OR_OPERATOR_NAME and another space, and each sub term goes through prettyPrintSubTerm.
        boolean isFirst = true;

        for (SearchTerm term : mSubTerms) {
            if (!isFirst) {
                output.printText(" ");
                if (!isConjunction()) {
                    output.printText(SearchTermParser.OR_OPERATOR_NAME);
                    output.printText(" ");
                }
            }

            prettyPrintSubTerm(term, output);
            isFirst = false;
        }
    }

    @Override
    protected boolean isSameAs(SearchTerm o) {
        // The comparison is order-sensitive, so the same sub terms in a different order are not
        // the same. The cast assumes the other term is compound.
        CompoundSearchTerm other = (CompoundSearchTerm) o;

        if (mSubTerms.length != other.mSubTerms.length) {
            return false;
        }

        for(int i = 0; i < mSubTerms.length; i++) {
            if(!mSubTerms[i].equals(other.mSubTerms[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void listWordsToUseFindRelevance(List<String> words) {
        for(SearchTerm subTerm : mSubTerms) {
            subTerm.listWordsToUseFindRelevance(words);
        }
    }

    @Override
    public void convertLocalizedStringKeywordValuesToEnglish() {
        for(SearchTerm subTerm : mSubTerms) {
            subTerm.convertLocalizedStringKeywordValuesToEnglish();
        }
    }
}
