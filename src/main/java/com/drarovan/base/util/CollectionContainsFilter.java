/*
 * Accepts the objects that the wrapped collection contains, by that collection's own contains
 * rule; the field keeps the caller's reference, so later changes to the collection change the
 * results.
 */
package com.drarovan.base.util;

import java.util.Collection;

public class CollectionContainsFilter<T> implements Filter<T>
{
    private final Collection<? extends T> mCollection;
    
    
    public CollectionContainsFilter( Collection<? extends T> collection )
    {
        mCollection = collection;
    }

    
    public boolean accepts( T object )
    {
        return mCollection.contains( object );
    }
}
