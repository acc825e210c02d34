/*
 * Base for attribute undo records: holds the old and new value and restores one of them on the
 * attribute that the undo path resolves to. After the base fields the stream holds the old value
 * then the new one, each in the subclass's encoding.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;

/**
 * Change of an attribute's value: undo sets the old value back, redo sets the new one. Each
 * attribute type writes and reads its values in its own subclass.
 */
public abstract class UndoableAttributeChange<T> extends UndoableChange {

	public UndoableAttributeChange(final String undoPath, final T oldValue, final T newValue) {
		super(undoPath);
		mOldValue = oldValue;
		mNewValue = newValue;
	}

	/**
	 * The old value is read before the new one, matching the order write uses.
	 */
	public UndoableAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is);
		mOldValue = readValue(is, undoManager);
		mNewValue = readValue(is, undoManager);
	}

	protected abstract T readValue(BinaryInputStream bis, UndoManager undoManager) throws IOException;

	protected abstract void writeValue(BinaryOutputStream bos, T value) throws IOException;

	@Override
	public void write(final BinaryOutputStream bos, final UndoManager undoManager) throws IOException {
		super.write(bos, undoManager);
		writeValue(bos, mOldValue);
		writeValue(bos, mNewValue);
	}

	public T getOldValue() {
		return mOldValue;
	}

	public T getNewValue() {
		return mNewValue;
	}

	/**
	 * Used to fold a further change of the same attribute into this one.
	 */
	public void setNewValue(final T newValue) {
		mNewValue = newValue;
	}

	/**
	 * The undo path must name an Attribute holding T, or the cast fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void undo(final ModelElement target, final UndoManager undoManager) {
		((Attribute<T>) target).doSetValue(mOldValue);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void redo(final ModelElement target, final UndoManager undoManager) {
		((Attribute<T>) target).doSetValue(mNewValue);
	}

	private final T mOldValue;
	/**
	 * Not final so setNewValue can replace it.
	 */
	private T mNewValue;
}
