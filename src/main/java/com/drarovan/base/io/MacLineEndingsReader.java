package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

/**
 * Reader decorator that replaces all occurrences of line ending sequences <code>LF</code> (U+000A) with <code>CR</code> (U+000D)
 * and all occurrences of <code>CR LF</code> with <code>CR</code>.
 * Other line ending conventions used in the other reader are replaced by Mac line endings.
 */
public class MacLineEndingsReader extends SimpleFilterReader
{
	/**
	 * Creates a new reader replacing all other line endings with Mac line endings.
	 * 
	 * @param reader The reader to which this reader delegates.
	 */
	public MacLineEndingsReader( Reader reader )
	{
		super( reader );

		// Nothing
	}

	@Override
	public int read( ) throws IOException
	{
		int c = mOtherReader.read( );
		if ( c == -1 )
			return ( -1 );

		// An LF right after a CR is dropped so that CR LF yields a single CR. If the stream ends
		// there, -1 is returned.
		if ( mLastReadCharWasLF && c == 0x000A )
			c = mOtherReader.read( );

		// Set only when the character passed on is a CR read from the source.
		mLastReadCharWasLF = c == 0x000D;

		if ( c == 0x000A )
			c = 0x000D;

		return ( c );
	}

	private boolean mLastReadCharWasLF;
}
