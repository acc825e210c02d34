package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Writer decorator that converts all occurrences of <code>LF</code> (U+000A) to <code>CR</code> (U+000D) and all occurrences of <code>CR LF</code> to <code>CR</code>.
 */
public class MacLineEndingsWriter extends SimpleFilterWriter
{
	/**
	 * Creates a new writer replacing all other line endings with Mac line endings.
	 * 
	 * @param writer The Writer which this writer delegates to.
	 */
	public MacLineEndingsWriter( Writer writer )
	{
		super( writer );

		// Nothing
	}

	@Override
	public void write( int c ) throws IOException
	{
		if ( c == '\r' )
		{
			mOtherWriter.write( '\r' );
			// Remembers the CR so that a directly following LF is swallowed instead of becoming a
			// second CR.
			mWroteLFForCR = true;
		}
		else if ( c == '\n' )
		{
			// An LF right after a CR is dropped once, and any other LF is written as a CR.
			if ( mWroteLFForCR )
				mWroteLFForCR = false;
			else
				mOtherWriter.write( '\r' );
		}
		else
		{
			mWroteLFForCR = false;
			mOtherWriter.write( c );
		}
	}

	private boolean mWroteLFForCR;
}
