/*
 * One-to-one relationship change whose new item is always a pointer value, so redo resolves the
 * moved item by its undo path instead of rebuilding it. The old item may be either kind of value,
 * or null. All undo, redo and serialization work is inherited.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * A strongly owned item moved into a one-to-one relationship from elsewhere in the document; the
 * moved item is kept by its undo path.
 */
public class UndoableMoveItemIntoChange extends UndoableOneToOneRelationshipChange {
	public UndoableMoveItemIntoChange(final String undoPath, final UndoableObjectValue oldValue,
			final UndoablePointerValue newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableMoveItemIntoChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.MOVE_ITEM_INTO;
	}
}
