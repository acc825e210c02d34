package com.drarovan.base.io;

import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;

/**
 * Interface that provides a file on the local file system, which may be temporary.
 */
public interface LocalFileProvider extends LocalFileOrRemoteLocationProvider
{
	/**
	 * Provides a file on the local file system.
	 * 
	 * @return The file provided. This can be a temporary file. Must not be null.
	 * @throws IOException If an error occurred.
	 */
	File provideFile( ) throws IOException;

	/**
	 * Returns the name of the provided file.
	 * 
	 * @return The name of the file.
	 */
	String getProvidedFileName( );

	/**
	 * Returns a text for the location of this file suitable for displaying to the end user.
	 * 
	 * This value is only for human consumption and must not be used programmatically.
	 * 
	 * @return The human-friendly location of this file. Must not be null.
	 */
	String getHumanFriendlyLocation( );

	/**
	 * Creates a local file provider for a regular file.
	 * 
	 * @param file The file to wrap.
	 * @return The newly-created file provider.
	 */
	public static LocalFileProvider createForFile( final File file )
	{
		// Returns the given file on every call, and nothing is copied or created.
		return ( new LocalFileProvider( )
		{
			@Override
			public File provideFile( ) throws IOException
			{
				return ( file );
			}

			@Override
			public String getProvidedFileName( )
			{
				return ( file.getName( ) );
			}

			@Override
			public String getHumanFriendlyLocation( )
			{
				return ( file.getPath( ) );
			}
		} );
	}

	/**
	 * Creates a local file provider for a VFSFile. If the VFS file is not backed by a local file,
	 * it is copied to a temporary file.
	 * 
	 * @param vfsFile The VFS file to wrap.
	 * @return The newly-created file provider.
	 */
	public static LocalFileProvider createForVFSFile( final VFSFile vfsFile )
	{
		return ( new LocalFileProvider( )
		{
			@Override
			public File provideFile( ) throws IOException
			{
				// A VFS file backed by a local file is handed out directly, not copied.
				final File file = vfsFile.asFile( );
				if ( file != null )
					return ( file );

				// Otherwise every call copies into a new temporary file, so repeated calls do not
				// share one copy. For example, "take.wav" gives the prefix "take" and the suffix
				// ".wav".
				final File tempFile = FileUtilities.createTempFile( vfsFile.getNameWithoutExtension( ), "." + vfsFile.getExtension( ) );
				vfsFile.copyFileTo( tempFile );
				return ( tempFile );
			}

			@Override
			public String getProvidedFileName( )
			{
				return vfsFile.getName( );
			}

			@Override
			public String getHumanFriendlyLocation( )
			{
				return ( vfsFile.getHumanFriendlyLocation( ) );
			}
		} );
	}
}
