/*
 * Base of all undo records. A record is written as its kind's ordinal byte, then its undo path,
 * then subclass fields; reading dispatches on that byte to the kind, which calls the matching
 * stream constructor. Undo and redo first resolve the path through the UndoManager, then hand the
 * resolved element to the subclass.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;

/**
 * One recorded change of an undo operation. It names what it changes by an undo path (see
 * UndoManager.getUndoPath), which is resolved again when the change is undone or redone, and it is
 * written to and read back from the operation's changes file, led by its type.
 */
public abstract class UndoableChange {
	protected UndoableChange(final String undoPath) {
		// Every record must name a target.
		assert RamonaCoreJavaProject.nick(undoPath != null);
		mUndoPath = undoPath;
	}

	/**
	 * Reads the fields that write stores after the type.
	 */
	protected UndoableChange(final BinaryInputStream is) throws IOException {
		// The kind byte has already been consumed by read, so the stream starts at the path.
		mUndoPath = is.readBinaryString();
	}

	/**
	 * Reads one change written by write.
	 *
	 * @param isUndo true when the change is read to be undone, false when it is read to be redone
	 */
	public static UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo)
			throws IOException {
		// The byte indexes the declaration order of UndoableChangeType, so reordering its
		// constants changes how stored records decode; a byte beyond the last constant throws
		// ArrayIndexOutOfBoundsException.
		return UndoableChangeType.values()[is.readUnsignedByte()].read(is, undoManager, isUndo);
	}

	/**
	 * Subclasses write their own fields after calling this, in the order their stream constructor
	 * reads them.
	 */
	public void write(final BinaryOutputStream bos, final UndoManager undoManager) throws IOException {
		// One unsigned byte holds at most 256 kinds.
		bos.writeUnsignedByte(getType().ordinal());
		bos.writeBinaryString(mUndoPath);
	}

	public String getUndoPath() {
		return mUndoPath;
	}

	public abstract UndoableChangeType getType();

	public void undo(final UndoManager undoManager) {
		undo(resolveTarget(undoManager), undoManager);
	}

	public void redo(final UndoManager undoManager) {
		redo(resolveTarget(undoManager), undoManager);
	}

	private ModelElement resolveTarget(final UndoManager undoManager) {
		try {
			return undoManager.resolveUndoPath(mUndoPath);
		} catch (final CouldNotResolveUndoPathException e) {
			// A path that no longer resolves is rethrown unchecked, with the original exception as
			// cause.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param target the object or member that the undo path names
	 */
	protected abstract void undo(ModelElement target, UndoManager undoManager);

	protected abstract void redo(ModelElement target, UndoManager undoManager);

	/**
	 * Snapshots only restore state, so on their own they don't make an operation worth keeping.
	 */
	boolean isSnapshot() {
		return false;
	}

	private final String mUndoPath;
}
