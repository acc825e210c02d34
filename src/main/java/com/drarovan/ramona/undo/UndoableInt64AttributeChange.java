/*
 * Undo record holding an attribute's old and new Long. Each value is written and read back as one
 * 64-bit integer on the binary stream. The base class calls these hooks for every value it stores.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a Long attribute.
 */
public class UndoableInt64AttributeChange extends UndoableAttributeChange<Long> {

	public UndoableInt64AttributeChange(final String undoPath, final Long oldValue, final Long newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableInt64AttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected Long readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readInt64();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final Long value) throws IOException {
		bos.writeInt64(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_INT64_ATTRIBUTE;
	}
}
