package com.drarovan.base.io;

/**
 * Handler for processes that exceed their maximum run time.
 */
public interface ProcessTimeoutHandler
{
	/**
	 * Returns the additional time in milliseconds to wait for the process.
	 * 
	 * @return The additional time in milliseconds to wait for the process.
	 */
	int getAddidionalWaitTimeInMs( );

	/**
	 * Called when the process timed out and was terminated.
	 */
	void processTerminated( );

	// --------------------------------------------------------------------------------------------------------------

	/**
	 * Implementation of ProcessTimeoutHandler that terminates the process without additional wait time.
	 */
	public static final ProcessTimeoutHandler TERMINATE_PROCESS = new ProcessTimeoutHandler( )
	{
		@Override
		public int getAddidionalWaitTimeInMs( )
		{
			// No grace period, so a process that exceeds its run time gets no extra milliseconds.
			return ( 0 );
		}

		// Nothing is cleaned up or reported after termination.
		@Override
		public void processTerminated( )
		{
			// Nothing
		}
	};
}
