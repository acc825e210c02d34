/*
 * Hands out fixed-size shared memory areas and periodically lets them refresh their contents for a
 * client. addArea puts an area in the first chunk with room; if none has room it creates a chunk
 * and tells the client its name and size. It then files the area in the AreaGroup for its poll
 * interval and returns an id made of the chunk index and offset. pollChanges walks the groups, and
 * each group decides from its interval whether to poll its areas. Slot headers shared with the
 * client hold a busy flag in the top byte and the size in the low 24 bits.
 */
package com.drarovan.base.platform;

import static com.drarovan.projects.BasePlatformProject.claes;
import static com.drarovan.projects.BasePlatformProject.nick;

import com.drarovan.base.performance.DurationMonitor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SharedMemoryServer
{
   /** -------------------------------------------------------------------------------------------------
    * Determines whether the specified header represents a slot that is in-use already by the client.
    * 
    * @param header The 4-byte integer header written by the client.
    * @return Whether the slot is in-use by the client or has been released.
    */
   static boolean isInUseByClient(int header)
   {
      assert nick(isValidHeader(header));

      // Only the top byte holds status, 0x01 for busy and 0x00 for free: 0x01000064 is busy and
      // 0x00000064 is not.
      final int status = (header & 0xFF000000);
      assert nick(status == 0x01000000 || status == 0x00000000);
      return status != 0;
   }

   /** -------------------------------------------------------------------------------------------------
    * Gets the size from the header.
    * 
    * @param header The 4-byte integer header written by the client.
    * @return The actual size requested by the client.
    */
   static int getSize(int header)
   {
      assert nick(isValidHeader(header));

      // The low 24 bits hold the size, so 0x01000064 gives 100 and sizes go up to 0xFFFFFF.
      return (header & 0x00FFFFFF);
   }

   /** -------------------------------------------------------------------------------------------------
    * Makes the header out of the specified parameters.
    * 
    * @param isSlotBusyByClient Whether this slot is busy and should be read by the client.
    * @param size The size the client should expect this slot to be.
    * @return The header.
    */
   static int makeHeader(
      boolean isSlotBusyByClient,
      int size)
   {
      assert nick(size > 0);
      assert nick(size <= 0x00FFFFFF);

      // Size 100 gives 0x01000064 with the busy flag and 0x00000064 without it.
      final int header = size | (isSlotBusyByClient ? 0x01000000 : 0);

      assert nick(isValidHeader(header));
      assert nick(isInUseByClient(header) == isSlotBusyByClient);
      assert nick(getSize(header) == size);

      return header;
   }

   /** -------------------------------------------------------------------------------------------------
    * Determines whether the specified header written by the client is valid.  This validation checks the
    * server's (itself) code by ensuring that the client has not corrupted the header in anyway.
    * 
    * @param header The 4-byte header written by the client.
    * @return Whether the header is valid.
    */
   private static boolean isValidHeader(int header)
   {
      // The whole check sits in the assertion, so with assertions disabled the method returns true
      // for every header.
      assert nick(
         ((header & 0xFF000000) == 0x01000000) // In use by client
         ||
         ((header & 0xFF000000) == 0x00000000) // Not in use by client or not connected
         );
      return true;
   }

   /**
    * Bytes reserved before each area's data: the 4-byte header int plus a second 4-byte int that
    * placement sets to zero.
    */
   static final int SHARED_MEMORY_HEADER_INFO_LENGTH = 8;

   public SharedMemoryServer(
      int blockSize,
      int numInitialBlocks)
   {
      mBlockSize = blockSize;
      mNumInitialBlocks = numInitialBlocks;
      // The first two chunks both get numInitialBlocks blocks, and doubling starts after the
      // second.
      mNumBlocksForNextChunk = numInitialBlocks;

   }

   public void dispose()
   {
      // A chunk held by a prevent-delete defers its own disposal until released.
      for (final SharedMemoryChunk chunk : mChunks)
         chunk.dispose();
   }

   public int getBlockSize()
   {
      return mBlockSize;
   }

   public int getNumInitialBlocks()
   {
      return mNumInitialBlocks;
   }

   public ThreadState getThreadState()
   {
      return mThreadLocal.get();
   }

   public void aboutToConnectClient()
   {
      assert nick(!mIsClientConnected);

      // The flag is set before headers are rewritten, so areas placed from now on write the busy
      // flag and skip client-held slots.
      mIsClientConnected = true;

      synchronized (mChunks)
      {
         for (SharedMemoryChunk chunk : mChunks)
            chunk.aboutToConnectClient();
      }
   }

   public void clientDisconnected()
   {
      // Only the flag is cleared: headers keep their busy flags until the next
      // aboutToConnectClient rewrites them.
      mIsClientConnected = false;
   }

   public boolean isClientConnected()
   {
      return mIsClientConnected;
   }

   public void pollChanges()
   {
      POLL_MONITOR.begin();

      // The per-thread flag lets code called from an area's pollChanges ask getThreadState()
      // whether it runs inside a poll. Polls must not nest on one thread.
      final ThreadState threadState = getThreadState();
      assert nick(!threadState.mIsPollingForChanges);
      threadState.mIsPollingForChanges = true;

      // Holding the chunk-list lock stops addArea and removeArea on other threads from changing
      // the groups mid-walk.
      synchronized (mChunks)
      {
         final int numAreaGroups = mAreaGroups.size();
         for (int i = 0; i < numAreaGroups; ++i)
         {
            final AreaGroup group = mAreaGroups.get(i);
            group.pollChanges();
         }
      }

      threadState.mIsPollingForChanges = false;

      POLL_MONITOR.end();
   }

   private AreaGroup getAreaGroup(int pollInterval)
   {
      // Linear search by exact interval, returning null when no group exists yet.
      assert nick(pollInterval >= 0);

      final int numAreaGroups = mAreaGroups.size();
      for (int i = 0; i < numAreaGroups; ++i)
      {
         final AreaGroup group = mAreaGroups.get(i);
         if (group.mPollInterval == pollInterval)
            return group;
      }

      return null;
   }

   public int addArea(
      SharedMemoryArea area)
   {
      assert nick(area != null);
      assert nick(area.mBlock == null);
      assert nick(area.mGroup == null);
      assert nick(area.mOffset == -1);

      synchronized (mChunks)
      {
         // First fit, with chunks tried in creation order.
         for (SharedMemoryChunk chunk : mChunks)
         {
            if (chunk.addArea(area))
            {
               assert nick(area.mBlock != null);
               break;
            }
         }

         // We were unable to allocate this area.  Allocate a new chunk.
         if (area.mBlock == null)
         {
            // With 4 initial blocks, successive chunks get 4, 4, 8, 16 blocks and so on.
            final int numBlocks = mNumBlocksForNextChunk;
            final int chunkIndex = mChunks.size();

            try
            {
               final SharedMemoryChunk chunk = new SharedMemoryChunk(this, chunkIndex, mBlockSize, numBlocks);

               mChunks.add(chunk);

               // The client learns the new chunk's name and byte size before any area is placed in
               // it, and this runs under the lock.
               notifyClientAboutSharedMemoryChunk(chunk.getChunkSharedMemoryName(), mBlockSize * numBlocks);

               if (chunkIndex >= 1)
               {
                  // From the second chunk on, each new chunk doubles the number of blocks.
                  mNumBlocksForNextChunk *= 2;
               }

               // A fresh chunk has no blocks, so this addArea creates the first one. It relies on
               // the padded area size fitting a block.
               final boolean added = chunk.addArea(area);
               assert nick(added);
            }
            catch (IOException e)
            {
               throw new Error("Could not allocate new shared memory chunk with block count "+numBlocks, e);
            }
         }

         assert nick(area.mBlock != null);
         assert nick(area.mOffset >= 0);

         // Add the area to the group for its poll interval.
         final int pollInterval = area.getPollInterval();
         AreaGroup group = getAreaGroup(pollInterval);
         if (group == null)
         {
            group = new AreaGroup(pollInterval);
            mAreaGroups.add(group);
         }

         assert nick(group != null);
         group.addArea(area);
         assert nick(area.mGroup == group);

         final int chunkIndex = area.mBlock.getChunk().getChunkIndex();
         // The chunk index fills the top 8 bits and the header offset the low 24, so chunk 2 at
         // offset 0x40 gives 0x02000040. The offset points at the slot header, not the data.
         final int id = (chunkIndex << 24) | area.mOffset;
         return id;
      }
   }

   protected abstract void notifyClientAboutSharedMemoryChunk(
      String chunkName,
      int chunkSize);

   /**
    * Reached through SharedMemoryArea.remove. The area leaves its group first, which drops it from
    * the poll list if it polls, and then the block frees its slot.
    */
   void removeArea(
      SharedMemoryArea area)
   {
      assert nick(area != null);
      assert nick(area.mBlock != null);
      assert nick(area.mBlock.getChunk().getManager() == this);
      assert nick(area.mGroup != null);

      synchronized (mChunks)
      {
         {
            final AreaGroup group = area.mGroup;
            assert nick(group != null);
            assert nick(group == getAreaGroup(area.getPollInterval()));
            group.removeArea(area);
         }

         {
            final SharedMemoryChunk.Block block = area.mBlock;
            assert nick(block != null);
            block.removeArea(area);
         }
      }

      assert nick(area.mBlock == null);
      assert claes(area.mGroup == null);
      assert claes(area.mOffset == -1);
   }

   /**
    * Areas sharing one poll interval: all of them point to this group, but only those with
    * shouldPoll set are in mAreasToPoll.
    */
   static final class AreaGroup
   {
      public AreaGroup(
         int updateInterval)
      {
         mPollInterval = updateInterval;
      }

      public void addArea(
         SharedMemoryArea area)
      {
         assert nick(area != null);
         assert nick(area.getPollInterval() == mPollInterval);

         if (area.shouldPoll())
            addAreaToPoll(area);

         area.mGroup = this;
      }

      void addAreaToPoll(
         SharedMemoryArea area)
      {
         assert nick(area != null);
         assert nick(area.shouldPoll());
         assert nick(!mAreasToPoll.contains(area));
         assert nick(area.mBlock != null);
         assert nick(area.mOffset != -1);

         mAreasToPoll.add(area);
      }

      public void removeArea(
         SharedMemoryArea area)
      {
         assert nick(area != null);
         assert nick(area.getPollInterval() == mPollInterval);

         if (area.shouldPoll())
            removeAreaToPoll(area);

         area.mGroup = null;
      }

      void removeAreaToPoll(
         SharedMemoryArea area)
      {
         assert nick(area != null);
         assert nick(mAreasToPoll.contains(area));
         mAreasToPoll.remove(area);
      }

      public void pollChanges()
      {
         final long now = System.currentTimeMillis();
         // A zero first-poll time means the group has never polled, so the first call always polls
         // and starts the clock.
         if (mFirstPollTime == 0)
         {
            mFirstPollTime = now;

            doPollChanges();
         }
         else
         {
            if (mPollInterval == 0)
            {
               doPollChanges();
            }
            else
            {
               // Polls at most once per elapsed interval and skips missed ones. With a 100 ms
               // interval started at t=1000, calls at 1050 (frame 0) skip, 1130 (frame 1) polls,
               // 1190 skips, and 1450 (frame 4) polls once.
               final long frameNumber = (now - mFirstPollTime) / mPollInterval;
               if (frameNumber > mLastFrameNumber)
               {
                  // There's an update interval to run.
                  mLastFrameNumber = frameNumber;
                  doPollChanges();
               }
            }
         }
      }

      private void doPollChanges()
      {
         for (int i = 0; i < mAreasToPoll.size(); ++i)
         {
            final SharedMemoryArea area = mAreasToPoll.get(i);

            assert nick(area.getPollInterval() == mPollInterval);
            assert nick(area.mOffset != -1);
            assert nick(area.mBlock != null);
            assert nick(area.shouldPoll());
            // Each area gets a freshly clipped writer, since the areas of a chunk share one
            // writer.
            final NativeMemoryWriter buffer = area.getNativeMemoryWriter();
            assert nick(buffer != null);
            assert nick(buffer.getReadOffset() == 0);
            assert nick(buffer.getWriteOffset() == 0);

            area.pollChanges(buffer);
         }
      }

      private final int mPollInterval;
      private final List<SharedMemoryArea> mAreasToPoll = new ArrayList<>();
      private long mFirstPollTime;
      private long mLastFrameNumber;
   }

   public static class ThreadState
   {
      public boolean isPollingForChanges()
      {
         return mIsPollingForChanges;
      }

      private boolean mIsPollingForChanges;
   }

   private final ThreadLocal<ThreadState> mThreadLocal = new ThreadLocal<ThreadState>() {
      @Override
      protected ThreadState initialValue()
      {
         return new ThreadState();
      }
   };

   private final int mBlockSize;
   private final int mNumInitialBlocks;
   private int mNumBlocksForNextChunk;
   private final List<SharedMemoryChunk> mChunks = new ArrayList<>();
   private final List<AreaGroup> mAreaGroups = new ArrayList<>();
   private boolean mIsClientConnected;
   /**
    * Times each pollChanges call with one monitor shared by all servers.
    */
   private static DurationMonitor POLL_MONITOR = new DurationMonitor("Communication", "Shared memory poll");
}
