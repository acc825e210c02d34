/*
 * Marks the snapshot taken before an operation's changes; all other behaviour comes from
 * UndoableSnapshotChange.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * Snapshot taken at the beginning of an undo operation; undo restores it.
 */
class UndoableBeginSnapshotChange extends UndoableSnapshotChange {
	UndoableBeginSnapshotChange(final String undoPath, final UndoableSerializedObjectValue snapshotValue) {
		super(undoPath, snapshotValue);
	}

	UndoableBeginSnapshotChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	/**
	 * Distinguishes this record from the end snapshot.
	 */
	@Override
	protected boolean isSnapshotAtBeginning() {
		return true;
	}
}
