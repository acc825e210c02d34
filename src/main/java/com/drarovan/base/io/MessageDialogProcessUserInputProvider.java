package com.drarovan.base.io;

import com.drarovan.base.debug.TerminalUserInputProvider;
import com.drarovan.base.debug.UserInputProvider;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.projects.BaseIoProject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of UserInputProvider that uses a command line utility called <i>message dialog process</i> to encapsulate pop up message dialogs.
 */
public class MessageDialogProcessUserInputProvider implements UserInputProvider
{
	/**
	 * Creates a new instance.
	 * 
	 * @param width The width of the new window, in pixels.
	 * @param height The height of the new window, in pixels.
	 */
	public MessageDialogProcessUserInputProvider( final int width, final int height )
	{
		mWidth = width;
		mHeight = height;
	}

	@Override
	public int askUser( String title, String message, String[] options, int defaultOption )
	{
		assert BaseIoProject.nick(title != null);
		assert BaseIoProject.nick(message != null);
		assert BaseIoProject.nick(options != null);
		assert BaseIoProject.nick(defaultOption >= -1 && defaultOption < options.length);

		final List<String> command = new ArrayList<String>( 8 );

		// Lookup order is this environment variable, then qmessage on the PATH, then the macOS
		// application bundle, and finally the bare name left for the process launch to resolve.
		String executable = System.getenv( "MESSAGE_DIALOG_COMMAND" );

		// Look for an executable called `qmessage' on the path:
		if ( executable == null )
		{
			final File qmessageFile = FileUtilities.getExecutableOnPath( "qmessage" );
			if ( qmessageFile != null && qmessageFile.canExecute( ) )
				executable = qmessageFile.getAbsolutePath( );
		}

		// Try the application call enclosed in the MacOS bundle path:
		if ( ( executable == null ) && MiscUtilities.isMac( ) )
		{
			final File qmessageFile = new File( "/Applications/qmessage.app/Contents/MacOS/qmessage" );
			if ( qmessageFile.canExecute( ) )
				executable = qmessageFile.getAbsolutePath( );
		}

		// Use plain executable name otherwise:
		if ( executable == null )
			executable = "qmessage";

		command.add( executable );

		command.add( "-geometry" );
		command.add( mWidth + "x" + mHeight );

		if ( title != null && !title.isEmpty( ) )
		{
			command.add( "-title" );
			command.add( title );
		}

		command.add( "-buttons" );
		StringBuilder s = new StringBuilder( );
		for ( String option : options )
		{
			if ( !s.isEmpty( ) )
				s.append( ',' );
			s.append( option );
		}
		command.add( s.toString( ) );

		// A default of -1 means no default button, so no -default argument is passed.
		if ( defaultOption >= 0 )
		{
			command.add( "-default" );
			command.add( String.valueOf( defaultOption ) );
		}

		command.add( message );

		// Remove LD_LIBRARY_PATH from the child process environment
		final ProcessBuilder processBuilder = new ProcessBuilder( command );
		// Changes to this map apply only to the child process environment, not to this process.
		final Map<String, String> environment = processBuilder.environment( );
		environment.remove( "LD_LIBRARY_PATH" );

		try
		{
			ProcessResult processResult = ProcessUtilities.exec( processBuilder );
			int exitCode = processResult.getExitCode( );

			// The chosen button index is reported as exit code, offset by 101
			final int option = exitCode - 101;
			if ( option >= 0 && option < options.length )
				return ( option );

			BaseIoProject.LOG.error( "Message dialog process return unexpected exit code " + exitCode );
		}
		catch ( ProcessException e )
		{
			BaseIoProject.LOG.error( "Error launching message dialog process", e );
		}

		// After a failure the default option answers, and without one the question goes to the
		// terminal.
		if ( defaultOption >= 0 )
			return ( defaultOption );

		return ( TerminalUserInputProvider.SYSTEM_IN_OUT.askUser( title, message, options, defaultOption ) );
	}

	private final int mWidth;
	private final int mHeight;
}
