/*
 * A remove-item change whose removal only detaches the item, because isRemoveDeletingSubHierarchy
 * returns false. It keeps a pointer value, the item's undo path, so the same object is resolved
 * again rather than rebuilt from data.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * Removal of a strongly owned item that is detached to be moved elsewhere; it is found again by its undo path.
 */
public class UndoableDetachSubHierarchyChange extends UndoableRemoveItemChange {

	public UndoableDetachSubHierarchyChange(final String undoPath, final int index, final UndoablePointerValue value,
			final int managedObjectId) {
		super(undoPath, index, value, managedObjectId);
	}

	public UndoableDetachSubHierarchyChange(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo)
			throws IOException {
		super(is, undoManager, isUndo);
	}

	@Override
	protected boolean isRemoveDeletingSubHierarchy() {
		return false;
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.DETACH_SUB_HIERARCHY;
	}
}
