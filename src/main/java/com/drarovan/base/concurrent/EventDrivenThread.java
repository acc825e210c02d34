package com.drarovan.base.concurrent;

import com.drarovan.base.async.EventGeneratingParallelAsyncTaskHandler;
import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This is a thread that executes received events in a loop.
 * 
 * Events (often called messages) are Runnables. They are executed in the order received,
 * on the thread this class implements.
 */
public class EventDrivenThread extends Thread implements EventProcessor
{
	// ------------------------------------------------------------------------------------------
	// CONSTRUCTION

	/**
	 * Constructor.
	 */
	public EventDrivenThread(int maxQueueCapacity)
	{
		// postEvent blocks while the queue holds maxQueueCapacity events. The capacity must be
		// positive or LinkedBlockingQueue throws.
		this.mEventQueue = new LinkedBlockingQueue<>(maxQueueCapacity);
	}

	/**
	 * Constructor.
	 */
	public EventDrivenThread(String name, int maxQueueCapacity)
	{
		super(name);

		this.mEventQueue = new LinkedBlockingQueue<>(maxQueueCapacity);
	}

	/**
	 * Constructor.
	 */
	public EventDrivenThread(ThreadGroup group, String name, int maxQueueCapacity)
	{
		super(group, name);

		this.mEventQueue = new LinkedBlockingQueue<>(maxQueueCapacity);
	}

	// ------------------------------------------------------------------------------------------

	/**
	 * Constructor.
	 */
	public EventDrivenThread()
	{
		// Integer.MAX_VALUE makes the queue effectively unbounded.
		this(Integer.MAX_VALUE);
	}

	/**
	 * Constructor.
	 */
	public EventDrivenThread(String name)
	{
		this(name, Integer.MAX_VALUE);
	}

	/**
	 * Constructor.
	 */
	public EventDrivenThread(ThreadGroup group, String name)
	{
		this(group, name, Integer.MAX_VALUE);
	}

	@Override
	public boolean isEventDispatchThread()
	{
		return currentThread() == this;
	}

	@Override
	public final void asyncExec(Runnable runnable)
	{
		postEvent(runnable);
	}

	@Override
	public void runAsNextEvent(Runnable runnable)
	{
		assert BaseConcurrentProject.nickCritical(isEventDispatchThread());

		// Inserting at the front makes the last runnable added run first. All of them run before
		// anything in mEventQueue. Only the event thread may touch this unsynchronized list.
		mRunnablesToRunAsNextEvent.add(0, runnable);
	}

