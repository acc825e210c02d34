/*
 * Keeps a sorted, live list of one directory's files for list listeners. When the first listener
 * attaches, the directory is read on a background thread, sorted with the hierarchy provider's
 * comparison and published on the event dispatch thread, and then a file system watcher is
 * started. The watcher's create, delete and rename callbacks query the file system off that thread
 * and post the list edits back to it. When the last listener is removed, the watcher stops and the
 * list is cleared. mDirectoryContents is both the shared list and the lock that guards it and the
 * related fields.
 */
package com.drarovan.base.file_notification;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.list.ListModel;
import com.drarovan.base.values.AsyncUpdatableValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.BaseFileNotificationProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class DirectoryContentsListValue extends ListChangedListenerList<File> implements FileNotificationListener, ListModel<File>, ListValue<File>, AsyncUpdatableValue {

	protected DirectoryContentsListValue(File directory, FileHierarchyProvider fileHierarchyProvider) {
		assert BaseFileNotificationProject.nick(directory != null);
		assert BaseFileNotificationProject.nick(fileHierarchyProvider != null);
		mDirectory = directory;
		mFileHierarchyProvider = fileHierarchyProvider;
	}

	public File getDirectory() {
		return mDirectory;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	// Interface FileNotificationListener

	@Override
	public void fileCreated(FileSystemWatcher watcher, String path) {
		assert BaseFileNotificationProject.nick(!isEventDispatchThread());

		final File newFile = new File(watcher.getDirectory(), path);
		if (mFileHierarchyProvider.shouldIncludeFile(newFile)) {
			// The directory check touches the file system, so it runs here on the watcher thread
			// and only its result is carried into the posted edit.
			final boolean isDirectory = checkIfFileIsDirectory(newFile);
			asyncExec(() -> addFile(newFile, isDirectory));
		}
	}

	protected void addFile(File newFile, boolean isDirectory) {
		assert BaseFileNotificationProject.nick(isEventDispatchThread());
		synchronized (mDirectoryContents) {

			// The new file is not yet in mDirectories, and isDirectory asserts membership in the
			// list, so the flag passed in answers for the new file and the stored set answers for
			// every other file.
			Predicate<File> isDirectoryPredicate = file -> (file == newFile) ? isDirectory : isDirectory(file);

			boolean shouldAdd = false;
			// The binary search relies on the list already being sorted by this same comparison. A
			// non-negative result means an equal entry exists, and the file is then not added a
			// second time.
			int insertIndex = Collections.binarySearch(mDirectoryContents, newFile, (file1, file2) -> mFileHierarchyProvider.compareFiles(file1, file2, isDirectoryPredicate));
			if (insertIndex < 0) {
				// This decodes binarySearch's negative result into an insertion point: for
				// example, -3 becomes index 2.
				insertIndex = -insertIndex - 1;
				assert BaseFileNotificationProject.nick(insertIndex >= 0 && insertIndex <= mDirectoryContents.size());
				shouldAdd = true;
			}

			if (shouldAdd) {
				mDirectoryContents.add(insertIndex, newFile);
				if (isDirectory) {
					mDirectories.add(newFile);
				}
				fireInsertedItems(this, insertIndex, 1);
			}
		}
	}

	@Override
	public void fileDeleted(FileSystemWatcher watcher, String path) {
		File oldFile = new File(watcher.getDirectory(), path);
		boolean needsToRemoveFromList;
		synchronized (mDirectoryContents) {
			// The membership check is made under the lock on the watcher thread so that no removal
			// is posted for a file the list never held.
			needsToRemoveFromList = mDirectoryContents.contains(oldFile);
		}
		if (needsToRemoveFromList) {
			asyncExec(() -> removeFile(oldFile));
		}
	}

	protected void removeFile(File file) {
		assert BaseFileNotificationProject.nick(isEventDispatchThread());
		synchronized (mDirectoryContents) {
			// indexOf matches by equals, so a File rebuilt from the event path finds the stored
			// entry.
			int index = mDirectoryContents.indexOf(file);
			assert BaseFileNotificationProject.nick(index >= 0);
			assert BaseFileNotificationProject.nick(mDirectoryContents.get(index).equals(file));
			if (index >= 0) {
				// Listeners are told before the removal, while the item is still at that index.
				fireAboutToRemoveItems(this, index, 1);
				mDirectoryContents.remove(index);
				mDirectories.remove(file);
			}
		}
	}

	@Override
	public void fileModified(FileSystemWatcher watcher, String path) {
	}
	
	@Override
	public void fileRenamed(FileSystemWatcher watcher, String oldPath, String newPath) {
		// A null old path leaves nothing to remove, so the event is handled as a creation.
		if (oldPath == null) {
			fileCreated(watcher, newPath);
			return;
		}

		final File directory = watcher.getDirectory();
		final File oldFile = new File(directory, oldPath);
		final File newFile = new File(directory, newPath);
		// As in fileCreated, the directory check is done here, off the event dispatch thread.
		final boolean isDirectory = checkIfFileIsDirectory(newFile);
		boolean needsToRemoveFromList;
		synchronized (mDirectoryContents) {
			needsToRemoveFromList = mDirectoryContents.contains(oldFile);
		}
		final boolean needsToAddToList = mFileHierarchyProvider.shouldIncludeFile(newFile);
		if (needsToRemoveFromList || needsToAddToList) {
			asyncExec(() -> {
                // The removal and the addition happen under one lock hold, so no reader sees the
                // list between the two steps.
                synchronized (mDirectoryContents) {
					if (needsToRemoveFromList) {
						removeFile(oldFile);
					}
					if (needsToAddToList) {
						addFile(newFile, isDirectory);
					}
				}
            });
		}
	}
	
	@Override
	public List<File> getValue() {
		// The returned view is read-only but not a copy, so it reflects later edits.
		return Collections.unmodifiableList(mDirectoryContents);
	}

	@Override
	public boolean isSettable() {
		return false;
	}

	@Override
	public void setValue(List<File> value) {
		// isSettable returns false, so this and the value-listener methods below are not expected
		// to be called.
		assert BaseFileNotificationProject.nick(false);
	}

	@Override
	public boolean isObservable() {
		return false;
	}
	
	@Override
	public void addListener(EventListener<? super ValueChangedEvent<List<File>>> listener) {
		assert BaseFileNotificationProject.nick(false);
	}
	
	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<List<File>>> listener) {
		assert BaseFileNotificationProject.nick(false);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	// Interface ListValue<File>
		
	@Override
	public int getCount() {
		return mDirectoryContents.size();
	}

	@Override
	public long getLongCount() {
        // The list is backed by an ArrayList, so the count always fits in an int.
        return getCount();
	}

	@Override
	public File getItemAt(int index) {
		return mDirectoryContents.get(index);
	}

	@Override
	public File getItemAt(long index) {
		return mDirectoryContents.get((int)index);
	}

	@Override
	public int getItemIndex(File item) {
		return mDirectoryContents.indexOf(item);
	}

	@Override
	public boolean isListObservable() {
		return true;
	}

	@Override
	public void addListChangedListener(ListChangedListener<? super File> listener) {
		assert BaseFileNotificationProject.nick(isEventDispatchThread());
		addListChangedListener(this, listener);
		// Only the first listener starts the read. Later listeners share the list that is already
		// loaded or loading.
		if (getListenerCount() == 1) {
			synchronized (mDirectoryContents) {
				// The flag is set before the read is scheduled, so runOnceValueHasBeenUpdated
				// queues its runnables until the read is published.
				mIsUpdatingDirectoryContents = true;
			}
			mFileHierarchyProvider.runOnBackgroundThread(this::readDirectoryContentsInBackground);
		}
	}
	
	@Override
	public void removeListChangedListener(ListChangedListener<? super File> listener) {
		assert BaseFileNotificationProject.nick(isEventDispatchThread());
		removeListChangedListener(this, listener);
		// After the last listener leaves, the watcher is stopped on the background thread and the
		// list is then emptied on the event dispatch thread.
		if (!hasListeners()) {
			mFileHierarchyProvider.runOnBackgroundThread(this::stopMonitoringDirectory);
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	// Implementation
	
	private void readDirectoryContentsInBackground() {
		assert BaseFileNotificationProject.nick(!isEventDispatchThread());
		assert BaseFileNotificationProject.nick(mIsUpdatingDirectoryContents);
		// The provider's inclusion filter is applied while listing, so excluded files never enter
		// the list.
		final File [] files = FileUtilities.listFiles(mDirectory, mFileHierarchyProvider::shouldIncludeFile);
						
		if (files != null && files.length > 0) {
			// The directory flags are collected here, off the event dispatch thread, and this
			// local list stands in for mDirectories during sorting, because that set is still
			// empty.
			List<File> directories = new ArrayList<>();
			for (File file : files) {
				if (checkIfFileIsDirectory(file)) {
					directories.add(file);
				}
			}
			Predicate<File> isDirectoryPredicate = file -> {
                return directories.contains(file);
            };
			Arrays.sort(files, (file1, file2) -> mFileHierarchyProvider.compareFiles(file1, file2, isDirectoryPredicate));
			// The sorted array is published on the event dispatch thread in one insert event.
			// After that, the updating flag is cleared and any queued runnables run once, in the
			// order they were queued.
			asyncExec(() -> {
                synchronized (mDirectoryContents) {
					assert BaseFileNotificationProject.nick(mDirectoryContents.isEmpty());
					assert BaseFileNotificationProject.nick(mDirectories.isEmpty());

					mDirectoryContents.addAll(Arrays.asList(files));
					mDirectories.addAll(directories);
					fireInsertedItems(this, 0, files.length);

					mIsUpdatingDirectoryContents = false;
					if (mRunnablesToRunOnceDirectoryContentsKnown != null) {
						for (Runnable r : mRunnablesToRunOnceDirectoryContentsKnown) {
							r.run();
						}
						mRunnablesToRunOnceDirectoryContentsKnown = null;
					}
				}
            });
		} else {
			// Nothing to insert, but the contents are known now
			asyncExec(() -> {
                synchronized (mDirectoryContents) {
					mIsUpdatingDirectoryContents = false;
					if (mRunnablesToRunOnceDirectoryContentsKnown != null) {
						for (Runnable r : mRunnablesToRunOnceDirectoryContentsKnown) {
							r.run();
						}
						mRunnablesToRunOnceDirectoryContentsKnown = null;
					}
				}
            });
		}
		
		// The watcher starts only after the initial listing has been posted.
		final int flags = 11;
		
		try {
			mWatcher = FileSystemWatcher.create(mDirectory, flags, false, this);
		} catch (IOException e) {
			// If the watcher cannot be created, the error is logged and the list keeps its initial
			// contents, with no later updates.
			BaseFileNotificationProject.LOG.error(e);
		}
	}
	
	private void stopMonitoringDirectory() {
		assert BaseFileNotificationProject.claes(!isEventDispatchThread());
		// The watcher is null if it was never created.
		if (mWatcher != null) {
			mWatcher.stop();
		}
		
		asyncExec(() -> {
            synchronized (mDirectoryContents) {
				if (!mDirectoryContents.isEmpty()) {
					// Listeners are told about the whole range before it is cleared. If the list
					// is already empty, no event is sent.
					fireAboutToRemoveItems(this, 0, mDirectoryContents.size());
					mDirectoryContents.clear();
					mDirectories.clear();
				}
			}
        });
	}
	
	private void asyncExec(Runnable runnable) {
		mFileHierarchyProvider.asyncExec(runnable);
	}
	
	private boolean isEventDispatchThread() {
		return mFileHierarchyProvider.isEventDispatchThread();
	}

	/**
	 * This is answered from the cached set, not from the file system, and is only valid for files
	 * that are currently in the list.
	 */
	boolean isDirectory(File file) {
		assert BaseFileNotificationProject.nick(isEventDispatchThread());
		assert BaseFileNotificationProject.nick(file != null);
		assert BaseFileNotificationProject.nick(mDirectory.equals(file.getParentFile()));
		assert BaseFileNotificationProject.nick(mDirectoryContents.contains(file));
		return mDirectories.contains(file);
	}

	/**
	 * This is the file-system query behind every directory flag and must not run on the event
	 * dispatch thread.
	 */
	private boolean checkIfFileIsDirectory(File file) {
		assert BaseFileNotificationProject.nick(!isEventDispatchThread());
		return mFileHierarchyProvider.checkIfFileIsDirectory(file);
	}
	
	@Override
	public void runOnceValueHasBeenUpdated(Runnable runnable) {
		// If no read is pending, the runnable runs at once on the caller's thread. Otherwise it is
		// queued and runs on the event dispatch thread when the listing is published.
		synchronized (mDirectoryContents) {
			if (!mIsUpdatingDirectoryContents) {
				runnable.run();
			} else {
				if (mRunnablesToRunOnceDirectoryContentsKnown == null) {
					mRunnablesToRunOnceDirectoryContentsKnown = new ArrayList<>(2);
				}
				mRunnablesToRunOnceDirectoryContentsKnown.add(runnable);
			}
		}
	}
	
	/**
	 * The entries are kept in the order given by compareFiles. The list also serves as the lock
	 * for the fields below.
	 */
	private final List<File> mDirectoryContents = new ArrayList<>();
	/**
	 * This holds the entries of mDirectoryContents that are directories, and it is added to and
	 * removed from together with that list.
	 */
	private final Set<File> mDirectories = new HashSet<>();
	private final FileHierarchyProvider mFileHierarchyProvider;

	private FileSystemWatcher mWatcher;
	private final File mDirectory;
	/**
	 * This is true from the first listener's attach until the initial listing has been published.
	 */
	private boolean mIsUpdatingDirectoryContents;
	/**
	 * This is created lazily and set back to null after its runnables have run.
	 */
	private List<Runnable> mRunnablesToRunOnceDirectoryContentsKnown;
}
