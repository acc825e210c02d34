/*
 * Undo record holding an attribute's old and new Double. Each value goes to the binary stream as
 * one double and comes back the same way. The stream constructor passes the stream and undo
 * manager to the base class, which calls readValue for each value it stores.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a Double attribute.
 */
public class UndoableDoubleAttributeChange extends UndoableAttributeChange<Double> {

	public UndoableDoubleAttributeChange(final String undoPath, final Double oldValue, final Double newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableDoubleAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected Double readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readDouble();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final Double value) throws IOException {
		bos.writeDouble(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_DOUBLE_ATTRIBUTE;
	}
}
