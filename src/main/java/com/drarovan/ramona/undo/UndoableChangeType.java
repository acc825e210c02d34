/*
 * Maps a stored kind byte to the class that decodes the record. UndoableChange.read indexes
 * values() with that byte and calls the constant's read, which hands the stream to a constructor
 * that continues after the kind byte. The declaration order is therefore part of the stored
 * format. The isUndo flag is passed on only by the sub-hierarchy and shared-or-weak item kinds;
 * the others ignore it.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * The kinds of undoable change. A change is written led by its kind's ordinal, and the kind reads
 * the rest back into a change of its class.
 */
public enum UndoableChangeType {
	/**
	 * Ordinal 0. Each attribute kind builds a record whose stream constructor reads the undo path,
	 * then the old and new values.
	 */
	CHANGE_BOOLEAN_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableBooleanAttributeChange(is, undoManager);
		}
	},
	CHANGE_BOOLEAN_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableBooleanArrayAttributeChange(is, undoManager);
		}
	},
	CHANGE_BYTE_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableByteArrayAttributeChange(is, undoManager);
		}
	},
	/**
	 * Color attributes have their own record class and encoding, like every other attribute kind.
	 */
	CHANGE_COLOR_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableColorAttributeChange(is, undoManager);
		}
	},
	CHANGE_DOUBLE_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableDoubleAttributeChange(is, undoManager);
		}
	},
	CHANGE_DOUBLE_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableDoubleArrayAttributeChange(is, undoManager);
		}
	},
	CHANGE_ENUM_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableEnumAttributeChange(is, undoManager);
		}
	},
	CHANGE_FLOAT_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableFloatAttributeChange(is, undoManager);
		}
	},
	CHANGE_FLOAT_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableFloatArrayAttributeChange(is, undoManager);
		}
	},
	/**
	 * Only arrays exist for 16-bit integers; there is no scalar INT16 kind.
	 */
	CHANGE_INT16_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInt16ArrayAttributeChange(is, undoManager);
		}
	},
	CHANGE_INT32_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInt32AttributeChange(is, undoManager);
		}
	},
	CHANGE_INT32_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInt32ArrayAttributeChange(is, undoManager);
		}
	},
	CHANGE_INT64_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInt64AttributeChange(is, undoManager);
		}
	},
	CHANGE_INT64_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInt64ArrayAttributeChange(is, undoManager);
		}
	},
	CHANGE_STRING_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableStringAttributeChange(is, undoManager);
		}
	},
	CHANGE_STRING_ARRAY_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableStringArrayAttributeChange(is, undoManager);
		}
	},
	/**
	 * Ordinal 16, the last attribute kind; the structural kinds follow from 17.
	 */
	CHANGE_UUID_ATTRIBUTE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableUUIDAttributeChange(is, undoManager);
		}
	},
	/**
	 * The structural kinds pass isUndo to their constructors, so a record may be read differently
	 * for undoing than for redoing.
	 */
	INSERT_NEW_SUB_HIERARCHY {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInsertNewSubHierarchyChange(is, undoManager, isUndo);
		}
	},
	REATTACH_SUB_HIERARCHY {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableReattachSubHierarchyChange(is, undoManager, isUndo);
		}
	},
	INSERT_SHARED_OR_WEAK_ITEM {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableInsertSharedOrWeakItemChange(is, undoManager, isUndo);
		}
	},
	/**
	 * DELETE_SUB_HIERARCHY, DETACH_SUB_HIERARCHY and REMOVE_SHARED_OR_WEAK_ITEM follow the same
	 * isUndo rule as the insert kinds above.
	 */
	DELETE_SUB_HIERARCHY {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableDeleteSubHierarchyChange(is, undoManager, isUndo);
		}
	},
	DETACH_SUB_HIERARCHY {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableDetachSubHierarchyChange(is, undoManager, isUndo);
		}
	},
	REMOVE_SHARED_OR_WEAK_ITEM {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableRemoveSharedOrWeakItemChange(is, undoManager, isUndo);
		}
	},
	/**
	 * Ordinal 23. Like the attribute kinds, this record is read the same way for undo and redo.
	 */
	CHANGE_ONE_TO_ONE_RELATIONSHIP {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableOneToOneRelationshipChange(is, undoManager);
		}
	},
	/**
	 * The move kinds ignore isUndo as well.
	 */
	MOVE_ITEM_INTO {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableMoveItemIntoChange(is, undoManager);
		}
	},
	RELEASE_ITEM_FOR_MOVE {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableReleaseItemForMoveChange(is, undoManager);
		}
	},
	/**
	 * BEGIN_SNAPSHOT builds the record that reports itself as taken at the beginning.
	 */
	BEGIN_SNAPSHOT {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableBeginSnapshotChange(is, undoManager);
		}
	},
	/**
	 * Ordinal 27, the last kind: 28 kinds in all, well within the one-byte kind code, and any new
	 * kind must go after it to keep stored ordinals unchanged.
	 */
	END_SNAPSHOT {
		@Override
		UndoableChange read(final BinaryInputStream is, final UndoManager undoManager, final boolean isUndo) throws IOException {
			return new UndoableEndSnapshotChange(is, undoManager);
		}
	};

	/**
	 * Package-private; UndoableChange.read calls it with the stream positioned just after the kind
	 * byte.
	 */
	abstract UndoableChange read(BinaryInputStream is, UndoManager undoManager, boolean isUndo) throws IOException;
}
