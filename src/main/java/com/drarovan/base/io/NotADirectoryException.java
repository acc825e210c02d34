package com.drarovan.base.io;

import com.drarovan.base.util.ExceptionBase;

import java.io.File;

/**
 * Exception that is thrown when a non-directory is encountered where a directory is expected.
 */
public class NotADirectoryException extends ExceptionBase
{
	/**
	 * Creates a new instance.
	 * 
	 * @param file The file that is not a directory.
	 */
	public NotADirectoryException( File file )
	{
		mFile = file;
	}

	/**
	 * Returns the non-directory file that was found.
	 * 
	 * @return The non-directory file that was found.
	 */
	public File getFile( )
	{
		return ( mFile );
	}

	/**
	 * Kept fixed so serialized instances stay compatible while the field layout is unchanged.
	 */
	private static final long serialVersionUID = -6196097236297739410L;

	private File mFile;
}
