/*
 * Creates a StorageAllocator whose close ends that allocation scope.
 */
package com.drarovan.base.allocation;

public interface StorageAllocatorScope
{
    StorageAllocator createScopedStorageAllocator();
}
