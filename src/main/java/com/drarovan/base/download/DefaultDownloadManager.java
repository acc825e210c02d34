package com.drarovan.base.download;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.URIUtilities;
import com.drarovan.base.vfs.CannotResolveVFSFileException;
import com.drarovan.base.vfs.URIResolver;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseDownloadManagerProject;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Downloads files into a download directory. Local files are given directly without downloading.
 */
public class DefaultDownloadManager implements DownloadManager {
	/** Where the files will be stored. */
	private final File mDownloadDirectory;
	
	/** Resolves URIs to the files to download. */
	private final URIResolver mURIResolver;
	
	/** This will show the status of the downloading given the file. */
	private final BackgroundTaskManager mBackgroundTaskManager;
	
	/** This is the thread pool which is used to download the files. */
	private final Executor mExecutor;
	
	/** This creates a download manager. Note that this should only be used
	 * on the event dispatch thread.
	 */
	public DefaultDownloadManager(File downloadDirectory, URIResolver uriResolver,
			BackgroundTaskManager backgroundTaskManager, int maxFilesToFetchSimultaneously) {
		mDownloadDirectory = downloadDirectory;
		mURIResolver = uriResolver;
		mBackgroundTaskManager = backgroundTaskManager;
		// Core threads may time out, so no thread stays alive while idle; idle threads end after 5
		// seconds.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(maxFilesToFetchSimultaneously,
				maxFilesToFetchSimultaneously, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
		executor.allowCoreThreadTimeOut(true);
		mExecutor = executor;
	}

	/** Returns the directory where the download will be stored. */
	public File getDownloadDirectory() {
		return mDownloadDirectory;
	}

	/** Returns the resolver which will be used to resolve the URIs. */
	public URIResolver getURIResolver() {
		return mURIResolver;
	}

	/** Returns the manager which will store the background task representing the download. */
	public BackgroundTaskManager getBackgroundTaskManager() {
		return mBackgroundTaskManager;
	}

	/** Returns the executor which will be used to download the file. */
	public Executor getExecutor() {
		return mExecutor;
	}

	@Override
	public void download(URI uri, DownloadListener listener) {
		// Callers must be on the event dispatch thread, because the task map is a plain HashMap.
		assert BaseDownloadManagerProject.nick(uri != null);
		assert BaseDownloadManagerProject.nick(listener != null);
		assert BaseDownloadManagerProject.nick(mBackgroundTaskManager.isEventDispatchThread());
		
		// The fragment is dropped, so URIs that differ only by fragment share one download.
		// Listeners still receive the original uri.
		URI uriWithoutFragment = URIUtilities.getURIWithoutFragment(uri);

		// File URIs are handed back at once, without a task.
		File file = URIUtilities.getFileFromURI(uriWithoutFragment);
		if (file != null) {
			listener.downloadFinished(uri, file);
			return;
		}
		
		VFSFile remoteFile;
		try {
			remoteFile = mURIResolver.resolveURIRequired(uriWithoutFragment);
		} catch (CannotResolveVFSFileException ex) {
			listener.errorDownloading(uri, ex);
			return;
		}
		assert BaseDownloadManagerProject.nick(remoteFile != null);
		// A resolved file that already has a local file behind it is also returned without
		// downloading.
		file = remoteFile.asFile();
		if (file != null) {
			listener.downloadFinished(uri, file);
			return;
		}
		
		// If a download for this URI is already running, the listener joins it instead of starting
		// a second task.
		DownloadBackgroundTask task = mDownloadingTasksMap.get(uriWithoutFragment);
		if (task == null) {
			String fileName = remoteFile.getName();
			String fileNameWithoutExtension = FileUtilities.getFileNameWithoutExtension(
					fileName);
			String extension = FileUtilities.getFileExtension(fileName);
			File fileToDownloadToNoSuffix = new File(mDownloadDirectory, fileName);
			File fileToDownloadTo = fileToDownloadToNoSuffix;
			
			// A free name is found by adding a counter, e.g. "a.wav" exists, so "a-1.wav" is
			// tried, then "a-2.wav".
			int suffix = 1;
			while (fileToDownloadTo.exists() || mDownloadingFilesMap.containsValue(fileToDownloadTo)) {
				fileToDownloadTo = new File(mDownloadDirectory,
						fileNameWithoutExtension + "-" + suffix + "." + extension);
				++suffix;
			}
			
			// The unsuffixed file is passed so the task can reuse it if the downloaded contents
			// match it.
			task = new DownloadBackgroundTask(this, listener, uri, uriWithoutFragment, remoteFile,
					fileToDownloadTo, fileToDownloadToNoSuffix);
			// The task is registered before it starts, so backgroundTaskCompleted always finds it
			// in the map.
			mDownloadingTasksMap.put(uriWithoutFragment, task);
			mDownloadingFilesMap.put(uriWithoutFragment, fileToDownloadTo);
			task.start();
		} else {
			task.addListener(listener);
		}
	}
	
	/** Called by the download background task when the task has finished. This removes it
	 * from the map of downloading tasks.
	 */
	void backgroundTaskCompleted(DownloadBackgroundTask task) {
		assert BaseDownloadManagerProject.nick(mBackgroundTaskManager.isEventDispatchThread());
		DownloadBackgroundTask oldTask = mDownloadingTasksMap.remove(task.getURIWithoutFragment());
		mDownloadingFilesMap.remove(task.getURIWithoutFragment());
		// Only one task per fragment-less URI may be in the map at a time.
		assert BaseDownloadManagerProject.nick(oldTask == task);
	}
	
	/** This maps the URIs which are currently being downloaded and
	 * the tasks that handle their downloading.
	 */
	private final Map<URI, DownloadBackgroundTask> mDownloadingTasksMap = new HashMap<>();
	
	/** This maps the URIs which are currently being downloaded and
	 * the files they are being downloaded to.
	 */
	private final Map<URI, File> mDownloadingFilesMap = new HashMap<>();
}
