/*
 * Recycles short arrays, using array length as capacity and the base minimum of 128; freed arrays
 * keep their old contents.
 */
package com.drarovan.base.allocation;

public class RecyclingShortArrayAllocator
    extends RecyclingStorageObjectAllocator< short[] >
{
    @Override
    protected short[] doAllocate( final int size )
    {
        return new short[ size ];
    }


    @Override
    protected int getCapacity( final short[] object )
    {
        return object.length;
    }
}
