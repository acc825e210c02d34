/*
 * Undo record for the old and new int[] of an attribute. The stream's int32-array methods store
 * each array whole and read it back the same way. The base class calls readValue once per stored
 * value during stream construction.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a int[] attribute.
 */
public class UndoableInt32ArrayAttributeChange extends UndoableAttributeChange<int[]> {

	public UndoableInt32ArrayAttributeChange(final String undoPath, final int[] oldValue, final int[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableInt32ArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected int[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readInt32Array();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final int[] value) throws IOException {
		bos.writeInt32Array(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_INT32_ARRAY_ATTRIBUTE;
	}
}
