/*
 * Recycles byte arrays, using array length as capacity and the base minimum of 128; freed arrays
 * keep their old contents.
 */
package com.drarovan.base.allocation;

public class RecyclingByteArrayAllocator
    extends RecyclingStorageObjectAllocator< byte[] >
{
    @Override
    protected byte[] doAllocate( final int size )
    {
        return new byte[ size ];
    }


    @Override
    protected int getCapacity( final byte[] object )
    {
        return object.length;
    }
}
