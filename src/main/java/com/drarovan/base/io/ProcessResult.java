package com.drarovan.base.io;

import java.util.List;

public class ProcessResult
{
	/**
	 * Only code in this package creates results, and the fields are never changed afterwards.
	 */
	ProcessResult( String[] command, int exitCode, String outputMessages, String errorMessages )
	{
		mCommand = command;
		mExitCode = exitCode;
		mOutputMessages = outputMessages;
		mErrorMessages = errorMessages;
	}

	ProcessResult( List<String> command, int exitCode, String outputMessages, String errorMessages )
	{
		this( command.toArray( new String[command.size( )] ), exitCode, outputMessages, errorMessages );
	}

	/**
	 * Returns the command that was executed.
	 * 
	 * @return The command that was executed.
	 */
	public String[] getCommand( )
	{
		// Returns the stored array, not a copy.
		return ( mCommand );
	}

	/**
	 * Returns the exit code of the executed process.
	 * 
	 * @return The exit code of the executed process.
	 */
	public int getExitCode( )
	{
		return ( mExitCode );
	}

	/**
	 * Returns the text read from the process output stream.
	 * 
	 * @return The text read from the process output stream.
	 * @see Process#getInputStream
	 */
	public String getOutputMessages( )
	{
		return ( mOutputMessages );
	}

	/**
	 * Returns the text read from the process error stream.
	 * 
	 * @return The text read from the process error stream.
	 * @see Process#getErrorStream
	 */
	public String getErrorMessages( )
	{
		return ( mErrorMessages );
	}

	// --------------------------------------------------------------------------------------------------------------

	private String mCommand[];
	private int mExitCode;
	private String mOutputMessages;
	private String mErrorMessages;
}
