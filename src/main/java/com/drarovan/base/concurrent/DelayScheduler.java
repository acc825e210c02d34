package com.drarovan.base.concurrent;

import java.util.TimerTask;

/**
 * An interface for scheduling a delay for a {@link Runnable}.
 */
public interface DelayScheduler
{
	/**
	 * Schedule a timer task with delay.
	 *
	 * @param runnable
	 * 		The runnable to run.
	 * @param lDelay
	 * 		The delay in milliseconds.
	 * @return A task that can be used to cancel the timer task.
	 */
	TimerTask scheduleTimerTask(final Runnable runnable, final long lDelay);
}
