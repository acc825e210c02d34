/*
 * Base for terms that compare one search keyword with a value using an operator. Subclasses hold
 * the typed value and supply it as an object for equality and value analysis. They also print it
 * after the keyword name and operator text.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class KeywordSearchTerm extends SearchTerm {
    private final SearchKeyword mKeyword;
    private SearchKeywordOperator mOperator;

    protected KeywordSearchTerm(SearchKeyword keyword,
                                SearchKeywordOperator operator) {
        assert BaseSearchCoreProject.nick(keyword != null);
        assert BaseSearchCoreProject.nick(operator != null);

        mKeyword = keyword;
        mOperator = operator;
    }

    public SearchKeyword getKeyword() {
        return mKeyword;
    }

    public SearchKeywordOperator getOperator() {
        return mOperator;
    }

    @Override
    public int getPrecedence() {
        return 3;
    }

    @Override
    protected boolean isSameAs(SearchTerm o) {
        KeywordSearchTerm other = (KeywordSearchTerm) o;

        // The keyword is compared with equals and the operator by identity, and the value check
        // runs only after both match.
        return (mKeyword.equals(other.mKeyword) && mOperator == other.mOperator)
                && hasSameValue(other);
    }

    /**
     * By default both values are boxed and compared with Objects.equals; the shown subclasses
     * override this with primitive comparison.
     */
    protected boolean hasSameValue(KeywordSearchTerm other) {
        return Objects.equals(getValueAsObject(), other.getValueAsObject());
    }

    public abstract Object getValueAsObject();

    @Override
    public final void prettyPrint(IndentableOutput output) throws IOException {
        // Name, operator and value are printed with no spaces between them.
        output.printText(mKeyword.getName());
        output.printText(mOperator.getOperator());
        prettyPrintValue(output);
    }

    protected abstract void prettyPrintValue(IndentableOutput output) throws IOException;

    @Override
    public void listWordsToUseFindRelevance(List<String> words) {
    }

    @Override
    public final Set<Set<Object>> getPossibleValuesForSearchKeyword(SearchKeyword keyword) {
        // Only an identical keyword instance under EQUALS pins a value, giving one alternative
        // that holds one value, e.g. {{true}}. Otherwise null means this term does not constrain
        // the keyword. Set.of rejects a null value.
        if(keyword == mKeyword && mOperator == SearchKeywordOperator.EQUALS) {
            return Set.of(Set.of(getValueAsObject()));
        }
        return null;
    }
}
