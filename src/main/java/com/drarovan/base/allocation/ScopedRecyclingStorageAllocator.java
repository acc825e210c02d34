/*
 * Implements a StorageAllocator over a RecycledStoragePool: each allocate call borrows from the
 * matching pool and records the object in a tracking list, and close returns every recorded object
 * to its pool by runtime type. The tracking list is itself borrowed from the pool's list allocator
 * and returned last. Nested scopes share the same pools but track their own objects.
 */
package com.drarovan.base.allocation;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;

class ScopedRecyclingStorageAllocator implements StorageAllocator
{
    ScopedRecyclingStorageAllocator( final RecycledStoragePool allocator )
    {
        mAllocators = allocator;
        // The tracking list comes from the same recycled list pool; it arrives empty because the
        // list allocator clears lists when they are freed.
        mAllocatedStorageObjects = allocator.mArrayListAllocator.allocate( 10 );
        assert BaseUtilProject.nick( mAllocatedStorageObjects.isEmpty() );
    }


    @Override
    public void close()
    {
        // Dispatches on runtime type because the tracking list holds all four storage kinds
        // together.
        for( final Object arg : mAllocatedStorageObjects )
        {
            if( arg instanceof byte[] )
            {
                mAllocators.mByteArrayAllocator.free( (byte[])arg );
            }
            else if( arg instanceof short[] )
            {
                mAllocators.mShortArrayAllocator.free( (short[])arg );
            }
            else if( arg instanceof float[] )
            {
                mAllocators.mFloatArrayAllocator.free( (float[])arg );
            }
            else if( arg instanceof CapacityTrackingArrayList )
            {
                mAllocators.mArrayListAllocator.free( (CapacityTrackingArrayList) arg );
            }
            else
            {
                // Every tracked object comes from one of the four allocate methods, so this branch
                // is reached only if the list holds something they never add.
                throw new IllegalStateException();
            }
        }

        // Freeing the list clears it, so this has to happen after the loop
        mAllocators.mArrayListAllocator.free( mAllocatedStorageObjects );
    }


    @Override
    public byte[] allocateByteArray( final int size )
    {
        // Recording happens after the pool call, so a failed allocation leaves nothing to release.
        final byte[] storage = mAllocators.mByteArrayAllocator.allocate( size );
        mAllocatedStorageObjects.add( storage );
        return storage;
    }


    @Override
    public short[] allocateShortArray( final int size )
    {
        final short[] storage = mAllocators.mShortArrayAllocator.allocate( size );
        mAllocatedStorageObjects.add( storage );
        return storage;
    }


    @Override
    public float[] allocateFloatArray( final int size )
    {
        final float[] storage = mAllocators.mFloatArrayAllocator.allocate( size );
        mAllocatedStorageObjects.add( storage );
        return storage;
    }


    @Override
    public <T> ArrayList<T> allocateArrayList( final int size )
    {
        // The pool hands back a raw CapacityTrackingArrayList, so this generic assignment is
        // unchecked; the caller gets an empty list whose tracked capacity is at least size.
        final ArrayList<T> storage = mAllocators.mArrayListAllocator.allocate( size );
        mAllocatedStorageObjects.add( storage );
        return storage;
    }

    @Override
    public StorageAllocator createScopedStorageAllocator()
    {
        // The nested scope draws on the same pools but is closed separately, and its objects are
        // not released by closing this one.
        return new ScopedRecyclingStorageAllocator( mAllocators );
    }


    private final RecycledStoragePool mAllocators;
    private final CapacityTrackingArrayList mAllocatedStorageObjects;
}
