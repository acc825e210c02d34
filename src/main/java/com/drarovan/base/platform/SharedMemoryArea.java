/*
 * Describes a fixed-size region of a shared memory chunk that a SharedMemoryServer places, polls
 * and frees. SharedMemoryChunk sets the block and offset when it finds a free slot, and the
 * server's AreaGroup sets the group. Subclasses fill the region in initSharedMemory and refresh it
 * in pollChanges. A nesting counter keeps the area and its chunk from being removed or disposed
 * while held, and a removal asked for during a hold runs when the last hold ends.
 */
package com.drarovan.base.platform;

import static com.drarovan.projects.BasePlatformProject.nick;

public abstract class SharedMemoryArea
{
   public SharedMemoryArea(
      int size,
      int pollInterval,
      boolean shouldPoll)
   {
      assert nick(size > 0);
      assert nick(pollInterval >= 0);
      mSize              = size;
      mPollInterval      = pollInterval;
      mShouldPoll        = shouldPoll;
   }

   public int getSize()
   {
      // Note: this function is thread-safe.
      return mSize;
   }

   public int getPollInterval()
   {
      // Note: this function is thread-safe.
      return mPollInterval;
   }

   protected abstract void pollChanges(
      final NativeMemoryWriter buffer);

   protected abstract void initSharedMemory(
      final NativeMemoryWriter buffer);

   public final boolean shouldPoll()
   {
      return mShouldPoll;
   }

   /**
    * The flag is stored first because the group's addAreaToPoll asserts shouldPoll(). The poll
    * list is only touched once the area belongs to a group.
    */
   public final void setShouldPoll(
      final boolean shouldPoll)
   {
      if (shouldPoll != mShouldPoll)
      {
         mShouldPoll = shouldPoll;

         if (mGroup != null)
         {
            if (shouldPoll && mBlock != null)
               mGroup.addAreaToPoll(this);
            else
               mGroup.removeAreaToPoll(this);
         }
      }
   }

   /**
    * All areas of a chunk share that chunk's one clippable writer, so each call re-clips it to
    * this area's data, which starts just after the slot header.
    */
   public NativeMemoryWriter getNativeMemoryWriter()
   {
      if (mOffset == -1)
         return null;

      final NativeMemoryWriter buffer = mBlock.getChunk().getClippableNativeMemoryWriter();
      buffer.clipToRegion(mOffset + SharedMemoryServer.SHARED_MEMORY_HEADER_INFO_LENGTH, mSize);
      return buffer;
   }

   /**
    * Points past the slot header: with chunk base B and offset 64 this gives B + 72. Returns 0
    * while the area is not placed.
    */
   public long getAddress()
   {
      if (mOffset == -1)
      {
         assert nick("Shared memory is not available");
         return 0;
      }

      return mBlock.getChunk().getAddress() + mOffset + SharedMemoryServer.SHARED_MEMORY_HEADER_INFO_LENGTH;
   }

   public void remove()
   {
      assert nick(mBlock != null);
      if (mBlock == null)
         return;

      final SharedMemoryChunk chunk = mBlock.getChunk();
      assert nick(chunk != null);
      if (chunk == null)
         return;

      final SharedMemoryServer server = chunk.getManager();
      assert nick(server != null);
      if (server == null)
         return;

      // During a hold the removal is only recorded, and endPreventDelete performs it once the
      // count is back at zero.
      if (mPreventDeleteLevel > 0)
      {
         // Remove later
         mShouldRemoveWhenPreventDeleteLevelGoesToZero = true;
         return;
      }

      server.removeArea(this);
   }

   protected void areaRemoved()
   {
      assert nick(mPreventDeleteLevel == 0);
   }

   public void beginPreventDelete()
   {
      assert nick(mPreventDeleteLevel >= 0);
      assert nick(!mShouldRemoveWhenPreventDeleteLevelGoesToZero);

      mShouldRemoveWhenPreventDeleteLevelGoesToZero = false;

      ++mPreventDeleteLevel;

      // Only the outermost of nested holds reaches the chunk, so the chunk counts one hold per
      // held area.
      if (mPreventDeleteLevel == 1)
         mBlock.beginPreventDelete();
   }

   public void endPreventDelete()
   {
      assert nick(mPreventDeleteLevel > 0);

      --mPreventDeleteLevel;

      if (mPreventDeleteLevel == 0)
      {
         // The block is captured first because remove() clears mBlock, yet the chunk's hold must
         // still be released after the deferred removal.
         final SharedMemoryChunk.Block block = mBlock;
         assert nick(block != null);


         if (mShouldRemoveWhenPreventDeleteLevelGoesToZero)
            remove();

         block.endPreventDelete();
      }
   }

   private boolean                 mShouldPoll;
   /**
    * Chunk offset of the slot header, or -1 while the area is unplaced.
    */
   int                             mOffset = -1;
   final int                       mSize;
   private final int               mPollInterval;
   SharedMemoryChunk.Block         mBlock;
   SharedMemoryServer.AreaGroup    mGroup;
   private int                     mPreventDeleteLevel;
   private boolean                 mShouldRemoveWhenPreventDeleteLevelGoesToZero;
}
