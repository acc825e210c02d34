/*
 * Serves as a render command server that accepts command buffers and registrations but executes
 * nothing. It still hands out a real native-memory data store provider, so clients can record
 * commands as usual. It releases each flushed buffer straight away.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.io.data_store.ExpandableNativeMemoryDataStoreProvider;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;
import com.drarovan.base.platform.PooledNativeMemoryAllocator;

import java.util.function.Supplier;

public class DoNothingRenderCommandExecutor implements RenderCommandServer
{
  @Override
  public RenderCommandTargetGraphicsSystem getTargetGraphicsSystem()
  {
    return mTargetGraphicsSystem;
  }

  @Override
  public StreamableDataStoreProvider getStreamableDataStoreProvider()
  {
    return mCommandDataStoreProvider;
  }

  public DoNothingRenderCommandExecutor(final RenderCommandTargetGraphicsSystem targGraphicsSystem)
  {
    mTargetGraphicsSystem = targGraphicsSystem;
  }

  /**
   * Resources, suppliers and listeners are dropped because no command is ever run that would look
   * them up.
   */
  @Override
  public void registerResource(final int commandId, final Object resource)
  {
    // Ignore.
  }

  @Override
  public void registerResourceSupplier(final int resourceId, final Supplier<?> factory)
  {
    // Ignore.
  }

  /**
   * Listeners registered here are never called back by this server, since it runs no asynchronous
   * task.
   */
  @Override
  public void registerAsyncListener(final int id, final AsyncTaskCompletedListener listener)
  {
    // Ignore.
  }

  @Override
  public void flushRenderCommands(final RenderCommandBuffer commands)
  {
    // Nothing is executed, but the buffer is released as every server does once it is done.
    commands.finishedRendering();
  }

  /**
   * Each executor instance owns its own provider and allocator pool.
   */
  private final StreamableDataStoreProvider mCommandDataStoreProvider =
      new ExpandableNativeMemoryDataStoreProvider(
          new PooledNativeMemoryAllocator("Render Commands", 4),
          256 * 1024,
          2);

  private final RenderCommandTargetGraphicsSystem mTargetGraphicsSystem;
}
