/*
 * Base of the changes that add or take out one item of a one-to-many relationship at a fixed
 * index. Subclasses choose which of insertItem and removeItem their undo and redo call, and
 * whether removal deletes. A record is written as index, then managed object id, then the object
 * value, and the stream constructor reads them back in that same order.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;

import java.io.IOException;

/**
 * Insertion or removal of one item of a one-to-many relationship, named by the relationship's undo
 * path. It keeps the item's index, the item itself and its managed object id, which an item
 * recreated from its serialized data gets back.
 */
public abstract class UndoableInsertOrRemoveItemChange extends UndoableChange {
	public UndoableInsertOrRemoveItemChange(final String undoPath, final int index, final UndoableObjectValue value,
			final int managedObjectId) {
		super(undoPath);
		// The index must be non-negative and the value present; both rules are checked only
		// through these assertions.
		assert RamonaCoreJavaProject.nick(index >= 0);
		assert RamonaCoreJavaProject.nick(value != null);
		mIndex = index;
		mValue = value;
		mManagedObjectId = managedObjectId;
	}

	public UndoableInsertOrRemoveItemChange(final BinaryInputStream is, final UndoManager undoManager,
			final boolean isUndo) throws IOException {
		super(is);
		mIndex = is.readInt32();
		mManagedObjectId = is.readInt32();
		mValue = UndoableObjectValue.read(is, undoManager);
	}

	@Override
	public void write(final BinaryOutputStream bos, final UndoManager undoManager) throws IOException {
		super.write(bos, undoManager);
		bos.writeInt32(mIndex);
		bos.writeInt32(mManagedObjectId);
		mValue.write(bos, undoManager);
	}

	/**
	 * Whether taking the item out of a strong relationship deletes it, rather than detaching it to
	 * be put back elsewhere.
	 */
	protected abstract boolean isRemoveDeletingSubHierarchy();

	protected void insertItem(final ModelElement target, final UndoManager undoManager) {
		final OneToManyRelationship<?> relationship = (OneToManyRelationship<?>) target;
		final ModelObject item = mValue.getObjectToInsert(undoManager);
		// Only an item whose id is still 0 takes the recorded id; an item that already has one
		// keeps it. This keeps the id that removeItem asserts the same after a redo.
		if (item.getManagedObjectID() == 0) {
			item.initManagedObjectID(mManagedObjectId);
		}
		relationship.getDefinition().doAddItem(relationship.getParent(), item, mIndex);
	}

	protected void removeItem(final ModelElement target, final UndoManager undoManager) {
		final OneToManyRelationship<?> relationship = (OneToManyRelationship<?>) target;
		// The item is found by index alone. The assertion then checks, by managed object id, that
		// it is the item this change recorded.
		final ModelObject item = relationship.getItemAt(mIndex);
		assert RamonaCoreJavaProject.nick(item.getManagedObjectID() == mManagedObjectId);
		relationship.getDefinition().doRemoveItem(relationship.getParent(), item, mIndex, isRemoveDeletingSubHierarchy());
	}

	private final int mIndex;
	private final UndoableObjectValue mValue;
	private final int mManagedObjectId;
}
