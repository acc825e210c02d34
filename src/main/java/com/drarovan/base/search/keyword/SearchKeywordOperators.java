/*
 * Shared operator sets passed to keyword constructors: equals alone for boolean and UUID keywords,
 * fuzzy plus equals for string keywords, and the comparison set as the default for integer and
 * double keywords.
 */
package com.drarovan.base.search.keyword;

public class SearchKeywordOperators
{
    public static final SearchKeywordOperator [] EQUALS =
    {
        SearchKeywordOperator.EQUALS
    };

    public static final SearchKeywordOperator [] FUZZY_EQUALS =
    {
            SearchKeywordOperator.FUZZY, SearchKeywordOperator.EQUALS
    };
    
    public static final SearchKeywordOperator [] COMPARISON =
    {
            SearchKeywordOperator.EQUALS, SearchKeywordOperator.GREATER_THAN, SearchKeywordOperator.GREATER_THAN_EQUALS,
            SearchKeywordOperator.LESS_THAN, SearchKeywordOperator.LESS_THAN_EQUALS
    };
    
    /**
     * The comparison operators plus fuzzy, for keywords that accept both.
     */
    public static final SearchKeywordOperator [] FUZZY_COMPARISON =
    {
            SearchKeywordOperator.FUZZY, SearchKeywordOperator.EQUALS, SearchKeywordOperator.GREATER_THAN,
            SearchKeywordOperator.GREATER_THAN_EQUALS, SearchKeywordOperator.LESS_THAN,
            SearchKeywordOperator.LESS_THAN_EQUALS
    };
}
