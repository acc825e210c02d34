package com.drarovan.base.vfs.http.apache;

import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.auth.FilePathAuthenticator;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Registered through HTTPFileSystem.register for a path. It is invoked for every HEAD and GET
 * below that path, after the request config is set and just before execution.
 */
public interface HTTPRequestFilePathAuthenticator extends FilePathAuthenticator {
	/**
	 * Callback method that will be called by {@link HTTPFileSystem} when it wants to authenticate
	 * @param request
	 *            Request that is about to be sent
	 * @param path
	 *            Full path that is being requested (including the part below matching
	 *            pathBelowRegistrationPoint)
	 * @param pathBelowRegistrationPoint
	 *            The matching path below the registration point.
	 * @throws IOException
	 *             On I/O errors, for example if authentication information cannot be loaded.
	 */
	void addAuthenticationHeaders(HttpRequestBase request, FilePath path, FilePath pathBelowRegistrationPoint) throws IOException;
}
