/*
 * Undo record for the old and new float[] of an attribute. The binary stream's float-array methods
 * write and read each array whole. The base class calls readValue for each stored value when the
 * stream constructor runs.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a float[] attribute.
 */
public class UndoableFloatArrayAttributeChange extends UndoableAttributeChange<float[]> {

	public UndoableFloatArrayAttributeChange(final String undoPath, final float[] oldValue, final float[] newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableFloatArrayAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected float[] readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readFloatArray();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final float[] value) throws IOException {
		bos.writeFloatArray(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_FLOAT_ARRAY_ATTRIBUTE;
	}
}
