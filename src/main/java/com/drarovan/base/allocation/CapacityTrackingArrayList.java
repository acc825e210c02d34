/*
 * Extends ArrayList to remember the capacity last requested through the constructor,
 * ensureCapacity or trimToSize, which the recycling list allocator reads through getCapacity to
 * compare pooled lists by size.
 */
package com.drarovan.base.allocation;

import java.util.ArrayList;

public class CapacityTrackingArrayList<T> extends ArrayList<T>
{
    public CapacityTrackingArrayList()
    {
        this( 10 );
    }


    public CapacityTrackingArrayList( final int initialCapacity )
    {
        super( initialCapacity );
        mCurrentCapacity = initialCapacity;
    }


    public int getCapacity()
    {
        return mCurrentCapacity;
    }


    @Override
    public void ensureCapacity( final int arg )
    {
        mCurrentCapacity = arg;
        super.ensureCapacity( arg );
    }


    @Override
    public void trimToSize()
    {
        // After trimming, the capacity equals the element count; a list holding three elements
        // reports 3.
        mCurrentCapacity = size();
        super.trimToSize();
    }


    private int mCurrentCapacity;
}
