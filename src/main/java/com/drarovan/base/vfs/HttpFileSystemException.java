/*
 * An IOException that also carries a JSON string in HTTP archive form. The string is given at
 * construction and is read back through getHttpArchiveJson.
 */
package com.drarovan.base.vfs;

import java.io.IOException;

public class HttpFileSystemException extends IOException
{
	private static final long serialVersionUID = -5085426453538197205L;

	public HttpFileSystemException(final String message, final String harJson, final Throwable cause)
	{
		super(message, cause);
		mHttpArchiveJson = harJson;
	}

	public HttpFileSystemException(final String message, final String harJson)
	{
		super(message);
		mHttpArchiveJson = harJson;
	}

	public String getHttpArchiveJson()
	{
		return mHttpArchiveJson;
	}

	private final String mHttpArchiveJson;
}
