/*
 * Removal of a shared or weak item; it differs from other removals only in keeping the removed
 * item's sub-hierarchy and in its type tag.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

public class UndoableRemoveSharedOrWeakItemChange extends UndoableRemoveItemChange {

	public UndoableRemoveSharedOrWeakItemChange(final BinaryInputStream is, final UndoManager undoManager,
			final boolean isUndo) throws IOException {
		super(is, undoManager, isUndo);
	}

	public UndoableRemoveSharedOrWeakItemChange(final String undoPath, final int index,
			final UndoableObjectValue oldValue, final int managedObjectId) {
		super(undoPath, index, oldValue, managedObjectId);
	}

	/**
	 * False keeps the inherited remove step from deleting what sits below the removed item.
	 */
	@Override
	protected boolean isRemoveDeletingSubHierarchy() {
		return false;
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.REMOVE_SHARED_OR_WEAK_ITEM;
	}
}
