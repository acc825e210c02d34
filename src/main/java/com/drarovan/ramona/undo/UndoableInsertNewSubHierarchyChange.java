/*
 * Insert change for a newly created item. Undo removes it with isRemoveDeletingSubHierarchy true,
 * so the sub-hierarchy is deleted. Redo inserts an object taken from the serialized value at the
 * recorded index, and insertItem gives it back the stored managed object id.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;

/**
 * Insertion of a new item into a strong relationship: undo deletes it, redo recreates it from its serialized data.
 */
public class UndoableInsertNewSubHierarchyChange extends UndoableInsertOrRemoveItemChange {

	public UndoableInsertNewSubHierarchyChange(final String undoPath, final int index, final UndoableSerializedObjectValue value,
			final int managedObjectId) {
		super(undoPath, index, value, managedObjectId);
	}

	public UndoableInsertNewSubHierarchyChange(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo)
			throws IOException {
		super(is, undoManager, isUndo);
	}

	@Override
	protected void undo(final ModelElement target, final UndoManager undoManager) {
		removeItem(target, undoManager);
	}

	@Override
	protected void redo(final ModelElement target, final UndoManager undoManager) {
		insertItem(target, undoManager);
	}

	@Override
	protected boolean isRemoveDeletingSubHierarchy() {
		return true;
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.INSERT_NEW_SUB_HIERARCHY;
	}
}
