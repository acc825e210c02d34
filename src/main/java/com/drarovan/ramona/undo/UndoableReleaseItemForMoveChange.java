/*
 * Records that an item was released from a movable one-to-one relationship so it can be moved, and
 * replays that step. Undo takes the relationship element as the target and puts back the pointer
 * held before the release. Redo asks the relationship's definition to release the item owned by
 * the target's parent again. The saved pointer is written after the base fields and read back in
 * the same order by the stream constructor. Failures on either path are rethrown as
 * IllegalStateException with the relationship name, owning class, debug path and original stack
 * trace.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.MovableOneToOneRelationshipDefinition;

import java.io.IOException;

public class UndoableReleaseItemForMoveChange extends UndoableChange {
	/**
	 * Pointer the relationship held before the release; both constructors set it, write stores it,
	 * and undo turns it back into an object.
	 */
	private final UndoablePointerValue mOldValue;

	public UndoableReleaseItemForMoveChange(String undoPath, final UndoablePointerValue oldValue) {
		super(undoPath);

		assert RamonaCoreJavaProject.nick(oldValue != null);
		mOldValue = oldValue;
	}

	public UndoableReleaseItemForMoveChange(BinaryInputStream is, UndoManager undoManager) throws IOException {
		super(is);
		// Must come after the base fields, mirroring write, which emits them before this value.
		mOldValue = new UndoablePointerValue(is, undoManager);
	}

	@Override
	public void write(BinaryOutputStream bos, UndoManager undoManager) throws IOException {
		super.write(bos, undoManager);
		mOldValue.writeValue(bos, undoManager);
	}

	@Override
	protected void undo(ModelElement target, UndoManager undoManager) {
		final OneToOneRelationship relationship = (OneToOneRelationship) target;
		assert RamonaCoreJavaProject.nick(relationship != null);
		try {
			final ModelObject oldValueToSet = ((mOldValue != null) ? (mOldValue.getObjectToInsert(undoManager)) : (null));
			relationship.doSetValue(oldValueToSet);
		} catch (final Throwable t) {
			throw new IllegalStateException("Could not undo change to 1-1 relationship " + relationship.getDefinition().getName()
					+ " in class " + relationship.getParent().getDefinition().getFullName()
					+ " for an object located in the document at " + relationship.getParent().getDebugPath() + ":\n"
					+ ExceptionUtilities.getStackTrace(t));
		}
	}

	@Override
	protected void redo(ModelElement target, UndoManager undoManager) {
		final MovableOneToOneRelationshipDefinition relationshipDefinition = (MovableOneToOneRelationshipDefinition) target
				.getDefinition();
		final ModelObject item = target.getParent();
		assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
		try {
			relationshipDefinition.doReleaseItemForMove(item);
		} catch (final Throwable t) {
			throw new IllegalStateException("Could not redo release object for move " + relationshipDefinition.getName()
					+ " in class " + item.getDefinition().getFullName() + " for an object located in the document at "
					+ item.getDebugPath() + ":\n" + ExceptionUtilities.getStackTrace(t));
		}
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.RELEASE_ITEM_FOR_MOVE;
	}
}
