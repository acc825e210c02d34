package com.drarovan.base.concurrent;

import com.drarovan.base.async.AsyncErrorListener;
import com.drarovan.base.async.AsyncExecable;
import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

/**
 * A class that processes events. Events are executed asynchronously using this interface.
 */
public interface EventProcessor extends AsyncExecable
{
	/**
	 * Scoped processors are skipped by EventProcessorContext.getCurrentPersistentEventProcessor.
	 */
	default boolean isScoped()
	{
		return false;
	}
	
	ParallelAsyncTaskHandler getParallelAsyncTaskHandler();
	
	/**
	 * Synchronously execute a runnable. This method blocks until execution of the runnable has finished.
	 */
	default void exec(Runnable runnable)
	{
		// Called from the dispatch thread, this would wait on a latch only that same thread could
		// release.
		assert BaseConcurrentProject.nick(!isEventDispatchThread());
		assert BaseConcurrentProject.nick(!isShuttingDown());
		
		final CountDownLatch latch = new CountDownLatch(1);

		asyncExec(() -> 
		{
			try
			{
				runnable.run();
			}
			finally
			{
				// Counted down whether the runnable returns normally or throws.
				latch.countDown();
			}
		});
		
		try
		{
			// If interrupted, this returns before the runnable has finished.
			latch.await();
		}
		catch (final InterruptedException e)
		{
			BaseConcurrentProject.LOG.error(e);
		}
	}

	/**
	 * Synchronously execute a supplier and return its result.
	 * This method blocks until execution of the supplier has finished.
	 */
	@SuppressWarnings("unchecked")
	default <T> T exec(Supplier<T> callable)
	{
		assert BaseConcurrentProject.nick(!isEventDispatchThread());
		assert BaseConcurrentProject.nick(!isShuttingDown());
		
		final CountDownLatch latch = new CountDownLatch(1);
		final Object[] result = new Object[1];
		
		asyncExec(() -> 
		{
			try
			{
				result[0] = callable.get();
			}
			finally
			{
				latch.countDown();
			}
		});
		
		try
		{
			// If interrupted, the returned value may still be null.
			latch.await();
		}
		catch (final InterruptedException e)
		{
			BaseConcurrentProject.LOG.error(e);
		}

		// The store() operation executing the runnable happened before this load() operation loading the stored result.
		return (T) result[0];
	}

	/**
	 * Run the specified runnable at the end of the current event.
	 *
	 * @param runnable
	 * 		The runnable to run.
	 */
	void runAtEndOfCurrentEvent(Runnable runnable);

	void runAtTheVeryEndOfCurrentEvent(Runnable runnable);

	/**
	 * Run the specified runnable as next event afterwards.
	 *
	 * @param runnable
	 * 		The runnable to run.
	 */
	void runAsNextEvent(Runnable runnable);

	@Override
	boolean isEventDispatchThread();

	default boolean isShuttingDown()
	{
		return false;
	}

	// ------------------------------------------------------------------------------------------
	// The following default methods notify the given listener on this event processor.

	default void asyncTaskCompleted(AsyncTaskCompletedListener taskHandler)
	{
		// A null listener is ignored; otherwise the listener is called via asyncExec.
		if (taskHandler != null)
			asyncExec(taskHandler::taskCompleted);
	}

	default<T> void asyncTaskCompleted(AsyncTaskResultListener<? super T> taskHandler, T result)
	{
		if (taskHandler != null)
			asyncExec(() -> taskHandler.taskCompleted(result));
	}

	default void errorExecutingAsyncTask(AsyncErrorListener taskHandler, String error)
	{
		// The message is wrapped in a plain Exception.
		this.errorExecutingAsyncTask(taskHandler, new Exception(error));
	}

	default void errorExecutingAsyncTask(AsyncErrorListener taskHandler, Exception e)
	{
		if (taskHandler != null)
			asyncExec(() -> taskHandler.errorExecutingTask(e));
	}
}
