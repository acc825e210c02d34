/*
 * Keeps disposed native memory blocks in a bounded pool and hands them out again on later
 * allocations instead of allocating new native memory. allocate takes the smallest pooled block
 * that is large enough; dispose either pools the incoming block or, when the pool is full, keeps
 * only the larger of it and the smallest pooled block. The list is guarded by synchronizing on
 * itself, and real allocation and freeing happen outside that lock.
 */
package com.drarovan.base.platform;

import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.BasePlatformProject.nick;

public class PooledNativeMemoryAllocator extends NativeMemoryAllocator {

    /**
     * Upper bound on the number of blocks kept for reuse.
     */
    private final int mMaxPoolSize;
    private final List<NativeMemoryBlock> mMemoryBlocksThatCanBeReused;

    public PooledNativeMemoryAllocator(String name, int maxPoolSize) {
        super(name);
        mMaxPoolSize = maxPoolSize;
        // Caps the initial capacity at 5 so a large maxPoolSize does not preallocate a large list.
        mMemoryBlocksThatCanBeReused = new ArrayList<>(Math.min(maxPoolSize, 5));
    }

    @Override
    public NativeMemoryBlock allocate(int sizeInBytes) {
        synchronized (mMemoryBlocksThatCanBeReused) {
            NativeMemoryBlock memoryBlockToReuse = null;
            int memoryBlockToReuseIndex = -1;

            for (int i = 0; i < mMemoryBlocksThatCanBeReused.size(); i++) {
                final NativeMemoryBlock memoryBlock = mMemoryBlocksThatCanBeReused.get(i);
                final long size = memoryBlock.getSize();
                if (size >= sizeInBytes && (memoryBlockToReuse == null || size < memoryBlockToReuse.getSize())) {
                    memoryBlockToReuse = memoryBlock;
                    memoryBlockToReuseIndex = i;
                }
            }

            if (memoryBlockToReuse != null) {
                assert nick(!memoryBlockToReuse.hasBeenDisposed());
                mMemoryBlocksThatCanBeReused.remove(memoryBlockToReuseIndex);
                return memoryBlockToReuse;
            }
        }

        // allocate outside of the synchronized block
        return super.allocate(sizeInBytes);
    }

    @Override
    protected void dispose(NativeMemoryBlock memoryBlock) {
        NativeMemoryBlock blockToDispose = null;

        synchronized (mMemoryBlocksThatCanBeReused) {
            if (mMemoryBlocksThatCanBeReused.size() < mMaxPoolSize) {
                // Pooling the same block twice would let two later allocate calls hand out one
                // block.
                assert nick(!mMemoryBlocksThatCanBeReused.contains(memoryBlock));
                mMemoryBlocksThatCanBeReused.add(memoryBlock);
            } else {
                // Only keep the largest blocks
                NativeMemoryBlock smallestBlock = null;
                int smallestBlockIndex = -1;

                for (int i = 0; i < mMemoryBlocksThatCanBeReused.size(); i++) {
                    final NativeMemoryBlock reusableBlock = mMemoryBlocksThatCanBeReused.get(i);
                    if (smallestBlock == null || reusableBlock.getSize() < smallestBlock.getSize()) {
                        smallestBlock = reusableBlock;
                        smallestBlockIndex = i;
                    }
                }

                if (memoryBlock.getSize() > smallestBlock.getSize()) {
                    mMemoryBlocksThatCanBeReused.set(smallestBlockIndex, memoryBlock);
                    blockToDispose = smallestBlock;
                } else {
                    blockToDispose = memoryBlock;
                }
            }
        }

        if (blockToDispose != null) {
            blockToDispose.doDispose();
        }
    }
}
