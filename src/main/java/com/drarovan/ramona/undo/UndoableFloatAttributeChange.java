/*
 * Undo record holding an attribute's old and new Float, each written and read back as a single
 * float on the binary stream. The base class invokes writeValue and readValue for every value it
 * stores.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a Float attribute.
 */
public class UndoableFloatAttributeChange extends UndoableAttributeChange<Float> {

	public UndoableFloatAttributeChange(final String undoPath, final Float oldValue, final Float newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableFloatAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected Float readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readFloat();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final Float value) throws IOException {
		bos.writeFloat(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_FLOAT_ATTRIBUTE;
	}
}
