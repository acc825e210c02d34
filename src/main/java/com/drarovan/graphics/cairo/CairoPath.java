/*
 * Wraps a native Cairo path pointer and frees it on dispose; subclasses may use the protected
 * constructor and set the pointer themselves.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.Path;

public class CairoPath implements Path
{
	// --------------------------------------------------------------------------------------------
	static
	{
		CairoGraphicsOutput.loadLibrary();
	}

	// --------------------------------------------------------------------------------------------
	public CairoPath(long pathPtr)
	{
		mPathPtr = pathPtr;
	}

	// --------------------------------------------------------------------------------------------
	protected CairoPath()
	{
	}

	// --------------------------------------------------------------------------------------------
	@Override
	public void dispose()
	{
		// The pointer is not cleared afterwards, so a disposed path must not be used again.
		dispose(mPathPtr);
	}

	private static native void dispose(long pathPtr);

	// --------------------------------------------------------------------------------------------
	protected long mPathPtr;
}
