/*
 * Root of the keyword hierarchy. Each keyword has a non-empty name, a non-empty set of operators
 * it accepts, and optional obsolete names it still answers to. Parsing finds a keyword by name
 * with isMatchedByName, checks the operator with supportsOperator, then calls the subclass's
 * parseSearchTerm to build an uncompiled term.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermErrors;
import com.drarovan.projects.BaseSearchCoreProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SearchKeyword
{
    private final String mName;
    /**
     * The array is held as given, and the same array is returned by getSupporOperators.
     */
    private final SearchKeywordOperator [] mSupporOperators;
    private final String [] mObsoleteNames;
    
    protected SearchKeyword (final String name, final SearchKeywordOperator [] supportedOperators)
    {
        assert (BaseSearchCoreProject.nick (name != null));
        assert (BaseSearchCoreProject.nick (!name.isEmpty ()));
        assert (BaseSearchCoreProject.nick (supportedOperators != null));
        assert (BaseSearchCoreProject.nick (supportedOperators.length > 0));
        
        mName = name;
        mSupporOperators = supportedOperators;

        // listObsoleteNames runs inside this constructor, before a subclass's own field
        // initialisers have run, so an override should add only constant names.
        final List<String> obsoleteNames = new ArrayList<String> (4);
        listObsoleteNames (obsoleteNames);
        if (!obsoleteNames.isEmpty ())
        {
            mObsoleteNames = obsoleteNames.toArray (new String [obsoleteNames.size ()]);
        }
        else
        {
            // Null is stored rather than an empty array when there are no obsolete names, so
            // readers of getObsoleteNames must check for null.
            mObsoleteNames = null;
        }
    }
    
    /**
     * The default adds nothing.
     */
    protected void listObsoleteNames (@SuppressWarnings("unused") final Collection<String> obsoleteNames)
    {
        // To be overridden by sub-classes
    }
    
    public String getName ()
    {
        return mName;
    }
    
    public SearchKeywordOperator [] getSupporOperators ()
    {
        return mSupporOperators;
    }
    
    public String [] getObsoleteNames ()
    {
        return mObsoleteNames;
    }
    
    /**
     * Check if this keyword matches by name (including its obsolete names).
     */
    public boolean isMatchedByName (final String name)
    {
        // Names compare ignoring case, so "Dir" matches "dir"; a null name matches nothing because
        // equalsIgnoreCase returns false for null.
        if (mName.equalsIgnoreCase (name))
        {
            return true;
        }

        if (mObsoleteNames != null)
        {
            for (final String obsoleteName: mObsoleteNames)
            {
                if (obsoleteName.equalsIgnoreCase (name))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public boolean supportsOperator (final SearchKeywordOperator operator)
    {
        // Uses identity comparison, which is exact for enum constants.
        for (final SearchKeywordOperator supportedOperator: mSupporOperators)
        {
            if (operator == supportedOperator)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The shown implementations differ on bad input: the integer, double and UUID bases return
     * null after reporting an error, the boolean base reports and still returns a term, and the
     * string base never reports.
     */
    public abstract SearchTerm parseSearchTerm (final SearchKeywordOperator operator, final String value,
            final int valueOffset, final SearchTermErrors errors);
}
