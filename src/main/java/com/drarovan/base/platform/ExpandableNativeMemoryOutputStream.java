/*
 * A native-memory output stream that, when its block is full, allocates a larger block, copies the
 * bytes written so far and disposes the old block.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

import java.nio.ByteOrder;

public class ExpandableNativeMemoryOutputStream extends NativeMemoryOutputStream
{
   public ExpandableNativeMemoryOutputStream(final NativeMemoryAllocator allocator,
      final NativeMemoryBlock initialMemoryBlock, final double expansionFactor, final ByteOrder byteOrder)
   {
      super(initialMemoryBlock, 0L, initialMemoryBlock.mSize, byteOrder);

      mAllocator = allocator;
      mExpansionFactor = expansionFactor;
   }

   @Override
   protected void expand(int minByteCount)
   {
      assert BasePlatformProject.nick(mSourceMemoryBlock == mMemoryBlock);
      assert BasePlatformProject.nick(minByteCount > 0);

      final long currentSize = mMemoryBlock.getSize();
      final long bytesWritten = mNextWriteStartAddress - mMemoryBlock.getAddress();

      // For example, size 1024, factor 1.5 and 100 more bytes give max(1124, 1536) = 1536, and
      // factor 1.0 gives 1124, so the new size always covers the request.
      final long newSize = Math.max(currentSize + minByteCount, (long)Math.ceil(currentSize * mExpansionFactor));

      final NativeMemoryBlock newMemoryBlock = mAllocator.allocate((int)newSize);
      newMemoryBlock.markAsMultiThread();

      NativeMemoryReader.UNSAFE.copyMemory(mMemoryBlock.getAddress(), newMemoryBlock.getAddress(), bytesWritten);

      // The old address is invalid from here on, so nothing else may keep using it.
      mMemoryBlock.dispose();
      mMemoryBlock = newMemoryBlock;
      mSourceMemoryBlock = mMemoryBlock;
      // The write position keeps its offset, now relative to the new block.
      mNextWriteStartAddress = newMemoryBlock.getAddress() + bytesWritten;
      mAddressBeyondEnd = newMemoryBlock.getAddress() + newSize;
   }

   private final NativeMemoryAllocator mAllocator;
   private final double mExpansionFactor;
}
