package com.drarovan.base.io;

import com.drarovan.base.util.ResourceLoader;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

/**
 * Line ending formats supported by this project.
 */
public abstract class LineEndingStyle
{
	/**
	 * This means the same as the input.
	 */
	public static final LineEndingStyle SAME = new SameLineEndingStyle( );

	/**
	 * Line format with just the one line feed character, U+000A, as a line separator.
	 */
	public static final LineEndingStyle UNIX = new UnixLineEndingStyle( );

	/**
	 * Line endings that use a U+000D followed by a U+000A.
	 */
	public static final LineEndingStyle WINDOWS = new WindowsLineEndingStyle( );

	/**
	 * Line endings that use a U+000D with no following U+000A.
	 */
	public static final LineEndingStyle MAC = new MacLineEndingStyle( );

	/**
	 * Array containing all line ending styles supported by this project.
	 */
	public static final LineEndingStyle ALL[] = { UNIX, WINDOWS, MAC };

	/**
	 * Detects the line ending style of the text accessed with the given reader.
	 * 
	 * @param reader The source reader. This will be left at an unspecified position.
	 * @return The detected line ending style, or SAME if no single consistent style was detected.
	 * @throws IOException If an error occurred reading.
	 */
	public static LineEndingStyle detect( Reader reader ) throws IOException
	{
		// At most one of these flags is ever set, because the first line break of a different
		// style returns SAME at once.
		boolean foundWindows = false;
		boolean foundMac = false;
		boolean foundUnix = false;

		for ( ;; )
		{
			int c = reader.read( );
			if ( c == -1 )
				break;

			if ( c == '\r' )
			{
				// Looks one character ahead to tell CR LF from a lone CR. The character after a
				// lone CR is consumed without being checked, and a CR at the end of the stream
				// counts as Mac.
				c = reader.read( );

				if ( c == '\n' )
				{
					if ( foundMac || foundUnix )
						return ( SAME );

					foundWindows = true;
				}
				else
				{
					if ( foundUnix || foundWindows )
						return ( SAME );

					foundMac = true;
				}

				continue;
			}

			if ( c == '\n' )
			{
				if ( foundWindows || foundMac )
					return ( SAME );

				foundUnix = true;
			}
		}

		// Text with no line breaks at all has no style to report.
		if ( !foundUnix && !foundMac && !foundWindows )
			return ( SAME );

		if ( foundUnix )
		{
			assert BaseVfsCoreProject.nick(!foundMac && !foundWindows);
			return ( UNIX );
		}

		if ( foundMac )
		{
			assert BaseVfsCoreProject.nick(!foundUnix && !foundWindows);
			return ( MAC );
		}

		assert BaseVfsCoreProject.nick(foundWindows && !foundUnix && !foundMac);
		return ( WINDOWS );
	}

	/**
	 * Detects the line ending style of the given text.
	 * 
	 * @param charSequence The source text.
	 * @return The detected line ending style, or SAME if no single consistent style was detected.
	 */
	public static LineEndingStyle detect( String charSequence )
	{
		try
		{
			// Reading a StringReader that is still open does not throw, so the catch only asserts.
			return ( detect( new StringReader( charSequence ) ) );
		}
		catch ( IOException e )
		{
			assert BaseVfsCoreProject.nick(false);
			return ( null );
		}
	}

	/**
	 * Returns the current native line ending style.
	 * 
	 * @return The current native line ending style.
	 */
	public static LineEndingStyle getNative( )
	{
		final String separator = System.getProperty( "line.separator" );
		if ( "\n".equals( separator ) )
			return ( UNIX );
		else if ( "\r\n".equals( separator ) )
			return ( WINDOWS );
		else if ( "\r".equals( separator ) )
			return ( MAC );
		else
		{
			// An unrecognized separator property falls back to UNIX.
			assert BaseVfsCoreProject.nick(false);
			return ( UNIX );
		}
	}

	/**
	 * Returns the human-readable name of this line ending style.
	 * 
	 * @return The name of this line ending style. Must not be null.
	 */
	public String getName( )
	{
		return ( ResourceLoader.getString( this, LineEndingStyle.class, "name" ) );
	}

	/**
	 * Returns the human-readable description of this line ending style.
	 * 
	 * @return The description of this line ending style. Must not be null.
	 */
	public String getDescription( )
	{
		return ( ResourceLoader.getString( this, LineEndingStyle.class, "description" ) );
	}

	/**
	 * Returns the line separator of this line ending style.
	 * 
	 * @return The line separator string for this line ending style. Must not be null.
	 */
	public abstract String getLineSeparator( );

	/**
	 * Creates a new reader that converts the line endings of the given reader to this line ending style.
	 * 
	 * @param reader The reader to cover.
	 * @return The newly-created reader. Must not be null.
	 */
	public abstract Reader createReader( Reader reader );

	/**
	 * Creates a new writer that converts the line endings of the written text to this line ending style.
	 * 
	 * @param writer The writer to cover.
	 * @return The newly-created writer. Must not be null.
	 */
	public abstract Writer createWriter( Writer writer );

	/**
	 * Convert the line endings of the given string.
	 * 
	 * @param stringToConvert The original string with mixed line endings.
	 * @return The converted string.
	 */
	public String convertString( String stringToConvert )
	{
		try
		{
			// Reads the whole string through this style's converting reader, and returns null only
			// if that reading fails.
			return ( ReaderUtilities.readText( createReader( new StringReader( stringToConvert ) ) ) );
		}
		catch ( IOException e )
		{
			assert BaseVfsCoreProject.nick(false);
			return ( null );
		}
	}
}
