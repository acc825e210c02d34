/*
 * Base for changes that removed an item at an index: undo reinserts the saved object value and
 * redo removes it again, both through the inherited insertItem and removeItem.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;

public abstract class UndoableRemoveItemChange extends UndoableInsertOrRemoveItemChange {
	public UndoableRemoveItemChange(final String undoPath, final int index, final UndoableObjectValue oldValue,
			final int managedObjectId) {
		super(undoPath, index, oldValue, managedObjectId);
	}

	public UndoableRemoveItemChange(final BinaryInputStream is, final UndoManager undoManager,
			final boolean isUndo) throws IOException {
		// isUndo is passed through unchanged to the inherited stream reader.
		super(is, undoManager, isUndo);
	}

	@Override
	protected void undo(final ModelElement target, final UndoManager undoManager) {
		insertItem(target, undoManager);
	}

	@Override
	protected void redo(ModelElement target, UndoManager undoManager) {
		removeItem(target, undoManager);
	}
}
