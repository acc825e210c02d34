package com.drarovan.base.download;

import java.io.File;
import java.io.IOException;
import java.net.URI;

/** Notified of the outcome of a download. */
public interface DownloadListener {
	/** Is only called if the download completed successfully. */
	void downloadFinished(URI uri, File file);

	/** Occurs when the download fails. */
	void errorDownloading(URI uri, IOException exception);

	/** Gets the acceptable cache duration for this URI. Defaults to 0. */
	default long getAcceptableCacheDuration() {
		// Listeners that do not override this method report zero.
		return 0L;
	}
}
