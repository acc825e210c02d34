/*
 * Records the old and new Color of the attribute at an undo path. Each value is written as four
 * floats in the order red, green, blue, alpha. The stream constructor hands reading to the base
 * class, which calls readValue back once for every stored value.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a Color attribute. The four float components are stored, so no precision is lost.
 */
public class UndoableColorAttributeChange extends UndoableAttributeChange<Color> {

	public UndoableColorAttributeChange(final String undoPath, final Color oldValue, final Color newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableColorAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected Color readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		// These reads must follow the order that writeValue uses. Swapping two of them would swap
		// those channels in every colour that is restored.
		final float red = bis.readFloat();
		final float green = bis.readFloat();
		final float blue = bis.readFloat();
		final float alpha = bis.readFloat();
		return new Color(red, green, blue, alpha);
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final Color value) throws IOException {
		bos.writeFloat(value.getRed());
		bos.writeFloat(value.getGreen());
		bos.writeFloat(value.getBlue());
		bos.writeFloat(value.getAlpha());
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_COLOR_ATTRIBUTE;
	}
}
