/*
 * Attribute change for string values: the constructors pass the old and new strings, or the undo
 * stream, to the generic base. The overrides fix how one value is stored, using the binary string
 * methods in both directions.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class UndoableStringAttributeChange extends UndoableAttributeChange<String> {

	public UndoableStringAttributeChange(final String undoPath, final String oldValue, final String newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableStringAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	/**
	 * Pairs with the writeBinaryString call in writeValue.
	 */
	@Override
	protected String readValue(final BinaryInputStream bis, UndoManager undoManager) throws IOException {
		return bis.readBinaryString();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final String value) throws IOException {
		bos.writeBinaryString(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_STRING_ATTRIBUTE;
	}
}
