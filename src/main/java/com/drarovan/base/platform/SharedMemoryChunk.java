/*
 * Manages one shared memory segment of blockSize × numBlocks bytes for a SharedMemoryServer and
 * hands out its slots to areas. Blocks are created on demand, and each one is fixed to a single
 * power-of-two slot size, with a BitSet recording which slots this side holds. Each slot begins
 * with a header holding the area's size and a client-busy flag. While a client is connected, a
 * slot's header is read before the slot is reused, to see whether the client still holds it.
 * Disposal waits while any area in the chunk holds a prevent-delete.
 */
package com.drarovan.base.platform;

import static com.drarovan.projects.BasePlatformProject.nick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;

final class SharedMemoryChunk
{
   SharedMemoryChunk(
      SharedMemoryServer manager,
      int chunkIndex,
      int blockSize,
      int numBlocks) throws IOException
   {
      assert nick(manager != null);
      assert nick(chunkIndex >= 0);
      // The index fills the top 8 bits of the area id built in SharedMemoryServer.addArea, hence
      // the limit of 255.
      assert nick(chunkIndex <= 255);
      
      mManager = manager;
      mChunkIndex = chunkIndex;
      
      mSharedMemory = SharedMemory.createServer(blockSize * numBlocks);

      final NativeMemoryBlock memory = mSharedMemory.getMemoryBlock();
      // Two writers cover the same memory: the full one works at chunk-absolute slot offsets for
      // headers, and the clippable one is lent to areas and clipped to their data.
      mFullChunkNativeMemoryWriter = memory.createWriter();
      mClippableNativeMemoryWriter = memory.createWriter();
      
      mBlockSize = blockSize;
      mNumBlocks = numBlocks;
      mBlocks = new ArrayList<>(numBlocks);
   }

   public final void dispose()
   {
      // While held, disposal is only recorded, and endPreventDelete runs it when the count reaches
      // zero.
      if (mPreventDeleteLevel > 0)
      {
         mShouldDisposeWhenPreventDeleteLevelGoesToZero = true;
         return;
      }
      
      mSharedMemory.dispose();
   }

   public SharedMemoryServer getManager()
   {
      return mManager;
   }
   
   public int getChunkIndex()
   {
      return mChunkIndex;
   }

   public String getChunkSharedMemoryName()
   {
      return mSharedMemory.getName();
   }

   public long getAddress()
   {
      return mSharedMemory.getMemoryBlock().getAddress();
   }

   NativeMemoryWriter getClippableNativeMemoryWriter()
   {
      return mClippableNativeMemoryWriter;
   }

   public SharedMemoryChunk.ThreadState getThreadState()
   {
      return mThreadLocal.get();
   }

   void aboutToConnectClient()
   {
      for (Block block : mBlocks)
         block.aboutToConnectClient();
   }

   /** -------------------------------------------------------------------------------------------------
    * Gets the actual size to allocate for the specified requested size.
    * 
    * @param sizeWithoutPadding The size you'd like to request.
    * @return The padded size that will actually be allocated.
    */
   static int getPaddedSize(
      int sizeWithoutPadding)
   {
      // Doubles from 4 until the request fits. For example, a 20-byte area plus the 8-byte header
      // asks for 28 and gets 32 (4, 8, 16, 32), and any request up to 4 gets 4.
      for (int size = 4; ; size <<= 1)
      {
         if (size >= sizeWithoutPadding)
            return size;
      }
   }

   boolean addArea(
      SharedMemoryArea area)
   {
      assert nick(area != null);
      assert nick(area.mBlock == null);
      assert nick(area.mGroup == null);
      assert nick(area.mOffset == -1);

      final int size = area.getSize();

      // Allocate extra space for the size in bytes to be shared.
      final int paddedSize = getPaddedSize(size + SharedMemoryServer.SHARED_MEMORY_HEADER_INFO_LENGTH);
      // A slot must fit inside a single block.
      assert nick(paddedSize <= mBlockSize);

      // Try to find a block inside our allocation for this slot size.
      for (int i = 0; i < mBlocks.size(); ++i)
      {
         final Block block = mBlocks.get(i);

         // Only blocks already fixed to this exact slot size are candidates, since a block's slot
         // size is final.
         if (block.getSlotSize() == paddedSize && block.addArea(area))
            return true;
      }

      // Returns false when every block is assigned, so the server moves on to the next chunk or
      // creates one.
      if (mBlocks.size() >= mNumBlocks)
         return false;

      // Blocks are laid out in creation order, so block i starts at chunk offset i × blockSize.
      final Block block = new Block(mBlocks.size(), paddedSize);
      mBlocks.add(block);
      final boolean added = block.addArea(area);
      assert nick(added);
      assert nick(area.mBlock != null);
      assert nick(area.mOffset >= 0);
      return true;
   }

