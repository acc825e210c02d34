package com.drarovan.base.io;

/**
 * Marker interface for providers of a local file or a remote location.
 */
public interface LocalFileOrRemoteLocationProvider
{
	// Nothing
}
