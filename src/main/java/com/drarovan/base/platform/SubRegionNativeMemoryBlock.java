/*
 * A view onto a range of another NativeMemoryBlock that owns the memory. Sub-regions of a view are
 * built against that source, so views never nest.
 */
package com.drarovan.base.platform;

import static com.drarovan.projects.BasePlatformProject.nick;

class SubRegionNativeMemoryBlock extends NativeMemoryBlock
{
   SubRegionNativeMemoryBlock(
      NativeMemoryBlock source,
      long offset,
      long sizeInBytes)
   {
      super(source, offset, sizeInBytes);
      assert nick(!(source instanceof SubRegionNativeMemoryBlock));

      mSource = source;
      mOffset = offset;
   }

   @Override
   NativeMemoryBlock getSource()
   {
      return mSource;
   }

   /**
    * The memory belongs to the source, so disposing a view frees nothing.
    */
   @Override
   public void dispose()
   {
      // do nothing
   }

   @Override
   public NativeMemoryBlock subRegion(
      long offset,
      long size)
   {
      // Offsets are added, so a view at 100 asked for (20, 10) becomes a view of the source at 120
      // with 10 bytes. A request for the full range returns this view.
      if (offset == 0 && size == mSize)
         return this;

      return new SubRegionNativeMemoryBlock(mSource, mOffset + offset, size);
   }

   private final NativeMemoryBlock mSource;
   private final long mOffset;
}
