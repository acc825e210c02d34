/*
 * Checks that undoable changes survive being written to bytes and read back, and that the read
 * copy undoes and redoes correctly. One test covers an attribute change with no undo manager. The
 * other inserts a lock into a managed document and checks that undo removes it and redo brings it
 * back with its values and managed object ID. Helpers serialise through byte arrays, and work that
 * touches serialised object values runs on the undo manager's writer thread.
 */
package com.drarovan.ramona.undo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.data_store.ByteArrayStreamableDataStoreProvider;
import com.drarovan.ramona.core.DefaultObjectManager;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.protocol.requests.LockId;
import com.drarovan.ramona.protocol.requests.ObtainLocksRequest;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UndoableChangeTest {
	static {
		ProtocolModel.init();
		if (!WidgetThemeModule.hasBeenRegistered()) {
			WidgetThemeModule.register(new Model());
		}
	}

	@TempDir
	File mChangeDirectory;

	/**
	 * Changes are undone and redone as read back from the changes file, so each is written and read
	 * first.
	 */
	private static byte[] write(final UndoableChange change, final UndoManager undoManager) throws IOException {
		// The bytes are kept in memory, so each test needs no changes file of its own.
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final BinaryOutputStream output = BinaryOutputStream.create(bytes);
		change.write(output, undoManager);
		// Flush before taking the array, so nothing still held by the output stream is missing
		// from it.
		output.flush();
		return bytes.toByteArray();
	}

	private static UndoableChange read(final byte[] data, final UndoManager undoManager, final boolean isUndo)
		throws IOException {
		// isUndo is passed on to UndoableChange.read. The insertion test reads the same bytes once
		// with true for undo and once with false for redo.
		return UndoableChange.read(BinaryInputStream.create(new ByteArrayInputStream(data)), undoManager, isUndo);
	}

	/**
	 * Serialized object values are written and read on the undo manager's writer thread.
	 */
	private static <T> T onWriterThread(final UndoManager undoManager, final Callable<T> task) throws Exception {
		// Any exception from the task completes the future exceptionally, so get rethrows it at
		// once. Otherwise get waits at most 20 seconds.
		final CompletableFuture<T> result = new CompletableFuture<>();
		undoManager.runOnWriterThread(() -> {
			try {
				result.complete(task.call());
			} catch (final Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(20, TimeUnit.SECONDS);
	}

	@Test
	void attributeChangeIsUndoneAndRedone() throws IOException {
		final Margins margins = Margins.create();
		final ModelElement left = margins.getMember("left");
		// The change takes the left attribute from 0 to 5. A null undo manager is passed for
		// writing, reading, undo and redo alike.
		final UndoableChange change = read(
			write(margins.getDefinition().getLeftAttributeDefinition().createUndoableChange("1::7832", 0, 5), null), null, false);

		// Redo applies the new value, 5, and undo restores the old one, 0.
		change.redo(left, null);
		assertEquals(5, margins.getLeft());
		change.undo(left, null);
		assertEquals(0, margins.getLeft());
	}

	@Test
	void itemInsertionIsUndoneAndRedone() throws Exception {
		final ObtainLocksRequest document = ObtainLocksRequest.create(1, List.of(LockId.create(1, 2)));
		// The document is managed by an object manager, and the test body runs through its
		// asyncExec. Failures reach the test thread through done.
		final DefaultObjectManager objectManager = new DefaultObjectManager(document, true, 0, 0, null, "undo test");
		final CompletableFuture<Void> done = new CompletableFuture<>();
		objectManager.asyncExec(() -> {
			try {
				// The undo manager keeps changes under the temporary directory and uses an
				// in-memory byte-array data store provider.
				final UndoManager undoManager = new UndoManager(document, mChangeDirectory, "test",
					new ByteArrayStreamableDataStoreProvider());
				final LockId inserted = LockId.create(3, 4);
				// Before the change is built, the document holds two locks, with the new one at
				// index 1.
				document.addLocksToObtain(inserted);
				// The change records the relationship's undo path, insertion index 1, a serialised
				// copy of the inserted lock and its managed object ID.
				final UndoableChange change = new UndoableInsertNewSubHierarchyChange(
					undoManager.getUndoPath(document.getDefinition().getLocksToObtainRelationshipDefinition(), document), 1,
					new UndoableSerializedObjectValue(inserted, undoManager), inserted.getManagedObjectID());
				final byte[] data = onWriterThread(undoManager, () -> write(change, undoManager));

				// Undo removes the inserted lock, leaving only the original.
				onWriterThread(undoManager, () -> read(data, undoManager, true)).undo(undoManager);
				assertEquals(1, document.getLocksToObtainCount());

				// Redo rebuilds the lock from the serialised copy at index 1. It must have
				// objectId 3, lockId 4 and the same managed object ID as before.
				onWriterThread(undoManager, () -> read(data, undoManager, false)).redo(undoManager);
				assertEquals(2, document.getLocksToObtainCount());
				final LockId reinserted = document.getLocksToObtainAt(1);
				assertEquals(3, reinserted.getObjectId());
				assertEquals(4, reinserted.getLockId());
				assertEquals(inserted.getManagedObjectID(), reinserted.getManagedObjectID());
				done.complete(null);
			} catch (final Throwable t) {
				done.completeExceptionally(t);
			}
		});
		// The object manager is stopped and awaited even when the body failed or timed out.
		try {
			done.get(20, TimeUnit.SECONDS);
		} finally {
			objectManager.requestStop();
			objectManager.waitForStop();
		}
	}
}
