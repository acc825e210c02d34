/*
 * Undo record for the old and new short[] of an attribute. Each array is written and read in one
 * piece by the stream's int16-array methods. The base class drives both directions, calling
 * readValue for each stored value.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a short[] attribute.
 */
public class UndoableInt16ArrayAttributeChange extends UndoableAttributeChange<short[]> {

	public UndoableInt16ArrayAttributeChange(final String undoPath, final short[] oldValue, final short[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableInt16ArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected short[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readInt16Array();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final short[] value) throws IOException {
		bos.writeInt16Array(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_INT16_ARRAY_ATTRIBUTE;
	}
}
