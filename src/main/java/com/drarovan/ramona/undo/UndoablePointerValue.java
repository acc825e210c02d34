/*
 * Object value that stores only an undo path, written as one binary string. getObjectToInsert
 * resolves that path through the undo manager on every call, so it returns whatever object sits at
 * the path at that moment.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelObject;

import java.io.IOException;

/**
 * Keeps an object that stays in the document (or in a detached sub-hierarchy) by its undo path.
 */
public class UndoablePointerValue extends UndoableObjectValue {
	public UndoablePointerValue(final String undoPath) {
		assert RamonaCoreJavaProject.nick(undoPath != null);
		mUndoPath = undoPath;
	}

	public UndoablePointerValue(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
		mUndoPath = is.readBinaryString();
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final UndoManager undoManager) throws IOException {
		bos.writeBinaryString(mUndoPath);
	}

	@Override
	public UndoableObjectValueType getType() {
		return UndoableObjectValueType.POINTER;
	}

	@Override
	public ModelObject getObjectToInsert(final UndoManager undoManager) {
		try {
			return (ModelObject) undoManager.resolveUndoPath(mUndoPath);
		} catch (final CouldNotResolveUndoPathException e) {
			// getObjectToInsert declares no checked exception, so a path that cannot be resolved
			// is rethrown as an IllegalStateException carrying the original cause.
			throw new IllegalStateException(e);
		}
	}

	private final String mUndoPath;
}
