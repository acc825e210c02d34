package com.drarovan.base.file_notification;

import java.util.Timer;
import java.util.function.Consumer;

/**
 * Adapts watcher callbacks to a periodically flushing buffer. The watcher argument is ignored.
 */
class ReducedFileNotificationListener implements FileNotificationListener {

	public ReducedFileNotificationListener(final Timer timer, final long flushIntervalInMs, final Consumer<FileChangeNotifications> notificationsConsumer) {
		mBuffer = PeriodicallyFlushingFileNotificationsBuffer.create(timer, flushIntervalInMs, notificationsConsumer);
	}

	@Override
	public void fileCreated(FileSystemWatcher watcher, String path) {
		mBuffer.fileCreated(path);
	}

	@Override
	public void fileDeleted(FileSystemWatcher watcher, String path) {
		mBuffer.fileDeleted(path);
	}

	@Override
	public void fileModified(FileSystemWatcher watcher, String path) {
		mBuffer.fileModified(path);
	}

	@Override
	public void fileRenamed(FileSystemWatcher watcher, String oldPath, String newPath) {
		// Consumers never see a rename, only a delete of the old path, when there is one, followed
		// by a create of the new one.
		if (oldPath != null) {
			mBuffer.fileDeleted(oldPath);
		}
		mBuffer.fileCreated(newPath);
	}

	private final PeriodicallyFlushingFileNotificationsBuffer mBuffer;
}
