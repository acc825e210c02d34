/*
 * A distinct IOException subtype that callers can catch on its own; its four constructors only
 * pass message and cause on to IOException.
 */
package com.drarovan.base.vfs;

import java.io.IOException;

public class InvalidFingerprintException extends IOException
{
	private static final long serialVersionUID = -3444169995930343605L;

	public InvalidFingerprintException()
	{
		super();
	}

	public InvalidFingerprintException(final String message, final Throwable cause)
	{
		super(message, cause);
	}

	public InvalidFingerprintException(final String message)
	{
		super(message);
	}

	public InvalidFingerprintException(final Throwable cause)
	{
		super(cause);
	}

}
