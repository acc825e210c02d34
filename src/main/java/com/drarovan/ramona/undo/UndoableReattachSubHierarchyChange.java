/*
 * Insert change for an item moved here from elsewhere. It keeps a pointer value, so redo resolves
 * the item by its undo path and inserts it at the recorded index. Undo removes it with
 * isRemoveDeletingSubHierarchy false, which detaches the item rather than deleting it.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;

/**
 * Insertion of a strongly owned item moved from elsewhere: undo detaches it again, redo puts it back by its undo path.
 */
public class UndoableReattachSubHierarchyChange extends UndoableInsertOrRemoveItemChange {

	public UndoableReattachSubHierarchyChange(final String undoPath, final int index, final UndoablePointerValue value,
			final int managedObjectId) {
		super(undoPath, index, value, managedObjectId);
	}

	public UndoableReattachSubHierarchyChange(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo)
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
		return UndoableChangeType.REATTACH_SUB_HIERARCHY;
	}
}
