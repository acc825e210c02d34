/*
 * Combines several filters so that an object passes only when every sub-filter accepts it; create
 * picks the simplest form for the number of filters given.
 */
package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.Collection;

public class AndFilter<T> implements Filter<T>
{
    private final Filter<? super T>[] mSubFilters;


    /**
     * Returns null for an empty collection and the single filter itself for one, so an AndFilter
     * always wraps at least two filters.
     */
    @SuppressWarnings("unchecked")
    public static Filter create( Collection<? extends Filter> subFilters )
    {
        if ( subFilters.size() == 0 )
            return null;

        if ( subFilters.size() == 1 )
            return subFilters.iterator().next();

        Filter[] filtersArray = subFilters.toArray( new Filter[ subFilters.size() ]);

        return new AndFilter( filtersArray );
    }
    
    
    private AndFilter( Filter<? super T>[] subFilters )
    {
        assert BaseUtilProject.nick( subFilters != null );
        assert BaseUtilProject.nick( subFilters.length > 1 );
        mSubFilters = subFilters;
    }

    
    /**
     * Stops at the first sub-filter that rejects, in the order of the collection passed to create.
     */
    public boolean accepts( T object )
    {
        for ( int i = 0; i < mSubFilters.length; i++ )
        {
            if ( !mSubFilters[ i ].accepts( object ))
            {    
                return false;
            }
        }

        return true;
    }

}
