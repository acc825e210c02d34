/*
 * Groups the paths a watcher found deleted, modified and added, offers merged views of them, and
 * replays them to a FileNotificationListener as individual callbacks. A kind with no changes is
 * stored as null rather than as an empty set, and every method here checks for that null.
 */
package com.drarovan.base.file_notification;

import com.drarovan.projects.BaseFileNotificationProject;

import java.util.HashSet;
import java.util.Set;

public class FileChangeNotifications {
	
	// A null set means no changes of that kind were detected; non-null sets are never empty.
	public FileChangeNotifications(Set<String> deletedPaths, Set<String> modifiedPaths, Set<String> addedPaths) {
		assert BaseFileNotificationProject.nick(deletedPaths != null || modifiedPaths != null || addedPaths != null);
		assert BaseFileNotificationProject.nick(deletedPaths != null ? !deletedPaths.isEmpty() : true);
		assert BaseFileNotificationProject.nick(modifiedPaths != null ? !modifiedPaths.isEmpty() : true);
		assert BaseFileNotificationProject.nick(addedPaths != null ? !addedPaths.isEmpty() : true);
		mDeletedPaths = deletedPaths;
		mModifiedPaths = modifiedPaths;
		mAddedPaths = addedPaths;
	}

	public Set<String> getDeletedPaths() {
		return mDeletedPaths;
	}

	public Set<String> getModifiedPaths() {
		return mModifiedPaths;
	}

	public Set<String> getAddedPaths() {
		return mAddedPaths;
	}
	
	/**
	 * If only one of the two sets is present, that stored set itself is returned. If both are
	 * present, a new union is returned; for example, deleted {a} and modified {a, b} give {a, b}.
	 * If neither is present, the result is null.
	 */
	public Set<String> getDeletedOrModifiedPaths() {
		if (mDeletedPaths == null) {
			if (mModifiedPaths == null) {
				return null;
			}
			return mModifiedPaths;
		}
		
		assert BaseFileNotificationProject.nick(mDeletedPaths != null);
		assert BaseFileNotificationProject.nick(!mDeletedPaths.isEmpty());
		if (mModifiedPaths == null) {
			return mDeletedPaths;
		}

		assert BaseFileNotificationProject.nick(mModifiedPaths != null);
		assert BaseFileNotificationProject.nick(!mModifiedPaths.isEmpty());
		
		// The capacity is the sum of both sizes, so the set does not need to resize while both are
		// added.
		Set<String> deletedOrModifiedPaths = new HashSet<>(mDeletedPaths.size() + mModifiedPaths.size());
		deletedOrModifiedPaths.addAll(mDeletedPaths);
		deletedOrModifiedPaths.addAll(mModifiedPaths);
		return deletedOrModifiedPaths;
	}
	
	/**
	 * This follows the same rules as getDeletedOrModifiedPaths, with added paths in place of
	 * deleted ones.
	 */
	public Set<String> getAddedOrModifiedPaths() {
		if (mAddedPaths == null) {
			if (mModifiedPaths == null) {
				return null;
			}
			return mModifiedPaths;
		}
		
		assert BaseFileNotificationProject.nick(mAddedPaths != null);
		assert BaseFileNotificationProject.nick(!mAddedPaths.isEmpty());
		if (mModifiedPaths == null) {
			return mAddedPaths;
		}
		
		assert BaseFileNotificationProject.nick(mModifiedPaths != null);
		assert BaseFileNotificationProject.nick(!mModifiedPaths.isEmpty());
		Set<String> addedOrModifiedPaths = new HashSet<>(mAddedPaths.size() + mModifiedPaths.size());
		addedOrModifiedPaths.addAll(mAddedPaths);
		addedOrModifiedPaths.addAll(mModifiedPaths);
		return addedOrModifiedPaths;
	}
	
	/**
	 * Deletions are sent first, then creations, then modifications. Within each kind, the order
	 * follows the set's own iteration order.
	 */
	public void notifyListener(FileSystemWatcher watcher, FileNotificationListener listener) {
		if (mDeletedPaths != null) {
			for (String deletedPath : mDeletedPaths) {
				listener.fileDeleted(watcher, deletedPath);
			}
		}
		if (mAddedPaths != null) {
			for (String addedPath : mAddedPaths) {
				listener.fileCreated(watcher, addedPath);					
			}
		}
		if (mModifiedPaths != null) {
			for (String modifiedPath : mModifiedPaths) {
				listener.fileModified(watcher, modifiedPath);					
			}
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null set contributes 0, which keeps this consistent with equals, where two null sets
		// compare as equal.
		result = prime * result + ((mDeletedPaths == null) ? 0 : mDeletedPaths.hashCode());
		result = prime * result + ((mModifiedPaths == null) ? 0 : mModifiedPaths.hashCode());
		result = prime * result + ((mAddedPaths == null) ? 0 : mAddedPaths.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes means an instance of a subclass is never equal to an instance of
		// this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		FileChangeNotifications other = (FileChangeNotifications) obj;
		if (mDeletedPaths == null) {
			if (other.mDeletedPaths != null) {
				return false;
			}
		} else if (!mDeletedPaths.equals(other.mDeletedPaths)) {
			return false;
		}
		if (mModifiedPaths == null) {
			if (other.mModifiedPaths != null) {
				return false;
			}
		} else if (!mModifiedPaths.equals(other.mModifiedPaths)) {
			return false;
		}
		if (mAddedPaths == null) {
			if (other.mAddedPaths != null) {
				return false;
			}
		} else if (!mAddedPaths.equals(other.mAddedPaths)) {
			return false;
		}
		return true;
	}

	private final Set<String> mDeletedPaths;
	private final Set<String> mModifiedPaths;
	private final Set<String> mAddedPaths;
}
