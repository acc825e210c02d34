/*
 * Insert change for an item of a shared or weak relationship. Undo removes it with
 * isRemoveDeletingSubHierarchy false, so the item is only taken out and not deleted. Redo inserts
 * the object from the stored value at the recorded index; that value may be a pointer or
 * serialized data.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;

/**
 * Insertion of a shared or weak item.
 */
public class UndoableInsertSharedOrWeakItemChange extends UndoableInsertOrRemoveItemChange {

	public UndoableInsertSharedOrWeakItemChange(final String undoPath, final int index, final UndoableObjectValue value,
			final int managedObjectId) {
		super(undoPath, index, value, managedObjectId);
	}

	public UndoableInsertSharedOrWeakItemChange(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo)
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
		return false;
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.INSERT_SHARED_OR_WEAK_ITEM;
	}
}
