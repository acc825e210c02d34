/*
 * Copies a resolved remote file into a ".part" file beside the chosen target on the manager's
 * executor. It then keeps the copy under the target name, or drops it when its contents match the
 * ideal file already on disk. DefaultDownloadManager creates one task per fragment-free URI and
 * attaches later listeners to the running task. run records either the resulting file or an
 * IOException. taskCompleted then runs on the event dispatch thread, unregisters the task from the
 * manager and reports that outcome to every listener with the original URI.
 */
package com.drarovan.base.download;

import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.UserCanceledException;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.WriteOpenOptions;
import com.drarovan.projects.BaseDownloadManagerProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** This does the task of downloading. */
final class DownloadBackgroundTask extends ProgressableBackgroundTask {
	/** These are notified on the event dispatch thread when the download
	 * has concluded, either with the downloaded file or with the error.
	 */
	private final List<DownloadListener> mListeners = new ArrayList<>(2);
	
	/**
	 * The manager that supplies the task manager and executor, and is told when this task ends so
	 * it can forget the URI.
	 */
	private final DefaultDownloadManager mDownloadManager;
	
	/** The URI used to resolve the file. */
	private final URI mURI;
	
	/** The URI without its fragment, which identifies the download. */
	private final URI mURIWithoutFragment;
	
	/**
	 * The resolved remote file read in run; its name without extension is also the localization
	 * parameter.
	 */
	private final VFSFile mRemoteFile;
	
	/** The file we will download the file to. Initially, it will download to a part. */
	private final File mFileToDownloadTo;
	
	/** The ideal file to download to, no matter if it already exists. */
	private final File mIdealFileToDownloadTo;
	
	/**
	 * Set by a successful run to either mFileToDownloadTo or mIdealFileToDownloadTo, and handed to
	 * listeners by taskCompleted.
	 */
	private File mFileActuallyDownloadedTo;
	
	/**
	 * Set when run fails; when non-null, taskCompleted reports this error to listeners instead of
	 * a file.
	 */
	private IOException mDownloadError;
	
	/**
	 * Set by cancel and checked before each read in run's copy loop, so a cancel takes effect
	 * before the next 1024-byte chunk.
	 */
	private boolean mHasBeenCanceled;

	DownloadBackgroundTask(DefaultDownloadManager downloadManager, DownloadListener listener,
			URI uri, URI uriWithoutFragment, VFSFile remoteFile, File fileToDownloadTo,
			File idealFileToDownloadTo) {
		super(downloadManager.getBackgroundTaskManager(), downloadManager.getExecutor());
		assert BaseDownloadManagerProject.nick(listener != null);
		assert BaseDownloadManagerProject.nick(uri != null);
		assert BaseDownloadManagerProject.nick(uriWithoutFragment != null);
		assert BaseDownloadManagerProject.nick(uriWithoutFragment.getFragment() == null);
		assert BaseDownloadManagerProject.nick(remoteFile != null);
		mDownloadManager = downloadManager;
		mListeners.add(listener);
		mURI = uri;
		mURIWithoutFragment = uriWithoutFragment;
		mRemoteFile = remoteFile;
		mFileToDownloadTo = fileToDownloadTo;
		mIdealFileToDownloadTo = idealFileToDownloadTo;
		
		// Progress is only shown once the length of the remote file is known.
		setCanShowProgress(false);
	}

