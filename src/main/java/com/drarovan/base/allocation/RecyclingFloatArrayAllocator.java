/*
 * Recycles float arrays, using array length as capacity and the base minimum of 128; freed arrays
 * keep their old contents.
 */
package com.drarovan.base.allocation;

public class RecyclingFloatArrayAllocator
    extends RecyclingStorageObjectAllocator< float[] >
{
    @Override
    protected float[] doAllocate( final int size )
    {
        return new float[ size ];
    }


    @Override
    protected int getCapacity( final float[] object )
    {
        return object.length;
    }
}
