/*
 * Brackets a set of model changes: beginChanges registers the change with the object manager's
 * current user under undo and redo names, and endChanges closes it through that same user.
 * Subclasses name the locks the change needs through listLocks. Begin asserts that no change is in
 * progress and end asserts that one is, so each successful begin is meant to be paired with one
 * end.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.async.AsyncErrorListener;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;

public abstract class ChangeGuard {
	boolean mIsMakingChanges;

	protected abstract void listLocks(LockSet locksNeeded);

	/**
	 * Builds a fresh LockSet on every call and lets the subclass fill it.
	 */
	public LockSet getLockSet() {
		final LockSet locks = new LockSet();
		listLocks(locks);
		return locks;
	}

	public final boolean beginChanges(final ModelObject parent, final String name,
			final ChangeGroupingId groupingId, final boolean isLongRunningMultiEventChange) {
		// Name-only overloads derive the undo and redo labels from one name through
		// LocalizationUtilities.
		return beginChanges(parent, LocalizationUtilities.getNamedUndoOperation(name),
				LocalizationUtilities.getNamedRedoOperation(name), groupingId, isLongRunningMultiEventChange);
	}

	public boolean beginChanges(final ModelObject parent, final String undoName, final String redoName,
			final ChangeGroupingId groupingId, final boolean isLongRunningMultiEventChange) {
		assert RamonaCoreJavaProject.nick(parent != null);
		assert RamonaCoreJavaProject.nick(!mIsMakingChanges);
		assert RamonaCoreJavaProject.nick(!undoName.isEmpty());
		mIsLongRunningMultiEventChange = isLongRunningMultiEventChange;
		final ObjectManager om = parent.getObjectManager();
		// With no manager, or one not yet initialized, there is no user to record the change; the
		// guard marks itself active and succeeds, and endChanges then returns true without a user
		// call.
		if (om == null || !om.hasBeenInitialized()) {
			mUserMakingChanges = null;
			mIsMakingChanges = true;
			return true;
		}
		// The same bypass applies when undo is blocked for this parent.
		if (RamonaUtilities.shouldBlockUndo(parent)) {
			mUserMakingChanges = null;
			mIsMakingChanges = true;
			return true;
		}
		mUserMakingChanges = om.getCurrentUser();
		assert RamonaCoreJavaProject.nick(mUserMakingChanges != null);
		// The user may refuse the change; the guard then stays inactive and false is returned.
		final boolean canDo = mUserMakingChanges.beginChanges(undoName, redoName, this, parent, groupingId,
				isLongRunningMultiEventChange);
		final boolean result;
		if (canDo) {
			// The manager is checked again after the user call; if the parent has no manager by
			// then, the result is false and the guard stays inactive.
			if (parent.getObjectManager() == null) {
				result = false;
			} else {
				result = true;
				mIsMakingChanges = true;
			}
		} else {
			result = false;
		}
		return result;
	}

	public final boolean beginChanges(final ModelObject parent, final String name, final ChangeGroupingId groupingId) {
		return beginChanges(parent, LocalizationUtilities.getNamedUndoOperation(name),
				LocalizationUtilities.getNamedRedoOperation(name), groupingId);
	}

	public final boolean beginChanges(final ModelObject parent, final String undoName, final String redoName,
			final ChangeGroupingId groupingId) {
		// Defaults to a change that is not long-running across several events.
		return beginChanges(parent, undoName, redoName, groupingId, false);
	}

	public final boolean beginChanges(final ModelObject parent, final String name) {
		return beginChanges(parent, LocalizationUtilities.getNamedUndoOperation(name),
				LocalizationUtilities.getNamedRedoOperation(name));
	}

	public final boolean beginChanges(final ModelObject parent, final String undoName, final String redoName) {
		// No grouping id is used.
		return beginChanges(parent, undoName, redoName, null);
	}

	public boolean endChanges() {
		assert RamonaCoreJavaProject.nick(mIsMakingChanges);
		if (mUserMakingChanges != null) {
			// The long-running flag saved at begin is handed back so the user closes the change in
			// the same mode.
			return mUserMakingChanges.endChanges(mIsLongRunningMultiEventChange);
		}
		return true;
	}

	public boolean endChanges(final AsyncErrorListener listener) {
		if (!endChanges()) {
			if (listener != null) {
				// On failure the listener, when one is given, is told before false is returned.
				listener.errorExecutingTask("Operation not allowed");
			}
			return false;
		}
		return true;
	}

	private User mUserMakingChanges;
	private boolean mIsLongRunningMultiEventChange;
}