	@Override
	protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
		visitor.visitLocalizationKey(BaseDownloadManagerProject.INSTANCE, "download");
	}

	@Override
	protected void listLocalizationParams(Consumer<Object> args) {
		super.listLocalizationParams(args);
		args.accept(mRemoteFile.getNameWithoutExtension());
	}

	@Override
	public boolean canBeCanceled() {
		return true;
	}
	
	@Override
	public void cancel() {
		mHasBeenCanceled = true;
		super.cancel();
	}
	
	@Override
	public boolean isUserInterestedInTask() {
		return true;
	}
	
	@Override
	public boolean isUserInterestedInSubTasks() {
		return false;
	}

	public void addListener(DownloadListener listener) {
		// Listeners are added on the event dispatch thread, the same thread taskCompleted uses to
		// iterate them; the assertion rejects a listener added twice.
		assert BaseDownloadManagerProject.nick(isEventDispatchThread());
		assert BaseDownloadManagerProject.nick(listener != null);
		assert BaseDownloadManagerProject.nick(!mListeners.contains(listener));
		mListeners.add(listener);
	}
	
	@Override
	public void run() {
		// The part file sits next to the target, so a target of "report-1.pdf" is written first as
		// "report-1.pdf.part".
		VFSFile partFile = VFSFile.get(mFileToDownloadTo).getSibling(
				mFileToDownloadTo.getName() + ".part");
		VFSFile idealFile = VFSFile.get(mIdealFileToDownloadTo);
		
		try {
			byte []buffer = new byte[1024];
			
			ReadOpenOptions readOptions = new ReadOpenOptions();
			readOptions.setShouldBuffer(false);
			FileContents contents = mRemoteFile.openForReading(readOptions);
			long fileLength = 0L;
			// Without a known length, fileLength stays 0, so no progress is ever reported and the
			// bar stays hidden.
			if (contents.getFileInfo().hasField(FileInfoField.LENGTH)) {
				fileLength = contents.getFileInfo().getLength();
				setCanShowProgress(true);
			}
			InputStream contentsStream = contents.getInputStream();
			try {
				WriteOpenOptions writeOptions = new WriteOpenOptions();
				writeOptions.setShouldBuffer(false);
				OutputStream out = partFile.openForWriting(writeOptions);
				try {
					int amountDownloaded = 0;
					for (;;) {
						if (mHasBeenCanceled) {
							throw new UserCanceledException();
						}
						int amountRead = contentsStream.read(buffer);
						if (amountRead == -1) {
							break;
						}
						assert BaseDownloadManagerProject.nick(amountRead > 0);
						if (amountRead > 0) {
							amountDownloaded += amountRead;
							out.write(buffer, 0, amountRead);
							if (fileLength > 0L) {
								// For example, 512 of 2048 bytes gives 0.25; if more bytes arrive
								// than the reported length, the fraction is clamped to 1.
								updateProgress(MathUtils.pinToRange(amountDownloaded / (double) fileLength,
										0., 1.));
							}
						}
					}
				} finally {
					out.close();
				}
			} finally {
				try {
					// A failure while closing the input is ignored so it cannot replace the
					// outcome of the copy.
					contentsStream.close();
				} catch (IOException ex) {
				}
			}
			
			// If the downloaded file has the same contents as the ideal file,
			// reuse the ideal file instead of keeping a copy.
			if (FileUtilities.areFileContentsTheSame(partFile, idealFile)) {
				try {
					// A failed delete is ignored; the ideal file is still the one reported.
					partFile.delete();
				} catch (Exception ex) {
				}
				mFileActuallyDownloadedTo = mIdealFileToDownloadTo;
			} else {
				// Renaming within the same directory gives the part file the target's name, for
				// example "report-1.pdf".
				partFile.rename(mFileToDownloadTo.getName());
				mFileActuallyDownloadedTo = mFileToDownloadTo;
			}
		} catch (IOException ex) {
			// Any IOException from opening, reading, writing, comparing or renaming ends up here
			// and is reported by taskCompleted.
			mDownloadError = ex;
		}
	}
	
	public URI getURI() {
		return mURI;
	}
	
	public URI getURIWithoutFragment() {
		return mURIWithoutFragment;
	}

	@Override
	protected void taskCompleted() {
		super.taskCompleted();
		assert BaseDownloadManagerProject.nick(isEventDispatchThread());
		// Unregistering before notifying means a listener that calls download again for the same
		// URI gets a new task, not this finished one.
		mDownloadManager.backgroundTaskCompleted(this);
		for (DownloadListener listener : mListeners) {
			if (mDownloadError != null) {
				listener.errorDownloading(mURI, mDownloadError);
			} else {
				assert BaseDownloadManagerProject.nick(mFileToDownloadTo != null);
				listener.downloadFinished(mURI, mFileActuallyDownloadedTo);
			}
		}
	}
}
