/*
 * Undo record holding an attribute's old and new Integer. Each value is stored as one 32-bit
 * integer on the binary stream and read back the same way. The base class calls writeValue and
 * readValue for every value it keeps.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a Integer attribute.
 */
public class UndoableInt32AttributeChange extends UndoableAttributeChange<Integer> {

	public UndoableInt32AttributeChange(final String undoPath, final Integer oldValue, final Integer newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableInt32AttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected Integer readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readInt32();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final Integer value) throws IOException {
		bos.writeInt32(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_INT32_ATTRIBUTE;
	}
}
