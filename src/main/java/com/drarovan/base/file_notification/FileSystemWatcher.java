/*
 * Describes one watch on a directory: the directory, a bitmask of event kinds, whether
 * subdirectories are included, and the listener that receives the events. Both create methods
 * obtain the concrete watcher from the default FileNotificationSystem. The second create wraps a
 * consumer in a ReducedFileNotificationListener, which buffers events and hands them over in
 * batches on the given Timer. Subclasses implement stop. The decision whether to follow a
 * directory symlink is passed to the listener.
 */
package com.drarovan.base.file_notification;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.function.Consumer;

public abstract class FileSystemWatcher {
	public static final int FILE_CREATED = 1 << 0;
	public static final int FILE_DELETED = 1 << 1;
	public static final int FILE_MODIFIED = 1 << 2;
	public static final int FILE_RENAMED = 1 << 3;
	public static final int FILE_CLOSED_FOR_WRITING = 1 << 4;
	/**
	 * FILE_CLOSED_FOR_WRITING is not part of FILE_ANY, so FILE_ANY is 1|2|4|8 = 15 and a watcher
	 * created with it does not request close-for-writing events.
	 */
	public static final int FILE_ANY = FILE_CREATED | FILE_DELETED | FILE_MODIFIED | FILE_RENAMED;

	public static FileSystemWatcher create(final File directory, final int flags, final boolean isRecursive, final FileNotificationListener listener) throws IOException {
		return FileNotificationSystem.getDefault().createFileSystemWatcher(directory, flags, isRecursive, listener);
	}
	public static FileSystemWatcher create(final File directory, final int flags, final boolean isRecursive, final Timer timer, final long timeIntervalInMs, final Consumer<FileChangeNotifications> notificationsConsumer) throws IOException {
		// Renames reaching this listener are passed on as a delete of the old path followed by a
		// create of the new one, so the consumer only sees created, modified and deleted paths.
		return create(directory, flags, isRecursive, new ReducedFileNotificationListener(timer, timeIntervalInMs, notificationsConsumer));
	}

	//
	// Public Methods
	//
	public File getDirectory() {
		return mDirectory;
	}
	public int getFlags() {
		return mFlags;
	}
	public boolean isListeningToFileCreatedEvents() {
		// Each event kind is one bit, tested with bitwise AND. For example, flags = FILE_CREATED |
		// FILE_MODIFIED = 5 gives 5 & 2 = 0, so deleted events are not requested.
		return (mFlags & FILE_CREATED) != 0;
	}
	public boolean isListeningToFileDeletedEvents() {
		return (mFlags & FILE_DELETED) != 0;
	}
	public boolean isListeningToFileRenamedEvents() {
		return (mFlags & FILE_RENAMED) != 0;
	}
	public boolean isListeningToFileModifiedEvents() {
		return (mFlags & FILE_MODIFIED) != 0;
	}
	public boolean isListeningToFileClosedForWritingEvents() {
		return (mFlags & FILE_CLOSED_FOR_WRITING) != 0;
	}
	public boolean isRecursive() {
		return mIsRecursive;
	}
	public abstract void stop();

	public boolean shouldWatchDirectorySymlinkTarget(final String absoluteSymlinkTargetPath) {
		return mListener.shouldWatchDirectorySymlinkTarget(absoluteSymlinkTargetPath);
	}

	//
	// Implementation
	//
	protected FileSystemWatcher(final File directory, final int flags, final boolean isRecursive, final FileNotificationListener listener) {
		mDirectory = directory;
		mFlags = flags;
		mIsRecursive = isRecursive;
		mListener = listener;
	}
	protected final FileNotificationListener mListener;
	private final File mDirectory;
	private final int mFlags;
	private final boolean mIsRecursive;
}
