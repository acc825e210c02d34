/*
 * Undo record for the old and new double[] of an attribute. Each array goes whole through the
 * binary stream's double-array methods, so writing and reading share one layout. The stream
 * constructor leaves the framing to the base class, which calls readValue for every stored value.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a double[] attribute.
 */
public class UndoableDoubleArrayAttributeChange extends UndoableAttributeChange<double[]> {

	public UndoableDoubleArrayAttributeChange(final String undoPath, final double[] oldValue, final double[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableDoubleArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected double[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readDoubleArray();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final double[] value) throws IOException {
		bos.writeDoubleArray(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_DOUBLE_ARRAY_ATTRIBUTE;
	}
}
