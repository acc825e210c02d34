/*
 * Holds a model object as its compact binary serialization in a temporary data store rather than
 * as a live reference. One constructor serializes a live object on the object manager thread; the
 * other reloads stored bytes from a stream on the undo writer thread. writeValue copies the bytes
 * into the undo stream and getObjectToInsert rebuilds a fresh object from them. Each of these two
 * disposes the store, so an instance gives up its bytes once.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.ReusableBufferedOutputStream;
import com.drarovan.base.io.data_store.StreamableDataStore;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.serial.CompactBinaryObjectInput;
import com.drarovan.ramona.serial.CompactBinaryObjectOutput;
import com.drarovan.ramona.serial.ReadOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class UndoableSerializedObjectValue extends UndoableObjectValue {
	/**
	 * Temporary store of the serialized bytes; the first writeValue or getObjectToInsert call
	 * disposes it.
	 */
	private StreamableDataStore mObjectDataStore;

	public UndoableSerializedObjectValue(final ModelObject valueObject, final UndoManager undoManager) {
		// Serialize value object.
		assert RamonaCoreJavaProject.nick(undoManager.getObjectManager().isObjectManagerThread());
		try {
			mObjectDataStore = undoManager.getTemporaryDataStoreProvider().createStreamableDataStore();
			final OutputStream fos = new ReusableBufferedOutputStream(mObjectDataStore.createOutputStream(),
					undoManager.getReusableWriteBuffer());
			final CompactBinaryObjectOutput cbos = new CompactBinaryObjectOutput(fos);
			valueObject.write(cbos, undoManager.getWriteOptions());
			cbos.close();
		} catch (final IOException ioe) {
			// IOException becomes an unchecked IllegalStateException because this constructor
			// declares no checked exceptions.
			throw new IllegalStateException(ioe);
		}
	}

	public UndoableSerializedObjectValue(final InputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
		assert RamonaCoreJavaProject.nick(undoManager.isUndoWriterThread());
		mObjectDataStore = undoManager.getTemporaryDataStoreProvider().deserialize(is,
				undoManager.getReusableUndoChangeWriterBuffer());
	}

	@Override
	protected void writeValue(BinaryOutputStream bos, UndoManager undoManager) throws IOException {
		assert RamonaCoreJavaProject.nick(undoManager.isUndoWriterThread());
		mObjectDataStore.serialize(bos, undoManager.getReusableUndoChangeWriterBuffer());
		// The bytes now live in the undo stream, so the temporary store is released right away.
		mObjectDataStore.dispose();
	}

	@Override
	public UndoableObjectValueType getType() {
		return UndoableObjectValueType.SERIALIZED_OBJECT;
	}

	@Override
	public ModelObject getObjectToInsert(final UndoManager undoManager) {
		assert RamonaCoreJavaProject.nick(mObjectDataStore != null);
		ModelObject result;
		// The model used to decode the bytes comes from the undo manager's root object definition.
		final Model model = undoManager.getRootObject().getDefinition().getModel();
		final InputStream fis;
		try {
			fis = mObjectDataStore.createInputStream();
		} catch (final IOException ioe) {
			throw new IllegalStateException(ioe);
		}
		final ReadOptions readOptions = undoManager.getReadOptions();
		final CompactBinaryObjectInput cbis = new CompactBinaryObjectInput(fis, model, readOptions);
		try {
			result = model.readObject(cbis, readOptions);
		} catch (final SerializationException | IOException e) {
			throw new IllegalStateException(e);
		} finally {
			// Runs on success and on failure: a close error is swallowed so it cannot hide the
			// read result or its exception, and the store is disposed either way, so one call
			// consumes this value.
			try {
				cbis.close();
			} catch (final IOException e) {
				// Ignore
			}
			mObjectDataStore.dispose();
		}
		return result;
	}
}
