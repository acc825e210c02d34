/*
 * Forwards recorded render commands to a native executor that the target graphics system creates
 * and that is addressed by a long. Resources become native handles in one of two ways: at once
 * through registerResource, or on demand through a supplier wrapper that the native side calls as
 * a LongSupplier. flushRenderCommands passes the native address, byte length and command count of
 * a buffer, then releases the buffer. dispose deletes the native executor and leaves the stored
 * address at zero.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.io.data_store.ExpandableNativeMemoryDataStoreProvider;
import com.drarovan.base.io.data_store.ExpandableNativeMemoryStreamableDataStore;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.PooledNativeMemoryAllocator;
import com.drarovan.base.util.Disposable;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.function.LongSupplier;
import java.util.function.Supplier;

public class NativeRenderCommandExecutor implements RenderCommandServer, Disposable
{
  @Override
  public void dispose()
  {
    // Guarded so a second dispose does nothing; zeroing the address marks the native executor as
    // gone.
    if (mNativeRenderCommandExecutorAddress > 0)
    {
      deleteNativeRenderCommandExecutor(mNativeRenderCommandExecutorAddress);
      mNativeRenderCommandExecutorAddress = 0;
    }
  }

  public NativeRenderCommandExecutor(final NativeRenderableGraphicsSystem targetGraphicsSystem)
  {
    mTargetGraphicsSystem = targetGraphicsSystem;
    // The native executor lives from construction until dispose, and the native calls below that
    // act on it pass this address.
    mNativeRenderCommandExecutorAddress = targetGraphicsSystem.createNativeRenderCommandExecutor();
  }

  @Override
  public NativeRenderableGraphicsSystem getTargetGraphicsSystem()
  {
    return mTargetGraphicsSystem;
  }

  @Override
  public StreamableDataStoreProvider getStreamableDataStoreProvider()
  {
    return mCommandDataStoreProvider;
  }

  protected long createNativeResource(final Object resource)
  {
    // A resource that does not implement NativeRenderCommandResourceCreatable fails here with
    // ClassCastException.
    final NativeRenderCommandResourceCreatable creatable =
        (NativeRenderCommandResourceCreatable) resource;
    return creatable.createNativeResource();
  }

  @SuppressWarnings("JniMissingFunction")
  private static native void deleteNativeRenderCommandExecutor(long addr);

  @Override
  public void registerResource(final int id, final Object resource)
  {
    // Creates the native handle now, once per registration, and hands it to the native executor
    // under the given id.
    registerResource(mNativeRenderCommandExecutorAddress, id, createNativeResource(resource));
  }

  @Override
  public void registerResourceSupplier(final int id, final Supplier<?> factory)
  {
    // Unlike registerResource, nothing is created yet; the wrapper builds a handle when the native
    // side asks and the supplier yields a new object.
    registerResourceSupplier(mNativeRenderCommandExecutorAddress, id,
        new NativeResourceSupplier(factory));
  }

  @SuppressWarnings("JniMissingFunction")
  private static native void registerResource(long execAddr, int id, long objectAddr);

  @SuppressWarnings("JniMissingFunction")
  private static native void registerResourceSupplier(long execAddr, int id,
      final LongSupplier resourceSupplier);

  /**
   * Caches the last object the supplier returned and its native handle, so repeated requests for
   * the same object reuse one handle.
   */
  private static class NativeResourceSupplier implements LongSupplier
  {
    private final Supplier<?> mResourceSupplier;
    private NativeRenderCommandResourceCreatable mCurrentResource;
    private long mCurrentResourceNativeAddress;

    public NativeResourceSupplier(final Supplier<?> resourceSupplier)
    {
      mResourceSupplier = resourceSupplier;
    }

    @Override
    public long getAsLong()
    {
      final Object newResource = mResourceSupplier.get();
      // Should return a non-null object and the Object should be a NativeRenderCommandResourceCreatable.
      assert GraphicsCoreProject.nick(newResource != null);
      assert GraphicsCoreProject.nick(newResource instanceof NativeRenderCommandResourceCreatable);
      // Identity decides reuse, not equals: supplier results A, A, B create A's handle, reuse it,
      // then delete it and create B's.
      if (newResource == mCurrentResource)
      {
        return mCurrentResourceNativeAddress;
      }
      if (mCurrentResource != null)
      {
        assert GraphicsCoreProject.nick(mCurrentResourceNativeAddress != 0);
        // The old handle is deleted before the new one is made, so at most one handle made by this
        // wrapper is live.
        deleteNativeRenderCommandResource(mCurrentResourceNativeAddress);
        mCurrentResourceNativeAddress = 0;
      }
      mCurrentResource = (NativeRenderCommandResourceCreatable) newResource;
      mCurrentResourceNativeAddress = mCurrentResource.createNativeResource();
      assert GraphicsCoreProject.nick(mCurrentResourceNativeAddress != 0);
      return mCurrentResourceNativeAddress;
    }

  }

  @Override
  public void registerAsyncListener(final int id, final AsyncTaskCompletedListener listener)
  {
    registerAsyncListener(mNativeRenderCommandExecutorAddress, id, listener);
  }

  @SuppressWarnings("JniMissingFunction")
  private static native void registerAsyncListener(long commandExecutorAddress,
      int id,
      AsyncTaskCompletedListener listener);

  @Override
  public void flushRenderCommands(final RenderCommandBuffer commands)
  {
    // The cast assumes the buffer was filled into a native-memory store; any other store type
    // fails with ClassCastException.
    final ExpandableNativeMemoryStreamableDataStore dataStore =
        (ExpandableNativeMemoryStreamableDataStore) commands.getDataStore();
    final NativeMemoryBlock memoryBlock = dataStore.getMemoryBlock();
    final long commandsAddress = memoryBlock.getAddress();

    final long storedDataLength = dataStore.getStoredDataLength();

    // These are gathered before the native call, and the buffer is released only after that call
    // returns.
    final int commandCount = commands.getCommandCount();

    // Hand the recorded commands to the native executor
    executeRenderCommands(
        mNativeRenderCommandExecutorAddress,
        commandsAddress,
        storedDataLength,
        commandCount);

    // Release the render command buffer.
    commands.finishedRendering();
  }

  @SuppressWarnings("JniMissingFunction")
  private static native void executeRenderCommands(long commandExecutorAddress,
      long bufferAddr,
      long bufferDataLengthInBytes,
      int commandCount);

  @Override
  public void endFrame()
  {
    // The interface's default endFrame runs before the native executor is told the frame ended.
    RenderCommandServer.super.endFrame();
    endFrame(mNativeRenderCommandExecutorAddress);
  }

  @Override
  public long[] blockUntilNextFrame()
  {
    // Blocks in the native executor and returns the array of longs it reports, unchanged.
    return blockUntilNextFrame(mNativeRenderCommandExecutorAddress);
  }

  @SuppressWarnings("JniMissingFunction")
  private static native void endFrame(long executorAddr);

  @SuppressWarnings("JniMissingFunction")
  private static native long[] blockUntilNextFrame(long executorAddr);

  /**
   * Frees a handle made by createNativeResource; in this class only the supplier wrapper calls it.
   */
  private static native void deleteNativeRenderCommandResource(long resourceAddr);

  /**
   * Zero means no native executor; dispose checks for it and resets the field to it.
   */
  private long mNativeRenderCommandExecutorAddress = 0;

  private final NativeRenderableGraphicsSystem mTargetGraphicsSystem;

  /**
   * Source of the command buffers' data stores; flushRenderCommands casts each store to read its
   * native address.
   */
  private final StreamableDataStoreProvider mCommandDataStoreProvider =
      new ExpandableNativeMemoryDataStoreProvider(
          new PooledNativeMemoryAllocator("Native Render Commands", 4),
          256 * 1024,
          2);
}
