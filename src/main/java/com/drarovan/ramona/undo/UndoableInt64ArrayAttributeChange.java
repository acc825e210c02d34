/*
 * Undo record for the old and new long[] of an attribute. Each array passes whole through the
 * stream's int64-array methods, so writing and reading agree on the layout. The base class calls
 * readValue for each stored value.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a long[] attribute.
 */
public class UndoableInt64ArrayAttributeChange extends UndoableAttributeChange<long[]> {

	public UndoableInt64ArrayAttributeChange(final String undoPath, final long[] oldValue, final long[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableInt64ArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected long[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readInt64Array();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final long[] value) throws IOException {
		bos.writeInt64Array(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_INT64_ARRAY_ATTRIBUTE;
	}
}
