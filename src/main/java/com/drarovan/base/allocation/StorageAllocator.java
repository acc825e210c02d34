/*
 * Declares an allocator for byte, short and float arrays and for array lists that is also a scope
 * and AutoCloseable, so it can be used in try-with-resources. Each method takes a minimum
 * capacity, and recycling implementations may return larger storage.
 */
package com.drarovan.base.allocation;

import java.util.ArrayList;

public interface StorageAllocator extends StorageAllocatorScope, AutoCloseable
{
    /**
     * Plain heap allocation with exact sizes; close does nothing and nothing is reused.
     */
    StorageAllocator HEAP = new StorageAllocator()
    {
        @Override
        public void close()
        {
            // Do nothing
        }


        @Override
        public short[] allocateShortArray( int minCapacity )
        {
            return new short[ minCapacity ];
        }


        @Override
        public float[] allocateFloatArray( int minCapacity )
        {
            return new float[ minCapacity ];
        }


        @Override
        public byte[] allocateByteArray( int minCapacity )
        {
            return new byte[ minCapacity ];
        }

        @Override
        public <T> ArrayList<T> allocateArrayList(int minCapacity) {
            return new ArrayList<>( minCapacity );
        }


        @Override
        public StorageAllocator createScopedStorageAllocator() {
            // A nested scope of the heap allocator is this same shared instance, since there is
            // nothing to release.
            return this;
        }
    };


    byte[] allocateByteArray( final int minCapacity );


    short[] allocateShortArray( final int minCapacity );


    float[] allocateFloatArray( final int minCapacity );

    <T> ArrayList<T> allocateArrayList( final int minCapacity );

    /**
     * Redeclared without a throws clause, so try-with-resources needs no checked exception
     * handling.
     */
    @Override
    void close();
}
