package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

/**
 * Reader decorator that keeps track of the current line, column,
 * and offset.
 */
class LineAndColumnTrackingReader extends Reader
{
	/**
	 * Creates a new reader wrapping another reader with a specific starting offset,
	 * column, and line.
	 * 
	 * @param reader The wrapped reader.
	 * @param charOffset The initial offset, in Java characters.
	 * @param column The initial column (1-based).
	 * @param line The initial line (1-based).
	 * @param charset The charset reported in decoding errors.
	 */
	public LineAndColumnTrackingReader( Reader reader, int charOffset, int column, int line, Charset charset )
	{
		mReader = reader;
		mColumn = column;
		mLine = line;
		mOffset = charOffset;
		mCharset = charset;
	}

	/**
	 * Creates a new reader wrapping another reader with an initial column number
	 * of 1 and an initial line number of 1.
	 * 
	 * @param reader The wrapped reader.
	 * @param charset The charset reported in decoding errors.
	 */
	public LineAndColumnTrackingReader( Reader reader, Charset charset )
	{
		this( reader, 0, 1, 1, charset );
	}

	/**
	 * Returns the current line number, starting with 1.
	 * 
	 * @return The current line number.
	 */
	public int getLine( )
	{
		return mLine;
	}

	/**
	 * Returns the current column number, starting with 1.
	 * 
	 * @return The current column number.
	 */
	public int getColumn( )
	{
		return mColumn;
	}

	/**
	 * Returns the current offset, starting with 0.
	 * 
	 * @return The current offset.
	 */
	public int getOffset( )
	{
		return mOffset;
	}

	@Override
	public int read( ) throws IOException
	{
		final int c;

		try
		{
			// Decoding failures are reported with the position reached before this read, which is
			// where the undecodable character starts.
			c = mReader.read( );
		}
		catch ( CharacterCodingException e )
		{
			throw new TextDecodingException( mCharset, mLine, mColumn, mOffset, e );
		}
		catch ( IOException e )
		{
			throw new TextReadingException( mLine, mColumn, mOffset, e );
		}

		if ( c == -1 )
			return ( -1 );

		// A CR has already advanced the line, so an LF right after it belongs to the same break.
		// For example, "a\r\nb" ends at line 2, column 2, offset 4.
		if ( c == '\n' )
		{
			if ( mLastChar != '\r' )
			{
				++mLine;
				mColumn = 1;
			}
		}
		else if ( c == '\r' )
		{
			++mLine;
			mColumn = 1;
		}
		else
			++mColumn;

		mLastChar = c;
		// The offset counts every character, line breaks included, unlike the column.
		++mOffset;

		assert BaseVfsCoreProject.nick(c >= 0 && c <= 0xFFFF);

		return ( c );
	}

	@Override
	public int read( char[] cbuf, int off, int len ) throws IOException
	{
		assert BaseVfsCoreProject.nick(cbuf != null);
		assert BaseVfsCoreProject.nick(off >= 0 && off < cbuf.length);
		assert BaseVfsCoreProject.nick(len >= 0);
		assert BaseVfsCoreProject.nick(off + len <= cbuf.length);

		// Reads one character at a time so each one passes through the tracking above. It stops
		// early at end of stream and returns -1 only when nothing was read.
		for ( int i = 0; i < len; ++i )
		{
			final int c = read( );
			if ( c == -1 )
			{
				if ( i > 0 )
					return ( i );

				return ( -1 );
			}

			cbuf[off + i] = (char) c;
		}

		return ( len );
	}

	@Override
	public void close( ) throws IOException
	{
		mReader.close( );
	}

	@Override
	public boolean ready( ) throws IOException
	{
		return ( mReader.ready( ) );
	}

	@Override
	public long skip( long n ) throws IOException
	{
		long skipped = 0;

		// Skipping also goes through read() so skipped characters still move the line, column and
		// offset.
		for ( long i = 0; i < n; ++i )
		{
			final int c = read( );
			if ( c == -1 )
				break;

			++skipped;
		}

		return ( skipped );
	}

	private final Reader mReader;
	private int mLastChar = -1;
	private int mOffset;
	private int mColumn;
	private int mLine;
	private final Charset mCharset;
}