	/**
	 * Enqueue (post) an event in the event queue.
	 */
	public void postEvent(final Runnable event)
	{
		assert BaseConcurrentProject.nick(event != null);

		try
		{
			// Blocks while the queue is full; called from the event thread with a full queue it
			// never returns, as this thread is the only consumer. If interrupted, the event is
			// dropped and logged.
			mEventQueue.put(event);
		}
		catch (final InterruptedException e)
		{
			BaseConcurrentProject.LOG.error(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run()
	{
		try
		{
			// Any Throwable from an event ends the loop and the thread, after handleCrash.
			while(!mShouldStop)
			{
				processNextEvent();
			}
		}
		catch (Throwable e)
		{
			handleCrash(e);
		}
	}

	/**
	 * Process the next event in the event queue, blocking if none is available.
	 */
	public void processNextEvent() throws InterruptedException
	{
		// State invariants:
		assert BaseConcurrentProject.nick(currentThread() == this);
		// Every previous event must have drained its end-of-event runnables.
		assert BaseConcurrentProject.nick(!mEndOfEventRunner.hasRunnablesToRun());

		// Get next event and execute it:
		final Runnable runnable = this.getNextEvent();

		// Pushed only after an event is obtained, so nothing is current while this thread waits in
		// take().
		EventProcessorContext.beginProcessingEvent(this);

		// Inform listeners that an event is about to be processed:
		for(final EventDrivenThreadListener listener : this.mListeners)
			listener.aboutToProcessEvent();

		// Run event:
		runnable.run();
		// End-of-event runnables run before listeners hear of completion and while this processor
		// is still current. If the event throws, neither this nor endProcessingEvent runs.
		runRunnablesAtEndOfCurrentEvent();

		// Inform listeners that the event has been processed:
		this.finishedProcessingEvent();

		EventProcessorContext.endProcessingEvent(this);
	}

	/**
	 * This method is called after an event has finished to allow
	 * extending classes to chain up.
	 */
	protected void finishedProcessingEvent()
	{
		for(final EventDrivenThreadListener listener : this.mListeners)
			listener.finishedProcessingEvent();
	}

	private Runnable getNextEvent() throws InterruptedException
	{
		if (!mRunnablesToRunAsNextEvent.isEmpty())
			return mRunnablesToRunAsNextEvent.remove(0);
		return mEventQueue.take();
	}

	@Override
	public ParallelAsyncTaskHandler getParallelAsyncTaskHandler()
	{
		return mParallelAsyncTaskHandler;
	}

	/**
	 * Request the thread to quit after executing all scheduled events.
	 */
	public void requestQuit()
	{
		// The flag is set by an event on this thread, so a plain field suffices. Events queued
		// earlier still run; later ones do not.
		this.postEvent(() -> mShouldStop = true);
	}

	/**
	 * This method returns after the thread has finished and quit.
	 * Make sure the thread has been requested to quit before (requestQuit called) otherwise
	 * it will not terminate.
	 *
	 * It is recommended to call {@link #quit()} instead.
	 */
	public void waitForQuit()
	{
		// Joining from this thread would never return.
		assert BaseConcurrentProject.nick(Thread.currentThread() != this);

		try
		{
			this.join();
		}
		catch(final InterruptedException e)
		{
			BaseConcurrentProject.LOG.error(e);
		}
	}

	/**
	 * Requests the thread to quit and, if not called from the event thread itself,
	 * waits until it has quit.
	 */
	public void quit()
	{
		this.requestQuit();

		// From the event thread itself only the request is made, since joining would block
		// forever.
		if(Thread.currentThread() != this)
			waitForQuit();
	}

	// ------------------------------------------------------------------------------------------
	// AT END OF CURRENT EVENT

	private final EndOfEventRunner mEndOfEventRunner = new EndOfEventRunner(this);

	// The runnables to be executed next.
	private final List<Runnable> mRunnablesToRunAsNextEvent = new ArrayList<>();

	@Override
	public void runAtEndOfCurrentEvent(Runnable runnable)
	{
		mEndOfEventRunner.runAtEndOfCurrentEvent(runnable);
	}

	@Override
	public void runAtTheVeryEndOfCurrentEvent(Runnable runnable)
	{
		mEndOfEventRunner.runAtTheVeryEndOfCurrentEvent(runnable);
	}
	
	private void runRunnablesAtEndOfCurrentEvent()
	{
		mEndOfEventRunner.runRunnablesAtEndOfCurrentEvent();
	}

	protected void handleCrash(Throwable e)
	{
		// By default just log the exception
		BaseConcurrentProject.LOG.error(e);
	}

	public void runRunnablesAtEndOfEvent() 
	{
		// Lets callers drain end-of-event runnables outside processNextEvent. It must not be
		// called while they are already running.
		mEndOfEventRunner.runRunnablesAtEndOfCurrentEvent();
		
	}

	// ------------------------------------------------------------------------------------------
	// LISTENER RELATED METHODS

	public void addListener(EventDrivenThreadListener listener)
	{
		// Listeners are iterated on the event thread without locking, so changes must happen there
		// too.
		assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
		
		assert BaseConcurrentProject.nick(listener != null);
		assert BaseConcurrentProject.nick(!mListeners.contains(listener));
		
		mListeners.add(listener);
	}
	
	public void removeListener(EventDrivenThreadListener listener)
	{
		assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
		
		assert BaseConcurrentProject.nick(listener != null);
		assert BaseConcurrentProject.nick(mListeners.contains(listener));
		
		mListeners.remove(listener);
	}
	
	// ------------------------------------------------------------------------------------------
	// INSTANCE VARIABLES
	
	// The queue events are stored in.
	protected final LinkedBlockingQueue<Runnable> mEventQueue;

	// The flag that causes the thread to quit.
	private boolean mShouldStop;

	// The listeners informed about event processing on this thread.
	private final List<EventDrivenThreadListener> mListeners = new ArrayList<>(2);
	
	private final EventGeneratingParallelAsyncTaskHandler mParallelAsyncTaskHandler
		= new EventGeneratingParallelAsyncTaskHandler(this);
}
