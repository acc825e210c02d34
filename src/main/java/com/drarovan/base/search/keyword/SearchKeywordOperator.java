/*
 * Operators that can sit between a keyword and its value, each tied to the text that spells it,
 * such as ":" for fuzzy and "<=" for less-than-or-equal.
 */
package com.drarovan.base.search.keyword;

public enum SearchKeywordOperator
{
    FUZZY (":"), EQUALS ("="), LESS_THAN_EQUALS ("<="), LESS_THAN ("<"), GREATER_THAN_EQUALS (">="), GREATER_THAN (">");
    
    private final String mOperator;
    
    /**
     * Matches the whole text exactly and case-sensitively, so "<=" finds LESS_THAN_EQUALS rather
     * than LESS_THAN; unknown text gives null.
     */
    public static SearchKeywordOperator get (final String operatorText)
    {
        for (final SearchKeywordOperator operator: values ())
        {
            if (operator.getOperator ().equals (operatorText))
            {
                return operator;
            }
        }
        return null;
    }
    
    private SearchKeywordOperator (final String operator)
    {
        mOperator = operator;
    }

    public String getOperator ()
    {
        return mOperator;
    }
    
    /**
     * Prints the symbol, not the constant name.
     */
    @Override
    public String toString ()
    {
        return mOperator;
    }
}
