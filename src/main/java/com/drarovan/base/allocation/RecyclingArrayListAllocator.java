/*
 * Recycles CapacityTrackingArrayList instances, taking capacity from the tracked value and
 * emptying each list on free, so a reused list always starts with no elements.
 */
package com.drarovan.base.allocation;

public class RecyclingArrayListAllocator
    extends
    RecyclingStorageObjectAllocator< CapacityTrackingArrayList >
{
    public RecyclingArrayListAllocator()
    {
        // New lists get at least capacity 10 here, instead of the base class minimum of 128.
        this( 10 );
    }


    public RecyclingArrayListAllocator( final int minSize )
    {
        super( minSize );
    }


    @Override
    protected CapacityTrackingArrayList doAllocate( final int size )
    {
        return new CapacityTrackingArrayList( size );
    }


    @Override
    protected void doFree( final CapacityTrackingArrayList object )
    {
        object.clear();
    }


    @Override
    protected int getCapacity( final CapacityTrackingArrayList object )
    {
        return object.getCapacity();
    }
}
