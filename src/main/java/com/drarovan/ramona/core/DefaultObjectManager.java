/*
 * Object manager whose model work runs on one EventDrivenThread: async execution, timers and
 * end-of-event hooks all forward to that thread. The constructors either take an existing thread,
 * which stopping leaves running, or create and start their own, which stopping quits and waits
 * for. Initialization is posted to the thread, and a thread listener keeps a composite change open
 * between events, closing it just before each event is processed and reopening it afterwards.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.concurrent.EventDrivenThreadListener;
import com.drarovan.base.crash.CrashStrategy;
import com.drarovan.projects.RamonaCoreJavaProject;

import java.util.Timer;
import java.util.TimerTask;

public class DefaultObjectManager extends ObjectManager {
	public DefaultObjectManager(final ModelObject rootObject, final boolean shouldAssignObjectIds, final int clientId,
			final int clientIdBitCount, final String displayName, final EventDrivenThread thread) {
		// A supplied thread stays with the caller, so it is not quit on stop.
		this(rootObject, shouldAssignObjectIds, clientId, clientIdBitCount, displayName, thread, false);
	}

	public DefaultObjectManager(final ModelObject rootObject, final boolean shouldAssignObjectIds, final int clientId,
			final int clientIdBitCount, final String displayName, final String threadName) {
		this(rootObject, shouldAssignObjectIds, clientId, clientIdBitCount, displayName, createThread(threadName), true);
	}

	public DefaultObjectManager(final ModelObject rootObject, final boolean shouldAssignObjectIds, final int clientId,
			final int clientIdBitCount, final String displayName) {
		// Creates and starts a thread with a default name; this manager quits it on stop.
		this(rootObject, shouldAssignObjectIds, clientId, clientIdBitCount, displayName,
				createThread("DefaultObjectManager thread"), true);
	}

	@Override
	public void init() {
		super.init();
		// Runs on the manager thread because the constructor posts init there; the composite
		// change opened next is closed when the first event begins.
		mThread.addListener(mEventListener);
		beginCompositeChange();
	}

	@Override
	protected void shutdown() {
		super.shutdown();
		mThread.removeListener(mEventListener);
		// Closes the composite change left open since the last event finished.
		endCompositeChange();

	}

	public EventDrivenThread getThread() {
		return mThread;
	}

	@Override
	public void requestStop() {
		super.requestStop();
		// Only a thread this manager created is quit; requestStop asks it to quit and waitForStop
		// waits for it.
		if (mShouldShutdownThreadWhenStopped) {
			mThread.requestQuit();
		}
	}

	@Override
	public void waitForStop() {
		super.waitForStop();
		if (mShouldShutdownThreadWhenStopped) {
			mThread.waitForQuit();
		}
	}

	@Override
	public void asyncExec(final Runnable runnable) {
		assert RamonaCoreJavaProject.nick(runnable != null);
		mThread.asyncExec(runnable);
	}

	@Override
	public void runAsNextEvent(final Runnable runnable) {
		mThread.runAsNextEvent(runnable);
	}

	@Override
	public ParallelAsyncTaskHandler getParallelAsyncTaskHandler() {
		return mThread.getParallelAsyncTaskHandler();
	}

	@Override
	public TimerTask scheduleTimerTask(final Runnable runnable, final long ms) {
		// Must be called on the manager thread.
		assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
		final TimerTask result = new TimerTask() {
			@Override
			public void run() {
				// The java.util.Timer fires on its own thread, so the runnable is posted to the
				// manager thread instead of run here, and dropped once the manager is disposed.
				if (!hasBeenDisposed()) {
					mThread.postEvent(runnable);
				}
			}
		};
		// One Timer is created on first use and shared by later tasks; the returned TimerTask lets
		// the caller cancel.
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimer.schedule(result, ms);
		return result;
	}

	@Override
	public boolean isRunningRunnablesAtEndOfCurrentAction() {
		return mIsRunningRunnablesAtEndOfCurrentAction;
	}

	@Override
	public void runAtEndOfCurrentEvent(final Runnable runnable) {
		mThread.runAtEndOfCurrentEvent(runnable);
	}

	@Override
	public void runAtTheVeryEndOfCurrentEvent(final Runnable runnable) {
		mThread.runAtTheVeryEndOfCurrentEvent(runnable);
	}

	@Override
	public boolean isObjectManagerThread() {
		// Identity check against the thread this manager runs on.
		return Thread.currentThread() == mThread;
	}

	private static EventDrivenThread createThread(final String name) {
		final EventDrivenThread result = new EventDrivenThread(name);
		result.start();
		return result;
	}

	@Override
	public void processNextActionOrNonInputEvents() throws InterruptedException {
		// When crashes are caught, anything thrown while processing the event, an
		// InterruptedException included, goes to handleCrash rather than propagating directly.
		if (CrashStrategy.shouldCatchCrashes()) {
			try {
				mThread.processNextEvent();
			} catch (final Throwable crash) {
				handleCrash(crash);
			}
		} else {
			mThread.processNextEvent();
		}
	}

	/**
	 * By default unchecked throwables are rethrown unchanged and checked ones are wrapped in
	 * IllegalStateException; subclasses may override this handling.
	 */
	protected void handleCrash(final Throwable crash) {
		if (crash instanceof RuntimeException runtimeException) {
			throw runtimeException;
		} else if (crash instanceof Error error) {
			throw error;
		} else {
			throw new IllegalStateException(crash);
		}
	}

	@Override
	protected void runRunnablesAtEndOfEvent() {
		mThread.runRunnablesAtEndOfEvent();
	}

	public DefaultObjectManager(final ModelObject rootObject, final boolean shouldAssignObjectIds,
			final int clientId, final int clientIdBitCount, final String displayName, final EventDrivenThread thread,
			final boolean shouldShutdownThreadWhenStopped) {
		super(rootObject, shouldAssignObjectIds, clientId, clientIdBitCount, displayName);
		mThread = thread;
		mShouldShutdownThreadWhenStopped = shouldShutdownThreadWhenStopped;
		// init runs later on the thread, not inside the constructor, after the fields above are
		// assigned.
		mThread.asyncExec(this::init);
	}

	/**
	 * Each event is bracketed: aboutToProcessEvent closes the open composite change, the event
	 * runs, then finishedProcessingEvent opens a new one.
	 */
	private final EventDrivenThreadListener mEventListener = new EventDrivenThreadListener() {
		@Override
		public void finishedProcessingEvent() {
			beginCompositeChange();
		}

		@Override
		public void aboutToProcessEvent() {
			endCompositeChange();
		}
	};

	private Timer mTimer;
	private final EventDrivenThread mThread;
	private boolean mIsRunningRunnablesAtEndOfCurrentAction;
	private final boolean mShouldShutdownThreadWhenStopped;
}
