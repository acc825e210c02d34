/*
 * Keeps named running totals of native memory blocks, both byte counts and block counts. Every
 * allocator adds itself to a static list on construction so getAll can report all of them. Blocks
 * call allocated from their constructor and freed when disposed, and the counters are atomic so
 * blocks on different threads can report at once. Disposal of a block goes through the allocator's
 * dispose hook before the block does its own cleanup.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class NativeMemoryAllocator {
	public static List<NativeMemoryAllocator> getAll() {
		synchronized (ALL_ALLOCATORS) {
			// Returns a copy made under the lock, so callers can iterate while other threads
			// construct new allocators.
			return new ArrayList<>(ALL_ALLOCATORS);
		}
	}
	
	public NativeMemoryAllocator(final String name) {
		mName = name;
		synchronized (ALL_ALLOCATORS) {
			ALL_ALLOCATORS.add(this);
		}
	}
	
	public String getName() {
		return mName;
	}
	
	public long getTotalMemoryAllocated() {
		return mTotalMemoryAllocated.get();
	}
	
	public int getTotalAllocations() {
		return mTotalAllocations.get();
	}
	
	/**
	 * The size is an int, so one allocation can be at most Integer.MAX_VALUE bytes.
	 */
	public NativeMemoryBlock allocate(final int sizeInBytes) {
		assert BasePlatformProject.nick(sizeInBytes > 0);
		return NativeMemoryBlock.allocate(this, sizeInBytes);
	}
	
	/**
	 * Called from NativeMemoryBlock.dispose; being protected and non-final, a subclass can run its
	 * own steps around the block's doDispose.
	 */
	protected void dispose(final NativeMemoryBlock memoryBlock) {
		memoryBlock.doDispose();
	}
	
	/**
	 * Use this method when you want to use a NativeMemoryBlock for some existing memory
	 * but you don't want to free the memory when the NativeMemoryBlock is disposed.
	 */
	public NativeMemoryBlock createForExistingMemory(final long address,
													 final long sizeInBytes,
													 final boolean isReadOnly) {
		// Defaults to not freeing, so the wrapped memory stays owned by whoever created it.
		return createForExistingMemory(address, sizeInBytes, false, isReadOnly);
	}

	public NativeMemoryBlock createForExistingMemory(final long address,
													 final long sizeInBytes,
													 final boolean shouldFreeMemoryOnDispose,
													 final boolean isReadOnly) {
		assert BasePlatformProject.nick(address != 0);
		assert BasePlatformProject.nick(sizeInBytes >= 0);
		
		// The new block's constructor reports its size here, so wrapped memory also counts toward
		// this allocator's totals.
		return new NativeMemoryBlock(this, address, sizeInBytes, shouldFreeMemoryOnDispose, isReadOnly);
	}
	
	void allocated(final long sizeInBytes) {
		assert BasePlatformProject.nick(sizeInBytes >= 0);
		
		// For example, blocks of 100 and 50 bytes give a total of 150 bytes over 2 allocations,
		// and freeing the 50-byte one leaves 100 bytes over 1.
		final long totalMemoryAllocated = mTotalMemoryAllocated.addAndGet(sizeInBytes);
		assert BasePlatformProject.nick(totalMemoryAllocated >= sizeInBytes);
		final int totalAllocations = mTotalAllocations.incrementAndGet();
		assert BasePlatformProject.nick(totalAllocations > 0);
	}
	
	void freed(final long sizeInBytes) {
		assert BasePlatformProject.nick(sizeInBytes >= 0);
		
		final long totalMemoryAllocated = mTotalMemoryAllocated.addAndGet(-sizeInBytes);
		assert BasePlatformProject.nick(totalMemoryAllocated >= 0);
		final int totalAllocations = mTotalAllocations.decrementAndGet();
		assert BasePlatformProject.nick(totalAllocations >= 0);
	}
	
	private final AtomicInteger mTotalAllocations = new AtomicInteger();
	private final AtomicLong mTotalMemoryAllocated = new AtomicLong();
	private final String mName;
	
	/**
	 * Entries are never removed, so every allocator created stays reachable through this list.
	 */
	private static final List<NativeMemoryAllocator> ALL_ALLOCATORS = new ArrayList<>(5);
}
