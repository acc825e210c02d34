package com.drarovan.base.download;

import java.net.URI;

/** Manages the downloading of files.
 */
public interface DownloadManager {
	/** Downloads the URI to a local file. The listener is notified with the local
	 * file once it is available, or with the error if the download failed.
	 */
	void download(URI uri, DownloadListener listener);
}