   void beginPreventDelete()
   {
      assert nick(mPreventDeleteLevel >= 0);

      ++mPreventDeleteLevel;
   }

   void endPreventDelete()
   {
      assert nick(mPreventDeleteLevel > 0);

      --mPreventDeleteLevel;

      if (mPreventDeleteLevel == 0 && mShouldDisposeWhenPreventDeleteLevelGoesToZero)
         dispose();
   }

   public static class ThreadState
   {
      public boolean isPollingForChanges()
      {
         return mIsPollingForChanges;
      }

      private boolean mIsPollingForChanges;
   }

   /**
    * A blockSize-byte stretch of the chunk split into equal slots, where slot i starts at
    * mBaseOffset + i × mSlotSize.
    */
   class Block
   {
      Block(
         final int blockIndex,
         final int slotSize)
      {
         mSlotSize = slotSize;
         // Any remainder smaller than a slot stays unused. For example, a 1000-byte block with
         // 64-byte slots gives 15 slots and leaves 40 bytes.
         mTotalSlotCount = mBlockSize / mSlotSize;
         mUsedSlotCount = 0;
         mBaseOffset = blockIndex * mBlockSize;

         mUsedSlotsBitSet = new BitSet(mTotalSlotCount);

         final NativeMemoryWriter buffer = mFullChunkNativeMemoryWriter;

         // Initialize each slot's header bytes.
         for (int i = 0; i < mTotalSlotCount; ++i)
         {
            // Writes one zero byte at the start of each slot's header before any area uses the
            // slot.
            final int offset = getOffsetForSlot(i);
            buffer.setWriteOffset(offset);
            buffer.put((byte)0);
         }
      }

      /**
       * Rewrites every header before a client attaches. Held slots get the busy flag with their
       * stored size (size 100 becomes 0x01000064), and free slots are zeroed.
       */
      public void aboutToConnectClient()
      {
         final NativeMemoryWriter buffer = mFullChunkNativeMemoryWriter;
         for (int i = 0; i < mTotalSlotCount; ++i)
         {
            final boolean isUsed = mUsedSlotsBitSet.get(i);

            final int offset = getOffsetForSlot(i);
            buffer.setReadOffset(offset);
            final int header = buffer.getInt(offset);

            final int newHeader = isUsed ? SharedMemoryServer.makeHeader(isUsed, SharedMemoryServer.getSize(header)) : 0;
            buffer.putInt(offset, newHeader);
         }
      }

      public SharedMemoryChunk getChunk()
      {
         return SharedMemoryChunk.this;
      }

      boolean addArea(
         SharedMemoryArea area)
      {
         assert nick(mUsedSlotCount >= 0);
         assert nick(mUsedSlotCount <= mTotalSlotCount);
         assert nick(area.getSize() + SharedMemoryServer.SHARED_MEMORY_HEADER_INFO_LENGTH <= mSlotSize);
         assert nick(mNextSlotIndexToTry < mTotalSlotCount);

         if (mUsedSlotCount == mTotalSlotCount)
            return false;

         {
            // Scans round-robin from where the last success stopped and wraps once. With 4 slots
            // and a next index of 2 it tries 2, 3, 0, 1, and success at 3 sets the next index to
            // 0.
            final int fromSlot = mNextSlotIndexToTry;

            for (int slot = fromSlot; slot < mTotalSlotCount; ++slot)
            {
               if (addAreaToSlot(area, slot))
               {
                  mNextSlotIndexToTry = (slot + 1) % mTotalSlotCount;
                  return true;
               }
            }

            for (int slot = 0; slot < fromSlot; ++slot)
            {
               if (addAreaToSlot(area, slot))
               {
                  mNextSlotIndexToTry = (slot + 1) % mTotalSlotCount;
                  return true;
               }
            }
         }

         // Reached when every slot is held either here or, according to its header, by the client.
         return false;
      }

