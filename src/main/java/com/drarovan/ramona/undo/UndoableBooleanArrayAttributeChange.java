/*
 * Boolean-array attribute change whose values go through the stream's boolean-array encoding.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a boolean[] attribute.
 */
public class UndoableBooleanArrayAttributeChange extends UndoableAttributeChange<boolean[]> {

	public UndoableBooleanArrayAttributeChange(final String undoPath, final boolean[] oldValue, final boolean[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableBooleanArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	/**
	 * Called twice per record, for the old and then the new value, so it must read exactly what
	 * writeValue writes.
	 */
	@Override
	protected boolean[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readBooleanArray();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final boolean[] value) throws IOException {
		bos.writeBooleanArray(value);
	}

	/**
	 * Written as the record's first byte; CHANGE_BOOLEAN_ARRAY_ATTRIBUTE maps it back to this
	 * class's stream constructor.
	 */
	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_BOOLEAN_ARRAY_ATTRIBUTE;
	}
}
