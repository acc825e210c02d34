/*
 * Stores the relationship's item before and after the change as two optional object values. Undo
 * and redo both go through setValue, which resolves or rebuilds the object and sets it on the
 * relationship at the undo path. Each value is written as a presence boolean followed, when true,
 * by the value itself, with old before new.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;

import java.io.IOException;

/**
 * Change of the item of a one-to-one relationship: undo puts the old item back, redo the new one.
 * Either may be null.
 */
public class UndoableOneToOneRelationshipChange extends UndoableChange {
	public UndoableOneToOneRelationshipChange(final String undoPath, final UndoableObjectValue oldValue,
			final UndoableObjectValue newValue) {
		super(undoPath);
		mOldValue = oldValue;
		mNewValue = newValue;
	}

	public UndoableOneToOneRelationshipChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is);
		mOldValue = readOptionalValue(is, undoManager);
		mNewValue = readOptionalValue(is, undoManager);
	}

	private static UndoableObjectValue readOptionalValue(final BinaryInputStream is, final UndoManager undoManager)
			throws IOException {
		// A false flag stands for null, which writeOptionalValue writes when that side of the
		// change had no item.
		return is.readBoolean() ? UndoableObjectValue.read(is, undoManager) : null;
	}

	private static void writeOptionalValue(final BinaryOutputStream bos, final UndoableObjectValue value,
			final UndoManager undoManager) throws IOException {
		bos.writeBoolean(value != null);
		if (value != null) {
			value.write(bos, undoManager);
		}
	}

	@Override
	public void write(final BinaryOutputStream bos, final UndoManager undoManager) throws IOException {
		super.write(bos, undoManager);
		// Old must be written before new, matching the read order in the stream constructor.
		writeOptionalValue(bos, mOldValue, undoManager);
		writeOptionalValue(bos, mNewValue, undoManager);
	}

	@Override
	protected void undo(final ModelElement target, final UndoManager undoManager) {
		setValue(target, mOldValue, undoManager);
	}

	@Override
	protected void redo(final ModelElement target, final UndoManager undoManager) {
		setValue(target, mNewValue, undoManager);
	}

	@SuppressWarnings("unchecked")
	private static void setValue(final ModelElement target, final UndoableObjectValue value, final UndoManager undoManager) {
		// The unchecked cast requires the target to be a one-to-one relationship. A null value
		// empties the relationship.
		final OneToOneRelationship<ModelObject> relationship = (OneToOneRelationship<ModelObject>) target;
		relationship.doSetValue(value != null ? value.getObjectToInsert(undoManager) : null);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_ONE_TO_ONE_RELATIONSHIP;
	}

	private final UndoableObjectValue mOldValue;
	private final UndoableObjectValue mNewValue;
}
