/*
 * Holds one recycling allocator per storage type, shared by every scoped allocator created here;
 * each scope borrows from these pools and returns its objects on close. The fields are
 * package-visible so ScopedRecyclingStorageAllocator can reach them directly.
 */
package com.drarovan.base.allocation;

public class RecycledStoragePool implements StorageAllocatorScope
{
    @Override
    public StorageAllocator createScopedStorageAllocator()
    {
        return new ScopedRecyclingStorageAllocator( this );
    }


    final RecyclingByteArrayAllocator mByteArrayAllocator = new RecyclingByteArrayAllocator();
    final RecyclingShortArrayAllocator mShortArrayAllocator = new RecyclingShortArrayAllocator();
    final RecyclingFloatArrayAllocator mFloatArrayAllocator = new RecyclingFloatArrayAllocator();
    final RecyclingArrayListAllocator mArrayListAllocator = new RecyclingArrayListAllocator();
}
