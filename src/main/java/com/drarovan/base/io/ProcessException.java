package com.drarovan.base.io;

import com.drarovan.base.util.ExceptionBase;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseIoProject;

import java.util.List;

/**
 * Exception thrown when a sub process operation fails.
 */
public class ProcessException extends ExceptionBase
{
	/**
	 * Creates a new instance with a pre-existing throwable cause.
	 * 
	 * @param command The process command, at least the process executable.
	 * @param cause The cause of the process execution problem. Must not be null.
	 */
	public ProcessException( String[] command, Throwable cause )
	{
		super( cause );

		// The cause goes to the superclass before it is checked. Its localized message, which may
		// be null, becomes the reason.
		assert BaseIoProject.nick(cause != null);
		mCommand = command;
		mReason = cause.getLocalizedMessage( );
	}

	/**
	 * Creates a new instance with a pre-existing throwable cause.
	 * 
	 * @param command The process command, at least the process executable.
	 * @param cause The cause of the process execution problem. Must not be null.
	 */
	public ProcessException( List<String> command, Throwable cause )
	{
		// List commands are copied to an array so that all constructors store the same form.
		this( command.toArray( new String[command.size( )] ), cause );
	}

	/**
	 * Creates a new instance with a given reason.
	 * 
	 * @param command The process command, at least the process executable.
	 * @param reason The reason why the process run operation failed. Must not be null.
	 */
	public ProcessException( String[] command, String reason )
	{
		assert BaseIoProject.nick(reason != null);
		mCommand = command;
		mReason = reason;
	}

	/**
	 * Creates a new instance with a given reason.
	 * 
	 * @param command The process command, at least the process executable.
	 * @param reason The reason why the process run operation failed. Must not be null.
	 */
	public ProcessException( List<String> command, String reason )
	{
		this( command.toArray( new String[command.size( )] ), reason );
	}

	/**
	 * Returns the command that was attempted to be run.
	 * 
	 * @return The command that was attempted to be run.
	 */
	public String[] getCommand( )
	{
		// Returns the stored array, not a copy.
		return ( mCommand );
	}

	/**
	 * Returns the reason why the process execution failed.
	 * 
	 * @return The reason why the process execution failed.
	 */
	public String getReason( )
	{
		return ( mReason );
	}

	@Override
	protected Object[] getMessageParams( )
	{
		// The message parameters are the command, quoted, followed by the reason.
		return ( new Object[] { StringUtilities.createStringWithQuotes( mCommand ), mReason } );
	}

	// --------------------------------------------------------------------------------------------------------------

	private static final long serialVersionUID = 6008992071064113175L;

	private final String[] mCommand;
	private final String mReason;
}
