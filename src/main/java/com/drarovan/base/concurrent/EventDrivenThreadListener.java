package com.drarovan.base.concurrent;

/**
 * This class is notified of an {@link EventDrivenThread} processing events.
 */
public interface EventDrivenThreadListener 
{
	/**
	 * The thread is about to process an event.
	 */
	public void aboutToProcessEvent();
	
	/**
	 * The thread finished processing an event.
	 */
	public void finishedProcessingEvent();
}
