/*
 * Adds time-based flushing to FileNotificationsBuffer, which collects the paths. A Timer task
 * fires every interval. It flushes if no notification has arrived for longer than one interval, or
 * if the added, modified or deleted set holds more than 100 entries, and only when at least one
 * set is non-empty. Callers can also request an immediate flush when a given path is deleted.
 * create supplies a flush that passes the non-null result of getNotifications to the consumer.
 */
package com.drarovan.base.file_notification;

import static com.drarovan.projects.BaseFileNotificationProject.nick;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

public abstract class PeriodicallyFlushingFileNotificationsBuffer extends FileNotificationsBuffer {

	public static PeriodicallyFlushingFileNotificationsBuffer create(final Timer timer, final long flushIntervalInMs, final Consumer<FileChangeNotifications> notificationsConsumer) {
		return new PeriodicallyFlushingFileNotificationsBuffer(timer, flushIntervalInMs) {
			@Override
			protected void flushNotifications() {
				final FileChangeNotifications notifications = getNotifications();
				if (notifications != null) {
					notificationsConsumer.accept(notifications);
				}
			}
		};
	}

	//
	// Public Methods
	//
	public PeriodicallyFlushingFileNotificationsBuffer(final Timer timer, final long flushIntervalInMs) {
		assert nick(timer != null);
		mFlushIntervalInMs = flushIntervalInMs;
		// The task first runs one interval after construction and then repeats on the Timer's
		// thread, so flushes happen there rather than on the thread that reports events.
		timer.schedule(mTimerTask, flushIntervalInMs, flushIntervalInMs);
	}

	@Override
	public void fileDeleted(final String filePath) {
		// The time is stamped before delegating, so the quiet period is measured from the latest
		// event.
		mLastFileNotificationTime = System.currentTimeMillis();
		super.fileDeleted(filePath);
		boolean shouldFlush = false;
		synchronized (mFlushOnFileDeletes) {
			// remove returns true only for a registered path and also unregisters it. A later
			// delete of the same path therefore does not flush again unless flushOnFileDelete is
			// called again.
			shouldFlush = mFlushOnFileDeletes.remove(filePath);
		}
		if (shouldFlush) {
			flushNotifications();
		}
	}

	@Override
	public void fileCreated(String createdFile) {
		mLastFileNotificationTime = System.currentTimeMillis();
		super.fileCreated(createdFile);
	}

	@Override
	public void fileModified(String modifiedFile) {
		mLastFileNotificationTime = System.currentTimeMillis();
		super.fileModified(modifiedFile);
	}

	public void flushOnFileDelete(final String path) {
		synchronized (mFlushOnFileDeletes) {
			mFlushOnFileDeletes.add(path);
		}
	}
	/**
	 * Example: interval 500 ms, last event at t = 1000. A tick at t = 1400 sees 400, which is not
	 * greater than 500, so nothing is flushed unless a set has more than 100 entries. A tick at t
	 * = 1600 sees 600 and flushes. Before any event the last time is 0, so the gap is always large
	 * enough.
	 */
	private void timeIntervalElapsed() {
		final long currentTime = System.currentTimeMillis();
		// The check and the flush both run while the mAddedPaths lock is held.
		synchronized (mAddedPaths) {
			if ((currentTime - mLastFileNotificationTime) > mFlushIntervalInMs //
				|| mAddedPaths.size() > 100 || mModifiedPaths.size() > 100 || mDeletedPaths.size() > 100) {
				if (!mAddedPaths.isEmpty() || !mModifiedPaths.isEmpty() || !mDeletedPaths.isEmpty()) {
					flushNotifications();
				}
			}
		}
	}

	protected abstract void flushNotifications();

	/**
	 * Paths that trigger a flush once when deleted, guarded by their own lock.
	 */
	private final Set<String> mFlushOnFileDeletes = new HashSet<>();
	/**
	 * Written by the threads that report events and read by the timer thread.
	 */
	private long mLastFileNotificationTime;
	private final long mFlushIntervalInMs;
	private final TimerTask mTimerTask = new TimerTask() {
		@Override
		public void run() {
			timeIntervalElapsed();
		}
	};
}
