/*
 * Keeps a free list of storage objects and serves each request with the smallest one that is large
 * enough, otherwise creating a new one about ten percent larger than asked. Subclasses supply
 * creation, capacity reading and optional cleanup on free, and free puts an object back for reuse.
 * Assertions bind each instance to the thread that first allocates from it.
 */
package com.drarovan.base.allocation;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;

public abstract class RecyclingStorageObjectAllocator< T >
{
    protected RecyclingStorageObjectAllocator()
    {
        this( 128 );
    }


    protected RecyclingStorageObjectAllocator( final int minCapacity )
    {
        mMinSize = minCapacity;
    }


    /**
     * Best-fit search over the free list: among objects with capacity >= minCapacity it takes the
     * smallest, ties going to the earliest index. With free capacities 128, 300 and 200 and a
     * request of 150, the 200 object is returned.
     */
    public T allocate( final int minCapacity )
    {
        assert checkIsAlwaysUsedOnSameThread();

        final int size = mStorageObjectsThatCanBeRecycled.size();
        if( size > 0 )
        {
            T bestObject = null;
            int bestObjectPos = -1;

            T largestObject = null;
            int largestObjectPos = -1;

            for( int i = 0; i < size; i++ )
            {
                final T storageObject = mStorageObjectsThatCanBeRecycled
                    .get( i );
                final int capacity = getCapacity( storageObject );
                assert BaseUtilProject.nick( capacity >= mMinSize );
                if( capacity >= minCapacity )
                {
                    if( ( bestObject == null )
                        || ( capacity < getCapacity( bestObject ) ) )
                    {
                        bestObject = storageObject;
                        bestObjectPos = i;
                    }
                }
                // The largest object is tracked separately so that it can be removed when nothing
                // fits.
                if( ( largestObject == null )
                    || ( capacity > getCapacity( largestObject ) ) )
                {
                    largestObject = storageObject;
                    largestObjectPos = i;
                }
            }

            if( bestObject != null )
            {
                mStorageObjectsThatCanBeRecycled.remove( bestObjectPos );
                return bestObject;
            }

            // Nothing fitted, so the largest object, which still fell short, is dropped from the
            // list and not reused; free capacities 128 and 200 with a request of 500 drop the 200
            // and allocate 550.
            mStorageObjectsThatCanBeRecycled.remove( largestObjectPos );
        }

        // Adds ten percent headroom in integer math, with mMinSize as the floor: a request of 100
        // gives max(110, 128) = 128, and a request of 1000 gives 1100.
        final int capacity = Math.max( minCapacity * 11 / 10, mMinSize );
        final T object = doAllocate( capacity );
        assert BaseUtilProject.nick( getCapacity( object ) == capacity );
        return object;
    }


    public void free( final T object )
    {
        // Freeing the same object twice fails this assertion; doFree runs before the object
        // becomes available to allocate.
        assert BaseUtilProject.nick( !mStorageObjectsThatCanBeRecycled.contains( object ) );
        doFree( object );
        mStorageObjectsThatCanBeRecycled.add( object );
    }


    protected abstract T doAllocate( final int size );


    protected void doFree( final T object )
    {
        // Does nothing by default
    }


    protected abstract int getCapacity( final T object );


    /**
     * Records the first calling thread and afterwards returns false on any other thread; it only
     * runs when assertions are enabled, and free does not call it.
     */
    private boolean checkIsAlwaysUsedOnSameThread()
    {
        if( mThread == null )
        {
            mThread = Thread.currentThread();
            return true;
        }

        return Thread.currentThread() == mThread;
    }


    /**
     * Objects ready for reuse; where capacities tie, the earliest entry wins the best-fit search.
     */
    private final ArrayList< T > mStorageObjectsThatCanBeRecycled = new ArrayList<>();
    private final int mMinSize;
    private Thread mThread;
}
