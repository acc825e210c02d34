package com.drarovan.base.concurrent;

import com.drarovan.projects.BaseConcurrentProject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class makes it possible to execute code on the event thread but not at first possible chance:
 * queued runnables are executed right before the current event is over.
 *
 * If you need to run a runnable before others do anything,
 * {@link EventProcessor#runAsNextEvent(Runnable)} should be used.
 */
public class EndOfEventRunner
{
	public EndOfEventRunner(EventProcessor eventProcessor)
	{
		mEventProcessor = eventProcessor;
	}

	// ------------------------------------------------------------------------------------------
	// ACCESSORS
	
	public boolean isEventDispatchThread()
	{
		return mEventProcessor.isEventDispatchThread();
	}

	public boolean hasRunnablesToRun()
	{
		// EventDrivenThread asserts this is false before each event, so every event must drain
		// both lists.
		return !mRunnablesToRunAtEndOfCurrentEvent.isEmpty()
			|| !mRunnablesToRunAtTheVeryEndOfCurrentEvent.isEmpty();
	}

	public boolean isRunningRunnablesAtEndOfCurrentEvent()
	{
		return mIsRunningRunnablesAtEndOfCurrentEvent;
	}
	
	// ------------------------------------------------------------------------------------------
	
	public void runAtEndOfCurrentEvent(Runnable runnable)
	{
		// Null runnables are skipped when assertions are disabled.
		assert BaseConcurrentProject.nick(runnable != null);
		assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
		if (runnable != null)
		{
			assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
			mRunnablesToRunAtEndOfCurrentEvent.add(runnable);
		}
	}

	public void runAtTheVeryEndOfCurrentEvent(Runnable runnable)
	{
		assert BaseConcurrentProject.nick(runnable != null);
		assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
		if (runnable != null)
			mRunnablesToRunAtTheVeryEndOfCurrentEvent.add(runnable);
	}

	// ------------------------------------------------------------------------------------------
	// FRAMEWORK
	
	public void runRunnablesAtEndOfCurrentEvent()
	{
		assert BaseConcurrentProject.nick(!mIsRunningRunnablesAtEndOfCurrentEvent);
		
		// A nested call from a running runnable does nothing; the outer loop picks up anything it
		// queued.
		if (!mIsRunningRunnablesAtEndOfCurrentEvent)
		{
			mIsRunningRunnablesAtEndOfCurrentEvent = true;

			// Repeats because runnables may queue more. An "end" runnable queued by a "very end"
			// runnable starts another round and runs before any later "very end" work.
			while (!mRunnablesToRunAtEndOfCurrentEvent.isEmpty() || !mRunnablesToRunAtTheVeryEndOfCurrentEvent.isEmpty())
			{
				// Size is read again on every step, so runnables added to the same list during the
				// pass run in this pass; an iterator would throw ConcurrentModificationException.
				for (int i = 0; i < mRunnablesToRunAtEndOfCurrentEvent.size(); ++ i)
				{
					final Runnable runnable = mRunnablesToRunAtEndOfCurrentEvent.get(i);
					
					assert BaseConcurrentProject.nick(runnable != null);
					
					if (runnable != null)
						runnable.run();
				}
				
				mRunnablesToRunAtEndOfCurrentEvent.clear();

				for (int i = 0; i < mRunnablesToRunAtTheVeryEndOfCurrentEvent.size(); ++ i)
				{
					final Runnable runnable = mRunnablesToRunAtTheVeryEndOfCurrentEvent.get(i);
					
					assert BaseConcurrentProject.nick(runnable != null);
					
					if (runnable != null)
						runnable.run();
				}
				
				mRunnablesToRunAtTheVeryEndOfCurrentEvent.clear();
			}
			
			// Reached only if no runnable threw; an exception leaves the flag set and the lists
			// uncleared.
			mIsRunningRunnablesAtEndOfCurrentEvent = false;
		}
		
		assert BaseConcurrentProject.nick(mRunnablesToRunAtEndOfCurrentEvent.isEmpty());
		assert BaseConcurrentProject.nick(mRunnablesToRunAtTheVeryEndOfCurrentEvent.isEmpty());
	}

	// ------------------------------------------------------------------------------------------

	// The runnables to run at the end of the current event:
	private final List<Runnable> mRunnablesToRunAtEndOfCurrentEvent = new ArrayList<>();

	// The runnables to run really at the very end of the current event.
	// All runnables added with {@link #runAtEndOfCurrentEvent} will
	// be run BEFORE those added with {@link #runAtTheVeryEndOfCurrentEvent}.
	private final List<Runnable> mRunnablesToRunAtTheVeryEndOfCurrentEvent = new ArrayList<>();
	
	private final EventProcessor mEventProcessor;

	// If the event thread is in the middle of executing the runnables to run
	// at the end of the current event.
	private boolean mIsRunningRunnablesAtEndOfCurrentEvent;
}
