package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

/**
 * Options for running sub processes.
 */
public class ProcessRunOptions
{
	/**
	 * Returns the maximum time in milliseconds the process is allowed to run.
	 * 
	 * @return The maximum time in milliseconds the process is allowed to run.
	 */
	public long getMaxRunTime( )
	{
		return ( mMaxRunTime );
	}

	/**
	 * Sets the maximum time in milliseconds the process is allowed to run.
	 * 
	 * @param maxRunTime The maximum time in milliseconds the process is allowed to run.
	 */
	public void setMaxRunTime( long maxRunTime )
	{
		mMaxRunTime = maxRunTime;
	}

	/**
	 * Returns the process timeout handler.
	 * 
	 * @return The process timeout handler.
	 */
	public ProcessTimeoutHandler getProcessTimeoutHandler( )
	{
		return ( mProcessTimeoutHandler );
	}

	/**
	 * Sets the process timeout handler. The max run time must be set to a value greater than zero first.
	 * 
	 * @param processTimeoutHandler The process timeout handler. Must not be null.
	 */
	public void setProcessTimeoutHandler( ProcessTimeoutHandler processTimeoutHandler )
	{
		assert BaseIoProject.nick(processTimeoutHandler != null);
		// The max run time must be set before the handler, because with the default of 0 this
		// assertion fails.
		assert BaseIoProject.nick(mMaxRunTime > 0);

		mProcessTimeoutHandler = processTimeoutHandler;
	}

	/**
	 * Returns the text encoding name.
	 * 
	 * @return The text encoding name that is used to write strings to the process stdin, or parse text from the process stdout and stderr.
	 */
	public String getTextEncodingName( )
	{
		return ( mTextEncodingName );
	}

	/**
	 * Sets the text encoding name.
	 * 
	 * @param textEncodingName The text encoding name that is used to write strings to the process stdin, or parse text from the process stdout and stderr.
	 */
	public void setTextEncodingName( String textEncodingName )
	{
		mTextEncodingName = textEncodingName;
	}

	/**
	 * Returns the process input. The returned string can be null.
	 * 
	 * @return The process input.
	 */
	public String getProcessInput( )
	{
		return ( mProcessInput );
	}

	/**
	 * Sets the process input.
	 * 
	 * @param processInput The process input. Can be null.
	 */
	public void setProcessInput( String processInput )
	{
		mProcessInput = processInput;
	}

	/**
	 * Returns the maximum characters kept from the stdout output.
	 * 
	 * @return The max output string length. MAX_VALUE for unlimited. Must be greater or equal to 0.
	 */
	public int getMaxStdOutLength( )
	{
		return ( mMaxStdOutLength );
	}

	/**
	 * Sets the maximum characters kept from the stdout output.
	 * 
	 * @param maxStdOutLength The max output string length. MAX_VALUE for unlimited. Must be greater or equal to 0.
	 */
	public void setMaxStdOutLength( int maxStdOutLength )
	{
		// The range given in the getter's note is not checked here, so negative values are stored
		// as given.
		mMaxStdOutLength = maxStdOutLength;
	}

	/**
	 * Returns the maximum characters kept from the stderr output.
	 * 
	 * @return The max output string length. MAX_VALUE for unlimited. Must be greater or equal to 0.
	 */
	public int getMaxStdErrLength( )
	{
		return ( mMaxStdErrLength );
	}

	/**
	 * Sets the maximum characters kept from the stderr output.
	 * 
	 * @param maxStdErrLength The max output string length. MAX_VALUE for unlimited. Must be greater or equal to 0.
	 */
	public void setMaxStdErrLength( int maxStdErrLength )
	{
		mMaxStdErrLength = maxStdErrLength;
	}

	// --------------------------------------------------------------------------------------------------------------

	private String mTextEncodingName;
	private String mProcessInput;
	private int mMaxStdOutLength = Integer.MAX_VALUE;
	private int mMaxStdErrLength = Integer.MAX_VALUE;
	/**
	 * Defaults are a max run time of 0, both output limits at Integer.MAX_VALUE for unlimited, no
	 * encoding name and no input.
	 */
	private long mMaxRunTime;
	/**
	 * TERMINATE_PROCESS is the default, so a timeout terminates without extra waiting unless
	 * another handler is set.
	 */
	private ProcessTimeoutHandler mProcessTimeoutHandler = ProcessTimeoutHandler.TERMINATE_PROCESS;
}
