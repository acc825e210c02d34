/*
 * Marks the start or end of a snapshot by carrying a serialized copy of the target's state;
 * subclasses choose which end through isSnapshotAtBeginning. Undo restores only the begin copy and
 * redo only the end copy, so stepping back or forward over the range lands on the state saved at
 * that edge. Restoring needs a target that implements UndoSnapshotable.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.crash.CrashStrategy;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;

import java.io.IOException;

// Implementation for the beginning and for the end of a snapshot.

abstract class UndoableSnapshotChange extends UndoableChange {
	private final UndoableObjectValue mSnapshotValue;

	UndoableSnapshotChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is);
		mSnapshotValue = UndoableObjectValue.read(is, undoManager);
	}

	UndoableSnapshotChange(final String undoPath, final UndoableSerializedObjectValue snapshotValue) {
		super(undoPath);
		mSnapshotValue = snapshotValue;
	}

	protected abstract boolean isSnapshotAtBeginning();

	@Override
	public void write(BinaryOutputStream bos, UndoManager undoManager) throws IOException {
		super.write(bos, undoManager);
		// Uses write, not writeValue, to pair with the static UndoableObjectValue.read in the
		// stream constructor.
		mSnapshotValue.write(bos, undoManager);
	}

	@Override
	protected void undo(final ModelElement target, final UndoManager undoManager) {
		if (isSnapshotAtBeginning()) {
			restoreSnapshot(target, undoManager);
		}
	}

	@Override
	protected void redo(ModelElement target, UndoManager undoManager) {
		if (!isSnapshotAtBeginning()) {
			restoreSnapshot(target, undoManager);
		}
	}
	
	@Override
	public UndoableChangeType getType() {
		return isSnapshotAtBeginning() ? UndoableChangeType.BEGIN_SNAPSHOT : UndoableChangeType.END_SNAPSHOT;
	}
	
	private void restoreSnapshot(final ModelElement target, final UndoManager undoManager) {
		final UndoSnapshotable undoSnapshotable = (UndoSnapshotable) target;
		final ModelObject snapshotValue;
		// A failure to rebuild the saved object is logged and rethrown only when CrashStrategy
		// allows crashing on recoverable errors; otherwise the target is left as it is.
		try {
			snapshotValue = mSnapshotValue.getObjectToInsert(undoManager);
		} catch (final Throwable t) {
			final String message = "Could not restore snapshot state for " + undoSnapshotable.getDebugPath();
			RamonaCoreJavaProject.LOG.error(message, t);
			if (CrashStrategy.isAllowedToCrashForRecoverableError()) {
				throw new IllegalStateException(message, t);
			} else {
				return;
			}
		}
		// Once the object exists, a failure while applying it is always logged and rethrown.
		try {
			undoSnapshotable.restoreUndoSnapshot(snapshotValue);
		} catch (final Throwable t) {
			final String message = "Could not restore snapshot state for " + undoSnapshotable.getDebugPath();
			RamonaCoreJavaProject.LOG.error(message, t);
			throw new IllegalStateException(message, t);
		}
	}

	@Override
	boolean isSnapshot() {
		return true;
	}
}
