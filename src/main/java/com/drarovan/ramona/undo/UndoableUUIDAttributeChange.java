/*
 * Attribute change for UUID values: the old and new UUIDs, or the undo stream, go to the generic
 * base. The overrides read and write one UUID with the stream's UUID methods, and the change
 * reports the CHANGE_UUID_ATTRIBUTE type.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;
import java.util.UUID;

public class UndoableUUIDAttributeChange extends UndoableAttributeChange<UUID> {

	public UndoableUUIDAttributeChange(final String undoPath, final UUID oldValue, final UUID newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableUUIDAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected UUID readValue(final BinaryInputStream bis, UndoManager undoManager) throws IOException {
		return bis.readUUID();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final UUID value) throws IOException {
		bos.writeUUID(value);
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_UUID_ATTRIBUTE;
	}
}
