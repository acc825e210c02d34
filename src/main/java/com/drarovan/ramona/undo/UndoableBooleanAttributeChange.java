/*
 * Boolean attribute change that stores each value with the stream's single-boolean encoding.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

/**
 * Undo record for a Boolean attribute.
 */
public class UndoableBooleanAttributeChange extends UndoableAttributeChange<Boolean> {

	public UndoableBooleanAttributeChange(final String undoPath, final Boolean oldValue, final Boolean newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableBooleanAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	/**
	 * The primitive read is boxed to Boolean; called once for the old value and once for the new.
	 */
	@Override
	protected Boolean readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		return bis.readBoolean();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final Boolean value) throws IOException {
		bos.writeBoolean(value);
	}

	/**
	 * Leads the record; CHANGE_BOOLEAN_ATTRIBUTE reads the rest through this class's stream
	 * constructor.
	 */
	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_BOOLEAN_ATTRIBUTE;
	}
}
