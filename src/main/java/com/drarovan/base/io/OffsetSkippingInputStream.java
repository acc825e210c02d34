package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream decorator that skips a given number of bytes of the delegate stream before the first access.
 */
public class OffsetSkippingInputStream extends AbstractInputStream
{
	/**
	 * Creates a new offset skipping input stream.
	 * 
	 * @param delegate The delegate input stream. Must not be null.
	 * @param offset The offset in bytes to skip. May be 0, in which case no wrapper instance is created and the given stream is returned as is.
	 * @return The OffsetSkippingInputStream instance, or the delegate if the offset is 0.
	 */
	public static InputStream create( InputStream delegate, long offset )
	{
		assert BaseVfsCoreProject.nick(offset >= 0);

		// A zero offset needs no wrapper, so callers may get the delegate itself back.
		if ( offset == 0 )
			return ( delegate );

		return ( new OffsetSkippingInputStream( delegate, offset ) );
	}

	// ----------------------------------------------------------------------

	private OffsetSkippingInputStream( InputStream delegate, long offset )
	{
		assert BaseVfsCoreProject.nick(delegate != null);
		assert BaseVfsCoreProject.nick(offset > 0);

		mDelegate = delegate;
		mOffset = offset;
	}

	/**
	 * Returns the input stream to which this input stream delegates all of the available methods.
	 * 
	 * @return The delegate input stream of this instance. Should not be null.
	 */
	@SuppressWarnings("resource")
	public InputStream getDelegate( )
	{
		return ( mDelegate );
	}

	private void skipIfNeeded( ) throws IOException
	{
		// The skip happens lazily on the first access, under a lock so that concurrent first calls
		// skip only once.
		synchronized ( mLock )
		{
			if ( !mHasSkipped )
			{
				assert BaseVfsCoreProject.nick(mSkipError == null);

				// Set before skipping so a failed skip is never retried. The stored error is
				// thrown again on every later access.
				mHasSkipped = true;

				try
				{
					FileUtilities.skipBytes( mDelegate, mOffset );
				}
				catch ( IOException e )
				{
					mSkipError = new IOException( "Error seeking to offset in input stream", e );
					throw mSkipError;
				}
			}
			else if ( mSkipError != null )
				throw mSkipError;
		}
	}

	// ---- InputStream ----
	// --------------------------------------------------------------------------------------------------------------

	@SuppressWarnings("resource")
	@Override
	public int read( ) throws IOException
	{
		// With an offset of 512, the first byte returned is byte 512 of the delegate.
		skipIfNeeded( );
		return ( mDelegate.read( ) );
	}

	@SuppressWarnings("resource")
	@Override
	public int read( byte[] b ) throws IOException
	{
		skipIfNeeded( );
		return ( mDelegate.read( b ) );
	}

	@SuppressWarnings("resource")
	@Override
	public int read( byte[] b, int off, int len ) throws IOException
	{
		skipIfNeeded( );
		return ( mDelegate.read( b, off, len ) );
	}

	@SuppressWarnings("resource")
	@Override
	public long skip( long n ) throws IOException
	{
		skipIfNeeded( );
		return ( mDelegate.skip( n ) );
	}

	@SuppressWarnings("resource")
	@Override
	public int available( ) throws IOException
	{
		skipIfNeeded( );
		return ( mDelegate.available( ) );
	}

	/**
	 * Marks the current position in this input stream. This implementation does nothing.
	 * 
	 * @param readlimit The maximum limit of bytes that can be read before the mark position becomes invalid.
	 * @see InputStream#read()
	 */
	@Override
	public void mark( int readlimit )
	{
		// Ignore
	}

	/**
	 * Repositions this stream to the last mark. This implementation does nothing.
	 */
	@Override
	public void reset( ) throws IOException
	{
		// Ignore
	}

	/**
	 * Returns false because the mark and reset methods in this class are not supported.
	 * 
	 * @return false
	 * @see InputStream#mark(int)
	 * @see InputStream#reset()
	 */
	@Override
	public boolean markSupported( )
	{
		return ( false );
	}

	@SuppressWarnings("resource")
	@Override
	public void close( ) throws IOException
	{
		// Closing does not trigger the skip.
		mDelegate.close( );
	}

	// --------------------------------------------------------------------------------------------------------------

	private final Object mLock = new Object( );
	private final InputStream mDelegate;
	private final long mOffset;
	private boolean mHasSkipped;
	private IOException mSkipError;
}
