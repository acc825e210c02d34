package com.drarovan.base.concurrent;

import com.drarovan.projects.BaseConcurrentProject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * This class contains static utility methods for parallelizing tasks.
 * 
 */
public final class ConcurrentUtilities
{
	/**
	 * This thread pool uses the work stealing algorithm.
	 * It should be used if no specialized Executor is needed.
	 */
	public static final Executor DEFAULT_PARALLEL_EXECUTOR = Executors.newWorkStealingPool();

	/**
	 * This handler blocks until it is possible to put the rejected runnable into the executor's queue.
	 */
	private static class WaitPolicy implements RejectedExecutionHandler
	{
		/**
		 * Blocks the submitting thread instead of rejecting the task. If interrupted while
		 * waiting, the task is not queued and only the error is logged.
		 */
		@Override
		public void rejectedExecution(Runnable r, ThreadPoolExecutor executor)
		{
			try
			{
				// This will block until it is possible to put the runnable into the queue.
				executor.getQueue().put(r);
			}
			catch (final InterruptedException e)
			{
				assert BaseConcurrentProject.nick(false);
				
				BaseConcurrentProject.LOG.error(e);
			}
		}
	}

	/**
	 * Creates non-daemon threads in their own thread group, named with the given prefix
	 * and a running number, and with the given priority.
	 */
	static class MyThreadFactory implements ThreadFactory 
	{
	    private final ThreadGroup group;
	    /**
	     * Starts at 1, so the first thread is named "<name>-1".
	     */
	    private final AtomicInteger threadNumber = new AtomicInteger(1);
	    private final String namePrefix;
	    private final int mPriority;
	    
	    MyThreadFactory(String name, int priority) 
	    {
	        group = new ThreadGroup(Thread.currentThread().getThreadGroup(), name);
	        namePrefix = name + "-";
	        mPriority = priority;
	    }

	    @Override
	    public Thread newThread(Runnable r) 
	    {
	        // A stack size of 0 lets the JVM choose its default.
	        Thread t = new Thread(group, r,
	                              namePrefix + threadNumber.getAndIncrement(),
	                              0);
	        
	        // New threads inherit daemon status and priority from the creating thread, so both are
	        // reset explicitly.
	        if (t.isDaemon())
	            t.setDaemon(false);
	        if (t.getPriority() != mPriority)
	            t.setPriority(mPriority);
	        return t;
	    }
	}

	/**
	 * Creates a thread pool with {@code maxThreads} threads and an unbounded queue.
	 * 
	 * @param name The name prefix of the pool's threads.
	 * @param maxThreads The maximal number of threads in the pool.
	 */
	public static ExecutorService newDefaultCachedThreadPool(String name, int maxThreads)
	{
		// Core and maximum size are equal, so the pool grows to maxThreads and then queues. With
		// the unbounded queue, tasks are not rejected until shutdown. The 5 second keep-alive
		// affects no thread unless core timeout is enabled. maxThreads must be at least 1 or the
		// constructor throws. Priority 5 is Thread.NORM_PRIORITY.
		return new ThreadPoolExecutor(
			maxThreads,
			maxThreads,
			5, 
			TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(),
			new MyThreadFactory(name, 5));
	}

	/**
	 * This handler puts rejected tasks into the executor's queue, blocking until there is room,
	 * instead of throwing an exception.
	 */
	public static final RejectedExecutionHandler WAIT_POLICY = new WaitPolicy();

	/**
	 * This method returns a loop executor for the specified number of parallel tasks (threads).
	 * If the passed number is equal to 1 then a special sequential loop executor is returned.
	 * This is necessary since a parallel loop executor with one thread executes significantly
	 * slower than a sequential loop executor.
	 */
	public static LoopExecutor loopExecutor(int maxNumParallelTasks)
	{
		assert BaseConcurrentProject.nick(maxNumParallelTasks > 0);
		// main below measures the per-item overhead that makes this special case worthwhile.
		if (maxNumParallelTasks == 1)
			return SequentialLoopExecutor.INSTANCE;
		return new ParallelLoopExecutor(maxNumParallelTasks);
	}

