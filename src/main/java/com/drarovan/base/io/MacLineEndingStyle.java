package com.drarovan.base.io;

import java.io.Reader;
import java.io.Writer;

/**
 * Line format that uses U+000D as a line separator.
 */
class MacLineEndingStyle extends LineEndingStyle
{
	/**
	 * Package-private, so code outside this package uses the shared LineEndingStyle.MAC instance.
	 */
	MacLineEndingStyle( )
	{
		// Nothing
	}

	@Override
	public Reader createReader( Reader reader )
	{
		return new MacLineEndingsReader( reader );
	}

	@Override
	public Writer createWriter( Writer writer )
	{
		return new MacLineEndingsWriter( writer );
	}

	@Override
	public String getLineSeparator( )
	{
		return "\r";
	}
}
