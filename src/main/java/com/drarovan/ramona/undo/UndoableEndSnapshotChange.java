/*
 * Package-private snapshot change that answers false to isSnapshotAtBeginning, marking its
 * snapshot as the one taken at the end. The base class holds the serialized snapshot and its undo
 * path.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * Snapshot taken at the end of an undo operation; redo restores it.
 */
class UndoableEndSnapshotChange extends UndoableSnapshotChange {
	UndoableEndSnapshotChange(final String undoPath, final UndoableSerializedObjectValue snapshotValue) {
		super(undoPath, snapshotValue);
	}

	UndoableEndSnapshotChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected boolean isSnapshotAtBeginning() {
		return false;
	}
}
