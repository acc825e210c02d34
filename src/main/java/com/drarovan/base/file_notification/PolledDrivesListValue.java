/*
 * A list value of drives built by polling the file system roots, only while at least one
 * list-changed listener is registered. A Timer is created when the listener count goes from 0 to 1
 * and cancelled when it returns to 0. Each tick runs on the timer thread. It builds a Drive for
 * each readable root, labelled with its file store name and root path, and sorts the list with the
 * comparator. It then passes the list to the event thread through asyncExec, where setValue
 * publishes it.
 */
package com.drarovan.base.file_notification;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.simple.SimpleListValue;

import static com.drarovan.projects.BaseFileNotificationProject.claes;
import static com.drarovan.projects.BaseFileNotificationProject.nick;

import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PolledDrivesListValue extends SimpleListValue<Drive> {

	/**
	 * updateIntervalInMs is the timer period. No polling happens until the first listener is
	 * added.
	 */
	public PolledDrivesListValue(final Comparator<Drive> comparator, final FileNotificationEventThread eventThread, final int updateIntervalInMs) {
		mComparator = comparator;
		mEventThread = eventThread;
		mUpdateIntervalInMs = updateIntervalInMs;
	}

	@Override
	public void addListChangedListener(final ListChangedListener<? super Drive> listener) {
		super.addListChangedListener(listener);
		// Listener list size grows from 0 to 1?
		if (mListenerList.getListenerCount() == 1) {
			assert claes(mTimer == null);
			mTimer = new Timer();
			// A delay of 0 makes the first poll immediate, so a new listener gets a current list
			// without waiting a full period.
			mTimer.schedule(new TimerTask() {
				@Override public void run() {
					timerIntervalOccurred();
				}
			}, 0, mUpdateIntervalInMs);
		}
	}

	@Override
	public void removeListChangedListener(final ListChangedListener<? super Drive> listener) {
		super.removeListChangedListener(listener);
		// Listener list size shrinks from 1 to 0?
		if (mListenerList.getListenerCount() == 0) {
			assert claes(mTimer != null);
			// A cancelled Timer cannot be reused, so it is dropped, and the next first listener
			// creates a new one.
			mTimer.cancel();
			mTimer = null;
		}
	}

	/**
	 * Runs on the timer thread, never on the event thread, so slow file store lookups do not block
	 * event dispatch.
	 */
	private void timerIntervalOccurred() {
		assert nick(!mEventThread.isEventDispatchThread());

		final List<Drive> roots = new ArrayList<>();
		final FileSystem fs = FileSystems.getDefault();
		for (final Path rootPath : fs.getRootDirectories()) {
			try {
				final FileStore store = Files.getFileStore(rootPath);
				// For example, a store named "sda1" at root "/" gives the label "sda1 (/)".
				final String label = store.name() + " (" + rootPath.toString() + ")";
				final Drive drive = new Drive(rootPath.toFile(), label);
				assert nick(!roots.contains(drive));
				roots.add(drive);
			} catch (IOException e) {
				// Roots whose file store can't be read are skipped.
			}
		}
		Collections.sort(roots, mComparator);

		// The sorted list is handed over to the event thread so that setValue, and therefore
		// listener notification, happens only there.
		mEventThread.asyncExec(new Runnable() {
			@Override
			public void run() {
				updateRootsOnEventThread(roots);
			}
		});
	}

	private void updateRootsOnEventThread(List<Drive> roots) {
		assert nick(mEventThread.isEventDispatchThread());
		setValue(roots);
	}

	private final Comparator<Drive> mComparator;
	private final FileNotificationEventThread mEventThread;
	/**
	 * Non-null only while at least one listener is registered.
	 */
	private Timer mTimer;
	private final int mUpdateIntervalInMs;
}