      private boolean addAreaToSlot(
         SharedMemoryArea area,
         int slot)
      {
         assert nick(slot >= 0 && slot < mTotalSlotCount);

         final boolean isUsed = mUsedSlotsBitSet.get(slot);
         final NativeMemoryWriter buffer = mFullChunkNativeMemoryWriter;
         final int offset = getOffsetForSlot(slot);
         // A slot free on this side may still be marked busy by a connected client and is then
         // skipped. Without a client the header is not read.
         if (!isUsed)
         {
            final boolean isClientConnected = mManager.isClientConnected();
            final boolean isUsedByClient;
            if (isClientConnected)
            {

               final int header = buffer.getInt(offset);
               isUsedByClient = SharedMemoryServer.isInUseByClient(header);
            }
            else
            {
               isUsedByClient = false;
            }

            if (!isUsedByClient)
            {
               mUsedSlotsBitSet.set(slot);
               ++mUsedSlotCount;

               // Block and offset must be set before getNativeMemoryWriter, which returns null
               // while the offset is -1.
               area.mBlock = this;
               area.mOffset = offset;

               buffer.setWriteOffset(offset);
               // The 8-byte header is a size/status int followed by a zero int. The busy flag is
               // set only if a client is connected at placement time.
               buffer.putInt(SharedMemoryServer.makeHeader(isClientConnected, area.getSize()));
               buffer.putInt(0);

               final NativeMemoryWriter areaWriter = area.getNativeMemoryWriter();
               assert nick(areaWriter.getReadOffset() == 0);
               assert nick(areaWriter.getWriteOffset() == 0);

               area.initSharedMemory(areaWriter);

               return true;
            }
         }

         return false;
      }

      void removeArea(
         SharedMemoryArea area)
      {
         assert nick(area != null);
         assert nick(area.mBlock == this);
         assert nick(area.mOffset >= 0);
         assert nick(mUsedSlotCount > 0);

         final int offset = area.mOffset;
         final int slot = getSlotForOffset(offset);
         assert nick(mUsedSlotsBitSet.get(slot));

         // areaRemoved runs while the area is still placed. The header is not rewritten, so
         // whether the slot can be reused later depends on what its header says then.
         area.areaRemoved();

         mUsedSlotsBitSet.clear(slot);
         area.mOffset = -1;
         area.mBlock = null;
         --mUsedSlotCount;
      }

      int getSlotSize()
      {
         return mSlotSize;
      }

      private int getOffsetForSlot(
         final int slot)
      {
         return mBaseOffset + (slot * mSlotSize);
      }

      private int getSlotForOffset(
         final int offset)
      {
         assert nick(offset >= mBaseOffset);
         // Inverse of getOffsetForSlot, so the offset must be a slot start inside this block.
         assert nick((offset - mBaseOffset) % mSlotSize == 0);
         final int slot = (offset - mBaseOffset) / mSlotSize;
         assert nick(slot >= 0);
         assert nick(slot < mTotalSlotCount);
         return slot;
      }

      void beginPreventDelete()
      {
         // Holds are counted on the whole chunk, because dispose exists only there.
         SharedMemoryChunk.this.beginPreventDelete();
      }

      void endPreventDelete()
      {
         SharedMemoryChunk.this.endPreventDelete();
      }

      private final int mSlotSize;
      private int mUsedSlotCount;
      private int mNextSlotIndexToTry;
      private final int mTotalSlotCount;
      private final BitSet mUsedSlotsBitSet;
      private final int mBaseOffset;
   }

   private final ThreadLocal<SharedMemoryChunk.ThreadState> mThreadLocal = new ThreadLocal<SharedMemoryChunk.ThreadState>() {
      @Override
      protected SharedMemoryChunk.ThreadState initialValue()
      {
         return new ThreadState();
      }
   };

   private final SharedMemoryServer mManager;
   private final int mChunkIndex;
   private final ArrayList<Block> mBlocks;
   private final SharedMemory mSharedMemory;
   private final NativeMemoryWriter mFullChunkNativeMemoryWriter;
   private final NativeMemoryWriter mClippableNativeMemoryWriter;
   private final int mBlockSize;
   private final int mNumBlocks;
   private int mPreventDeleteLevel;
   private boolean mShouldDisposeWhenPreventDeleteLevelGoesToZero;
}
