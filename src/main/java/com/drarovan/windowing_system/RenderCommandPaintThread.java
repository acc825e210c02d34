/*
 * Bridges an event thread that records drawing commands and a dedicated paint thread that executes
 * them. The event thread calls beginProcessingPaintEvent, draws through the
 * RenderCommandGraphicsSystem, then calls endProcessingPaintEvent. That call flushes the graphics
 * system, which calls back into flushRenderCommands to store the buffer, and then hands the buffer
 * and any deferred runnables to paint() on this thread. paint() executes the commands on the
 * executor that the Display created, ends the frame and finishes the event. The
 * RenderCommandServer resource and listener methods delegate to that same executor.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.graphics.render_commands.RenderCommandBuffer;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandServer;
import com.drarovan.graphics.render_commands.RenderCommandTargetGraphicsSystem;
import com.drarovan.projects.GraphicsCoreProject;
import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.event.InitialWindowPaintEvent;
import com.drarovan.windowing_system.event.PaintEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public abstract class RenderCommandPaintThread extends EventDrivenThread implements RenderCommandServer {

	public RenderCommandPaintThread(Display pDisplay, String pThreadName) {
		super(pThreadName);

		mDisplay = pDisplay;
		// The graphics system gets this object as its server, so flushing it ends up in
		// flushRenderCommands below, not directly in the executor.
		mRenderCommandExecutor = pDisplay.createRenderCommandExecutor();
		mGraphicsSystem = new RenderCommandGraphicsSystem(pDisplay, this);
	}

	public RenderCommandGraphicsSystem getGraphicsSystem() {
		return mGraphicsSystem;
	}

	@Override
	public StreamableDataStoreProvider getStreamableDataStoreProvider() {
		// The server methods from here to registerAsyncListener all forward to the executor, so
		// resources registered through this thread are the ones its commands resolve when paint()
		// runs them.
		return mRenderCommandExecutor.getStreamableDataStoreProvider();
	}

	@Override
	public RenderCommandTargetGraphicsSystem getTargetGraphicsSystem() {
		return mRenderCommandExecutor.getTargetGraphicsSystem();
	}

	@Override
	public void registerResource(int pIdentifier, Object pResource) {
		mRenderCommandExecutor.registerResource(pIdentifier, pResource);
	}

	@Override
	public void registerResourceSupplier(int pIdentifier, Supplier<?> pResourceSupplier) {
		mRenderCommandExecutor.registerResourceSupplier(pIdentifier, pResourceSupplier);
	}

	@Override
	public void registerAsyncListener(int pIdentifier, AsyncTaskCompletedListener pResource) {
		mRenderCommandExecutor.registerAsyncListener(pIdentifier, pResource);
	}

	// This method can only be called by the GraphicsSystem.
	@Override
	public void flushRenderCommands(RenderCommandBuffer pCommandBuffer) {
		// Only reached during endProcessingPaintEvent on the event thread. mRenderCommands must
		// still be null, so only one buffer is held per paint event; endProcessingPaintEvent reads
		// and clears it as soon as the flush returns.
		assert GraphicsCoreProject.nick(isApplicationEventThread());

		assert GraphicsCoreProject.nick(mRenderCommands == null);
		assert GraphicsCoreProject.nick(pCommandBuffer != null);
		assert GraphicsCoreProject.nick(!pCommandBuffer.isEmpty());

		assert GraphicsCoreProject.nick(mPaintEventBeingProcessed != null);

		// This method is public, which makes it callable for the client.
		// The client must not call it.
		if (!mIsFlushingDueToEndPaint) {
			throw new IllegalStateException(
					"Flushing the render commands manually is not allowed. Commands will be automatically flushed at the end of the paint event.");
		}

		mRenderCommands = pCommandBuffer;
	}

	private void paint(PaintEvent pPaintEvent, RenderCommandBuffer pCommands,
      List<Runnable> pRunnablesToRunAfterPainting) {

		// Runs on the paint thread with values captured by endProcessingPaintEvent. pCommands is
		// null when no buffer was stored during the flush, and pRunnablesToRunAfterPainting is
		// null when nothing was deferred.
		assert GraphicsCoreProject.nick(isPaintThread());
		// If there is a damaged region, there should also be commands
		// (at
		// least to clear the damaged area).
		// However, empty windows are possible
		assert GraphicsCoreProject.nick(pPaintEvent.hasWindowDamagedAreas() ? pCommands != null : true);


		if (pCommands != null) {
			// Only command execution is timed; endFrame and the follow-up work below are outside
			// the measurement.
			mRenderCommandExecutionTimePerformanceMonitor.begin();
			mRenderCommandExecutor.flushRenderCommands(pCommands);

      mRenderCommandExecutionTimePerformanceMonitor.end();
		}

		// The frame is ended even when there were no commands, so an empty paint event still
		// completes a frame.
		mRenderCommandExecutor.endFrame();

		pPaintEvent.finishedProcessing();

		InitialWindowPaintEvent paintEvent = (pPaintEvent instanceof InitialWindowPaintEvent) ? ((InitialWindowPaintEvent) pPaintEvent)
				: null;

		// Show the window, _after_ we are finished with drawing the initial content.
		if (paintEvent != null) {
			// Showing is posted to the Display rather than done here, and only after
			// finishedProcessing, so the window first appears with its initial content already
			// drawn.
			mDisplay.asyncExec(() -> {
				showWindowAfterInitialPaint(paintEvent.getWindowHandle());
			});
		}

		// Runnables queued during the paint event run only after the
		// frame has ended and the event has finished processing.
		if (pRunnablesToRunAfterPainting != null) {
			for (Runnable r : pRunnablesToRunAfterPainting) {
				r.run();
			}
		}

		if (shouldBlockUntilNextFrame()) {
			// The executor returns the expected display times, and they are passed on so a
			// subclass can schedule the following paint event.
			long[] expectedTimesToBeSeen = mRenderCommandExecutor.blockUntilNextFrame();
			scheduleNextPaintEvent(expectedTimesToBeSeen);
		}
	}

	protected boolean shouldBlockUntilNextFrame() {
		assert WindowingSystemCoreProject.claes(isPaintThread());
		// Default never blocks, so scheduleNextPaintEvent is only reached in subclasses that
		// override this.
		return false;
	}

	protected void scheduleNextPaintEvent(long[] pExpectedTimesToBeSeen) {
		assert WindowingSystemCoreProject.claes(isPaintThread());
	}

	protected abstract void showWindowAfterInitialPaint(TopLevelWindowHandle pWindow);

	/**
	 * Must be paired with endProcessingPaintEvent on the event thread; a second begin without an
	 * end trips the assertion because only one event is tracked.
	 */
	public void beginProcessingPaintEvent(PaintEvent pPaintEvent) {
		assert GraphicsCoreProject.nick(isApplicationEventThread());
		assert GraphicsCoreProject.nick(mPaintEventBeingProcessed == null);

		mPaintEventBeingProcessed = pPaintEvent;
	}

	public void endProcessingPaintEvent(PaintEvent pPaintEvent) {
		assert GraphicsCoreProject.nick(isApplicationEventThread());
		assert GraphicsCoreProject.nick(mPaintEventBeingProcessed == pPaintEvent);
		assert GraphicsCoreProject.nick(mRenderCommands == null);

		assert GraphicsCoreProject.nick(!mIsFlushingDueToEndPaint);
		// The flag is what lets flushRenderCommands accept the buffer; it is true only while this
		// flush runs.
		mIsFlushingDueToEndPaint = true;
		mGraphicsSystem.flush();
		mIsFlushingDueToEndPaint = false;

		// Fields are cleared before handing off, so the event thread can begin the next paint
		// event while the paint thread still works on this one. The lambda captures only these
		// locals, so the two threads share no mutable field.
		mPaintEventBeingProcessed = null;
		RenderCommandBuffer commands = mRenderCommands;
		mRenderCommands = null;
		List<Runnable> runnablesToRunAfterPainting = mRunnablesToRunAfterPainting;
		mRunnablesToRunAfterPainting = null;

		asyncExec(() -> {
			paint(pPaintEvent, commands, runnablesToRunAfterPainting);
		});
	}

	protected final boolean isApplicationEventThread() {
		return mDisplay.isEventDispatchThread();
	}

	@Override
	public final boolean isPaintThread() {
		// This thread object is the paint thread, so the check compares identities.
		return Thread.currentThread() == this;
	}

	@Override
  protected void handleCrash(Throwable pThrowable) {
		super.handleCrash(pThrowable);
		// The crash is also reported to the application owned by the Display.
		mDisplay.mApplication.handleCrashOnPaintThread(pThrowable);
	}

	@Override
	public void runOnPaintThread(Runnable pRunnable) {
		assert GraphicsCoreProject.nick(isApplicationEventThread());
		// Outside a paint event the runnable is queued on this thread at once. During one it is
		// held until paint() for that event has run its commands and ended the frame, and held
		// runnables run in the order they were added.
		if (mPaintEventBeingProcessed == null) {
			// If we are not in a paint event, then we can just run the runnable as a regular
			// runnable
			asyncExec(pRunnable);
		} else {
			if (mRunnablesToRunAfterPainting == null)
				mRunnablesToRunAfterPainting = new ArrayList<>();
			mRunnablesToRunAfterPainting.add(pRunnable);
		}
	}

	private final Display mDisplay;
	private final RenderCommandServer mRenderCommandExecutor;
	private final RenderCommandGraphicsSystem mGraphicsSystem;
	/**
	 * Set only by flushRenderCommands and cleared by endProcessingPaintEvent in the same call, so
	 * it is null between paint events.
	 */
	private RenderCommandBuffer mRenderCommands;
	private PaintEvent mPaintEventBeingProcessed;

	private final DurationMonitor mRenderCommandExecutionTimePerformanceMonitor = new DurationMonitor(
			"Painting", "Render command execution");

	private boolean mIsFlushingDueToEndPaint;
	private List<Runnable> mRunnablesToRunAfterPainting;
}
