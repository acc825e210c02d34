/*
 * Base of the two ways a change keeps an object it must later put back: by undo path or as
 * serialized data. create chooses the form. write puts a type byte before the subclass's own data,
 * and read uses that byte to pick the subclass constructor, which reads the rest.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.ramona.core.ModelObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * An object that an undoable change puts back into a relationship, kept in a form that can be
 * written to the undo changes file.
 */
public abstract class UndoableObjectValue {
	protected UndoableObjectValue() {
	}

	/**
	 * The type has already been read by read; subclasses read their own data.
	 */
	protected UndoableObjectValue(final InputStream is, final UndoManager undoManager) {
	}

	/**
	 * An object under the document root, or under a sub-hierarchy detached in the current change,
	 * is kept by its undo path; any other object is serialized.
	 */
	public static UndoableObjectValue create(final ModelObject object, final UndoManager undoManager) {
		// A non-null hierarchy root means the object can be found again by its path, so a pointer
		// is enough. Otherwise only serialized data can rebuild the object.
		if (undoManager.getHierarchyRoot(object) != null) {
			return new UndoablePointerValue(undoManager.getUndoPath(object));
		}
		return new UndoableSerializedObjectValue(object, undoManager);
	}

	/**
	 * Reads a value written by write.
	 */
	public static UndoableObjectValue read(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		// The byte is the ordinal of UndoableObjectValueType, so reordering that enum would
		// misread stored files. A byte beyond its constants throws ArrayIndexOutOfBoundsException.
		return switch (UndoableObjectValueType.values()[is.readUnsignedByte()]) {
			case SERIALIZED_OBJECT -> new UndoableSerializedObjectValue(is, undoManager);
			case POINTER -> new UndoablePointerValue(is, undoManager);
		};
	}

	public void write(final BinaryOutputStream bos, final UndoManager undoManager) throws IOException {
		bos.writeUnsignedByte(getType().ordinal());
		writeValue(bos, undoManager);
	}

	protected abstract void writeValue(BinaryOutputStream bos, UndoManager undoManager) throws IOException;

	public abstract UndoableObjectValueType getType();

	/**
	 * Returns the object to put into the relationship.
	 */
	public abstract ModelObject getObjectToInsert(UndoManager undoManager);
}
