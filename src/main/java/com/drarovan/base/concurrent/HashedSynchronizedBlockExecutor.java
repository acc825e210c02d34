package com.drarovan.base.concurrent;

import com.drarovan.projects.BaseConcurrentProject;

import java.util.HashMap;
import java.util.Map;

/**
 * This executor has a {@code synchronized} block for each lock object.
 * Simultaneous locks on the same lock object will be synchronized.
 */
public class HashedSynchronizedBlockExecutor<LockType> extends SynchronizedBlockExecutor<LockType>
{
	public enum BlockExecutionMode
	{
		ALWAYS,
		ONLY_ONCE_IF_ERROR,
		ONLY_ONCE
	}

	// ------------------------------------------------------------------------------------------
	
	/**
	 * Constructor.
	 */
	public HashedSynchronizedBlockExecutor(int initialCapacity, BlockExecutionMode blockExecutionMode)
	{
		mLockTypeToLockObjectMap = new HashMap<LockType, LockObject>(initialCapacity);
		mBlockExecutionMode = blockExecutionMode;
	}

	/**
	 * Constructor.
	 */
	public HashedSynchronizedBlockExecutor(int initialCapacity)
	{
		this(initialCapacity, BlockExecutionMode.ALWAYS);
	}

	@Override
	public void perform(LockType lock, CodeBlock block) throws Exception
	{
		// Keys are matched by equals and hashCode, so the lock type must override hashCode; the
		// default identity hash fails this assert.
		assert BaseConcurrentProject.nick(System.identityHashCode(lock) != lock.hashCode()); // You need to be sure you have no identity hash code collision
		
		// Lookup lock object for this lock:
		final LockObject lockObject;
		synchronized (mLockTypeToLockObjectMap)
		{
			final LockObject existingLockObject = mLockTypeToLockObjectMap.get(lock);
			if (existingLockObject == null)
			{
				lockObject = new LockObject();
				mLockTypeToLockObjectMap.put(lock, lockObject);
			}
			else
			{
				lockObject = existingLockObject;
				// Counts the callers holding or waiting for this entry; a new entry starts at 1.
				lockObject.mCount += 1;
			}
		}
		assert BaseConcurrentProject.nick(lockObject != null);
	
		//If the block is executed only once and throws an error, the error has to be thrown every time we get here.
		synchronized (lockObject)
		{
			// Run state lives only as long as the entry. It is removed when the count drops to 0,
			// so ONLY_ONCE means once per group of overlapping callers.
			boolean needsToRunBlock = (mBlockExecutionMode == BlockExecutionMode.ALWAYS)
					|| (mBlockExecutionMode == BlockExecutionMode.ONLY_ONCE_IF_ERROR && lockObject.mException == null)
					|| (mBlockExecutionMode == BlockExecutionMode.ONLY_ONCE && !lockObject.mHasBeenRun);
			
			if(needsToRunBlock)
			{
				
				// Set before running, so a block that throws also counts as run.
				lockObject.mHasBeenRun = true;
				lockObject.mException = null;
				try
				{
					// Call the specified code block while inside the mutex:
					block.execute();
				}
				catch (Exception e)
				{
					assert BaseConcurrentProject.nick(lockObject.mException == null);
					lockObject.mException = e;
				}
				
			}
			
			
			// The map lock is taken inside the lock object here but never the other way round, so
			// the two cannot deadlock.
			synchronized (mLockTypeToLockObjectMap)
			{
				// Update reference count:
				lockObject.mCount -= 1;
				
				// If it decreases to zero, remove from the lookup map:
				if (lockObject.mCount == 0)
					mLockTypeToLockObjectMap.remove(lock);
			}
			assert BaseConcurrentProject.nick(lockObject.mHasBeenRun);
			// A stored exception is rethrown to every later caller sharing this entry that does not
			// run the block itself.
			if(lockObject.mException != null)
			{
				throw lockObject.mException;
			}
		}
	}

	/**
	 * A lock object is an object used as a lock.
	 * All calls with the same lock are synchronized on the same lock object.
	 */
	private static final class LockObject 
	{
		int mCount = 1;
		private boolean mHasBeenRun;
		private Exception mException;

	}

	// ------------------------------------------------------------------------------------------
	
	// This map maps the externally sent lock object to the internal object used as an actual lock.
	// (Lock objects are not reused but the map is.)
	private final Map<LockType, LockObject> mLockTypeToLockObjectMap;
	private final BlockExecutionMode mBlockExecutionMode;
}
