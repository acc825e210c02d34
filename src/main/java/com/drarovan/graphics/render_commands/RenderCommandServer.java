/*
 * Contract for the side that receives render-command buffers: it binds resource ids to objects,
 * suppliers or async listeners and takes flushed buffers. The defaults suit a server with no frame
 * pacing or separate paint thread, where runnables run at once on the caller.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;

import java.util.function.Supplier;

public interface RenderCommandServer {	
	RenderCommandTargetGraphicsSystem getTargetGraphicsSystem();
	StreamableDataStoreProvider getStreamableDataStoreProvider();
	
	void registerResource(final int resourceId, final Object resource);	
	
	void registerResourceSupplier(final int resourceId, final Supplier<?> supplier);
	
	void registerAsyncListener(final int resourceId, final AsyncTaskCompletedListener listener);
	
	void flushRenderCommands(final RenderCommandBuffer buffer);	
	
	default void endFrame() {
	}
	
	/**
	 * The default returns null rather than an array, so callers must handle null.
	 */
	default long[] blockUntilNextFrame() {		
		return null;
	}
	
	default void runOnPaintThread(Runnable runnable) {
		runnable.run();
	}
	
	default boolean isPaintThread() {
		return true;
	}
}
