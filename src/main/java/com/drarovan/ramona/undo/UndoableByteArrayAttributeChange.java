/*
 * Byte-array attribute change using the stream's byte-array encoding for old and new values.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a byte[] attribute.
 */
public class UndoableByteArrayAttributeChange extends UndoableAttributeChange<byte[]> {

	public UndoableByteArrayAttributeChange(final String undoPath, final byte[] oldValue, final byte[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableByteArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	/**
	 * Must read exactly what writeValue writes, since the new value follows the old in the same
	 * stream.
	 */
	@Override
	protected byte[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readByteArray();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final byte[] value) throws IOException {
		bos.writeByteArray(value);
	}

	/**
	 * Leads the record; CHANGE_BYTE_ARRAY_ATTRIBUTE decodes it back to this class.
	 */
	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_BYTE_ARRAY_ATTRIBUTE;
	}
}
