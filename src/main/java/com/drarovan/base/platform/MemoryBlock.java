/*
 * Base for native memory blocks of a fixed positive size; the platform native library is loaded
 * when the class initializes, so it is in place before any block exists.
 */
package com.drarovan.base.platform;

import com.drarovan.base.util.Disposable;
import com.drarovan.projects.BasePlatformProject;

import java.nio.ByteBuffer;

public abstract class MemoryBlock implements Disposable
{
   static
   {
      Platform.loadLibrary();
   }

   protected MemoryBlock(final long sizeInBytes)
   {
      assert BasePlatformProject.nick(sizeInBytes > 0);

      mSize = sizeInBytes;
   }

   public abstract ByteBuffer createByteBuffer();

   public long getSize()
   {
      return mSize;
   }

   /**
    * A second dispose of the same block fails the assertion.
    */
   @Override
   public void dispose()
   {
      assert BasePlatformProject.nick(!mHasBeenDisposed);
      mHasBeenDisposed = true;
   }

   protected final long mSize;
   private boolean mHasBeenDisposed;
}