	// ------------------------------------------------------------------------------------------
	// MESS WITH PUBLIC GLOBAL MUTABLE STATE :(
	
	// set gNumParallelTasks to -1 to make the system decide the number of parallel tasks to be the number of cores.
	private static int gNumParallelTasks = -1;
	
	/**
	 * If the value is -1 then the system will decide the number of parallel tasks to be the number of cores.
	 * 
	 * This method exists so you can for example disable parallelization to run tests in single-threaded mode.
	 */
	public static int getNumParallelTasks()
	{
		assert BaseConcurrentProject.nick(gNumParallelTasks == -1 || gNumParallelTasks >= 1);

		// -1 is resolved again on every call, so it follows the processor count the runtime
		// reports.
		final int result = gNumParallelTasks == -1
			? Runtime.getRuntime().availableProcessors()
			: gNumParallelTasks;
		assert BaseConcurrentProject.nick(result >= 1);
		return result;
	}

	/**
	 * Use this to specify a specific number of parallel tasks.
	 * 
	 * @see #getNumParallelTasks()
	 */
	public static void setNumParallelTasks(int value)
	{
		// Only values of 1 or more are accepted here; useAllAvailableProcessors is the way back to
		// -1.
		assert BaseConcurrentProject.nick(value >= 1);
		gNumParallelTasks = value;
	}

	/**
	 * Use this to use all available processors.
	 * 
	 * @see #getNumParallelTasks()
	 */
	public static void useAllAvailableProcessors()
	{
		gNumParallelTasks = -1;
	}

	// ------------------------------------------------------------------------------------------
	// LOOP EXECUTOR UTILITIES
	
	/**
	 * Executes a certain task once for each item in a collection.
	 */
	public static<ItemType> void forEach(Collection<ItemType> items, Consumer<ItemType> task, int maxNumParallelTasks)
	{
		loopExecutor(maxNumParallelTasks).forEach(items, task);
	}

	/**
	 * Like the Java foreach loop except that the order is nondeterministic
	 * and iterations may run in parallel.
	 * 
	 * @see #getNumParallelTasks()
	 */
	public static<ItemType> void forEach(Collection<ItemType> items, Consumer<ItemType> task)
	{
		// The global setting is read at each call, so a change affects only later loops.
		forEach(items, task, getNumParallelTasks());
	}

	// ------------------------------------------------------------------------------------------
	
	public static void main(String[] args)
	{
		try
		{
			Thread.sleep(2000);
		}
		catch (InterruptedException e1)
		{
			BaseConcurrentProject.LOG.error(e1);
		}
		
		final int numItems = 10000000;
		double start = System.currentTimeMillis();
		for (int i = 0; i < numItems; ++ i)
		{
		}
		double forLoopTime = System.currentTimeMillis() - start;
		
		// The empty loop gives a baseline; millisecond totals divided by 10,000,000 items give ms
		// per item.
		System.out.println("For loop overhead is " + forLoopTime / numItems + " ms per item");
		
		// nCopies shares one element, so the 10,000,000-item list needs almost no memory.
		final List<Object> items = Collections.nCopies(numItems, new Object());

		start = System.currentTimeMillis();
		// A one-thread parallel executor, timed against the sequential one below.
		new ParallelLoopExecutor(1).forEach(items, item -> {});
		double parallelTime = System.currentTimeMillis() - start;
		
		System.out.println("Parallel loop overhead is " + parallelTime / numItems + " ms per item");

		start = System.currentTimeMillis();
		SequentialLoopExecutor.INSTANCE.forEach(items, item -> {});
		double sequentialTime = System.currentTimeMillis() - start;
		
		System.out.println("Sequential loop overhead is " + sequentialTime / numItems + " ms per item");
		
		System.exit(0);
	}
}
