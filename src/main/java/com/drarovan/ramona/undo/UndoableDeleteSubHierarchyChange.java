/*
 * A remove-item change whose removal deletes the sub-hierarchy, because
 * isRemoveDeletingSubHierarchy returns true. The value it keeps is serialized data, so the item
 * can be rebuilt later. The base class does all reading, writing and applying.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * Removal of a strongly owned item that deletes it; its serialized data recreates it on undo.
 */
public class UndoableDeleteSubHierarchyChange extends UndoableRemoveItemChange {

	public UndoableDeleteSubHierarchyChange(final String undoPath, final int index, final UndoableSerializedObjectValue value,
			final int managedObjectId) {
		super(undoPath, index, value, managedObjectId);
	}

	public UndoableDeleteSubHierarchyChange(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo)
			throws IOException {
		super(is, undoManager, isUndo);
	}

	@Override
	protected boolean isRemoveDeletingSubHierarchy() {
		return true;
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.DELETE_SUB_HIERARCHY;
	}
}
