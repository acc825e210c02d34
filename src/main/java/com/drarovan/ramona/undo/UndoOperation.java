/*
 * Records one user's undoable operation and replays it. Before each model change, the about-to
 * hooks build UndoableChange records into a list for the current event. flushChanges passes copies
 * of that list to the writer thread, which appends them to a per-operation changes file as batches
 * that start with a count. undo and redo block the object-manager thread while the writer thread
 * reads the file back, then apply the changes in reverse or in forward order. Snapshotable objects
 * get a begin snapshot when the operation is built and an end snapshot in endUndoChanges. The
 * change list and flags belong to the object-manager thread; the output stream belongs to the
 * writer thread.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.MovableOneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Semaphore;

/**
 * Recorded changes live in memory only until they are flushed; after that the changes file, named
 * from mId, is their only copy.
 */
public final class UndoOperation {
    UndoOperation(final UndoManager undoManager, final User user, final String undoName, final String redoName,
        final int id, final boolean isMultiEventChange, final UndoSnapshotable<?>[] undoSnapshotables) {
        assert RamonaCoreJavaProject.nick(undoManager != null);
        assert RamonaCoreJavaProject.nick(user != null);
        assert RamonaCoreJavaProject.nick(undoName != null);
        assert RamonaCoreJavaProject.nick(redoName != null);
        // A multi-event operation takes no snapshotables, and a non-null snapshotable array must
        // hold at least one entry.
        assert RamonaCoreJavaProject.nick(isMultiEventChange ? undoSnapshotables == null : true);
        assert RamonaCoreJavaProject.nick(undoSnapshotables != null ? undoSnapshotables.length > 0 : true);

        mUndoManager = undoManager;
        mUser = user;
        mUndoName = undoName;
        mRedoName = redoName;
        mId = id;

        mIsMultiEventChange = isMultiEventChange;

        mUndoSnapshotables = undoSnapshotables;
        // Begin snapshots go into the current-event list before any model change, so they are
        // written first and undone last. Being snapshots, they leave mIsEmpty true.
        makeSnapshotsAtBeginning();

    }

    /**
     * Called once a later operation follows this one. By then the event list must already be
     * flushed, and a stream that was opened is closed through the writer thread, which owns it.
     */
    protected void newUndoOperationAddedAfter() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        if (mChangesMadeInCurrentEvent != null) {
            assert RamonaCoreJavaProject.nick(mChangesMadeInCurrentEvent.isEmpty());
            // From here the list is null until recordChange creates a new one; undo and redo
            // accept null or empty.
            mChangesMadeInCurrentEvent = null;
        }

        if (mSentChangesToWrite) {
            mSentChangesToWrite = false;
            // Closing only when something was sent avoids queuing a task for an operation that
            // never opened its file.
            mUndoManager.runOnWriterThread(UndoOperation.this::closeChangesFile);
        }
    }

    boolean isObjectManagerThread() {
        return mUndoManager.isObjectManagerThread();
    }

    boolean isChangeWriterThread() {
        return mUndoManager.isChangeWriterThread();
    }

    /**
     * Undoes the manager's open-file count raised when the stream was opened in
     * writeUndoChangesOnWriterThread. A null stream means nothing is open, so the count is left
     * alone.
     */
    private void closeChangesFile() {
        assert RamonaCoreJavaProject.nick(isChangeWriterThread());

        if (mWriteChangesOutputStream != null) {
            assert RamonaCoreJavaProject.nick(mUndoManager.mChangeFileWriteCount > 0);
            --mUndoManager.mChangeFileWriteCount;

            try {
                mWriteChangesOutputStream.close();
                mWriteChangesOutputStream = null;
            } catch (final IOException ex) {
            }
        }
    }

    public boolean hasBeenUndone() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        final UserUndoState userUndoState = getUserUndoState();
        return userUndoState.hasBeenUndone(this);
    }

    public boolean isCurrentOperationToUndo() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        return getUserUndoState().getOperationToUndo() == this;
    }

    /**
     * Makes this operation the user's target for further changes and pushes its user on the object
     * manager, so later changes are recorded against it. Must be paired with endAppendingChanges,
     * which pops the user.
     */
    public void beginAppendingChanges() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(!hasBeenUndone());

        final UserUndoState userUndoState = mUndoManager.getUserUndoState(mUser);
        assert RamonaCoreJavaProject.nick(userUndoState != null);
        userUndoState.beginAppendingChanges(this);

        mUndoManager.getObjectManager().pushUser(mUser);
    }

    public void endAppendingChanges() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        final UserUndoState userUndoState = mUndoManager.getUserUndoState(mUser);
        assert RamonaCoreJavaProject.nick(userUndoState != null);
        userUndoState.endAppendingChanges(this);

        mUndoManager.getObjectManager().popUser();

        // Passing true queues a writer task even with no new changes, so the stream is flushed and
        // the appended changes reach the file.
        flushChanges(true);
    }

    /**
     * Reads what write stored, in the same order: the user name, then a 32-bit id. An unknown name
     * goes through a login request. Names default to "Undo"/"Redo", and the changes are not read
     * here; they stay in the file found by id.
     */
    public static UndoOperation read(final BinaryInputStream input, final UndoManager undoManager) throws IOException {
        assert RamonaCoreJavaProject.nick(undoManager.isChangeWriterThread() || undoManager.isPerformingCrashRecovery());

        final String userName = input.readBinaryString();
        final int id = input.readInt32();

        final ObjectManager objectManager = undoManager.getObjectManager();

        User user = objectManager.getUserWithName(userName);
        if (user == null) {
            user = objectManager.handleLoginRequest(userName);
        }

        return new UndoOperation(undoManager, user, "Undo", "Redo", id, false, null);
    }

    /**
     * Stores only enough to rebuild the operation through read; the changes themselves are in the
     * separate changes file.
     */
    void write(final BinaryOutputStream output) throws IOException {
        assert RamonaCoreJavaProject.nick(isChangeWriterThread());

        output.writeBinaryString(mUser.getName());
        output.writeInt32(mId);
    }

    public int getId() {
        return mId;
    }

    public UndoManager getUndoManager() {
        return mUndoManager;
    }

    public UserUndoState getUserUndoState() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        return mUndoManager.getUserUndoState(mUser);
    }

    /**
     * Allowed only for multi-event operations. Clearing the flag first lets
     * hasChangesInCurrentEvent report only changes made during the coming event.
     */
    protected void aboutToBeginCompositeChange() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(mIsMultiEventChange);

        mHasChangesInCurrentEvent = false;
        flushChanges(false);

    }

    /**
     * Flushes the event's changes before clearing the flag, so they are on their way to the file
     * when the event ends. Neither composite hook forces a stream flush.
     */
    protected void finishedCompositeChange() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(mIsMultiEventChange);

        flushChanges(false);
        mHasChangesInCurrentEvent = false;

    }

    /**
     * With false, a task is queued only if the event list holds changes; with true, one is always
     * queued so the writer flushes. The list is copied because the writer runs later while this
     * list is cleared and reused. Example: two pending changes with false send a copy of 2 and
     * clear the list; no pending changes with false queue nothing.
     */
    private void flushChanges(final boolean shouldFlushAfterWriting) {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        final boolean hasChangesToWrite = mChangesMadeInCurrentEvent != null && !mChangesMadeInCurrentEvent.isEmpty();
        if (shouldFlushAfterWriting || hasChangesToWrite) {
            final List<UndoableChange> changesToWrite;
            if (hasChangesToWrite) {
                changesToWrite = new ArrayList<>(mChangesMadeInCurrentEvent);

                mChangesMadeInCurrentEvent.clear();
                // Marks that the file may now be open, so newUndoOperationAddedAfter knows to
                // close it.
                mSentChangesToWrite = true;
            } else {
                changesToWrite = Collections.emptyList();
            }

            mUndoManager.runOnWriterThread(
                () -> writeUndoChangesOnWriterThread(changesToWrite, shouldFlushAfterWriting));
        }
    }

    /**
     * Opens the changes file lazily on the first non-empty batch, in append mode, so batches
     * written after a close are added to what is already there. Each batch is written as an int32
     * count followed by each change's own encoding, the format loadChangesOnWriterThread reads
     * back. An empty batch writes nothing, so no zero-count records appear.
     */
    private void writeUndoChangesOnWriterThread(final List<UndoableChange> changesToWrite,
        final boolean shouldFlushAfterWriting) {
        assert RamonaCoreJavaProject.nick(changesToWrite != null);
        assert RamonaCoreJavaProject.nick(isChangeWriterThread());

        try {
            if (!changesToWrite.isEmpty()) {
                if (mWriteChangesOutputStream == null) {
                    final File changesFile = getUndoChangesFile();
                    ++mUndoManager.mChangeFileWriteCount;

                    // The manager expects fewer than five change files to be open at one time.
                    assert RamonaCoreJavaProject.nick(mUndoManager.mChangeFileWriteCount < 5);

                    mWriteChangesOutputStream = BinaryOutputStream.create(
                            new BufferedOutputStream(new FileOutputStream(changesFile, true)));
                }

                mWriteChangesOutputStream.writeInt32(changesToWrite.size());

                for (final UndoableChange changeToWrite : changesToWrite) {
                    changeToWrite.write(mWriteChangesOutputStream, mUndoManager);
                }
            }

            if (shouldFlushAfterWriting) {
                if (mWriteChangesOutputStream != null) {
                    try {
                        mWriteChangesOutputStream.flush();
                    } catch (final IOException exception) {
                    }
                }
            }

        } catch (final IOException exception) {
            RamonaCoreJavaProject.LOG.error("Error writing undo changes", exception);
        }

    }

    /**
     * Runs the read on the writer thread, which owns the file, and blocks here on a zero-permit
     * semaphore until that task releases it in finally. The release happens-before the acquire
     * returns, so the filled list is visible here. A runtime exception from the task is carried
     * back in a one-element array and rethrown, and an interrupt becomes an IllegalStateException.
     * mChangeCount serves only as the initial capacity.
     */
    private List<UndoableChange> loadChanges(final boolean isUndo) {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        final Semaphore semaphore = new Semaphore(0);
        final ArrayList<UndoableChange> changes = new ArrayList<>(mChangeCount);
        final RuntimeException[] failure = new RuntimeException[1];
        mUndoManager.runOnWriterThread(() -> {
            try {
                loadChangesOnWriterThread(changes, isUndo);
            } catch (final RuntimeException e) {
                failure[0] = e;
            } finally {
                semaphore.release();
            }
        });

        try {
            semaphore.acquire();
            if (failure[0] != null) {
                throw failure[0];
            }
            return changes;
        } catch (final InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads batches until the end of the file. Example: batches of 2 and 1 changes give 3 changes
     * in the order they were written, and the next readInt32 ends the loop with EOFException. An
     * end of file inside a batch also lands in that catch and keeps what was already read. isUndo
     * is passed on to each UndoableChange.read.
     */
    private void loadChangesOnWriterThread(final ArrayList<UndoableChange> changes, final boolean isUndo) {
        assert RamonaCoreJavaProject.nick(isChangeWriterThread());

        final File changesFile = getUndoChangesFile();
        try {

            // Closing the write stream first pushes its buffered bytes into the file before
            // reading and lowers the open-file count. A later write reopens the file in append
            // mode.
            closeChangesFile();

            final BinaryInputStream inputStream = BinaryInputStream.create(
                    new BufferedInputStream(new FileInputStream(changesFile)));
            try {
                for (;;) {
                    final int changeCount = inputStream.readInt32();
                    for (int i = 0; i < changeCount; ++i) {
                        final UndoableChange change = UndoableChange.read(inputStream, mUndoManager, isUndo);
                        changes.add(change);
                    }
                }
            } finally {
                inputStream.close();
            }
        } catch (final EOFException eofException) {
            // Reaching the end of the file ends the read loop
        } catch (final IOException exception) {
            RamonaCoreJavaProject.LOG.error("Error loading undo changes", exception);
        }

    }

    /**
     * The name depends only on the change directory and mId, so an operation rebuilt by read with
     * the same id finds the same file.
     */
    File getUndoChangesFile() {
        return UndoManager.getUndoChangesFile(mUndoManager.getChangeDirectory(), mId);
    }

    /**
     * End snapshots are recorded before the final flush so that they land in the last batch.
     * Nulling the list afterward means the next recordChange starts a new one.
     */
    protected void endUndoChanges() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        makeSnapshotsAtEnd();

        flushChanges(true);

        mChangesMadeInCurrentEvent = null;
    }

    public void setName(final String undoName, final String redoName) {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        mUndoName = undoName;
        mRedoName = redoName;
    }

    public String getUndoName() {
        return mUndoName;
    }

    public String getRedoName() {
        return mRedoName;
    }

    public User getUser() {
        return mUser;
    }

    boolean isEmpty() {
        return mIsEmpty;
    }

    public boolean canUndo() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        return true;
    }

    /**
     * A null set needs no locks and passes. Each path must resolve through the manager, which may
     * throw. A path that resolves to null fails, and so does a lock held by a different user.
     * Example: paths {a, b} with a unowned and b held by another user give false.
     */
    private boolean ownsAllLocks(final UndoManager undoManager, final Set<String> lockPaths)
        throws CouldNotResolveUndoPathException {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        if (lockPaths == null) {
            return true;
        }

        for (final String lockPath : lockPaths) {
            final Lock lock = (Lock)undoManager.resolveUndoPath(lockPath);
            if (lock == null) {
                return false;
            }

            final User currentOwner = lock.getCurrentOwner();
            if (currentOwner != null && currentOwner != mUser) {
                return false;
            }
        }

        return true;
    }

    /**
     * Applies the loaded changes from last to first, so each one reverts the state its successor
     * left behind. Any Throwable is rethrown as an IllegalStateException holding the undo name and
     * stack trace text.
     */
    void undo() {
        assert RamonaCoreJavaProject.nick(canUndo());
        assert RamonaCoreJavaProject.nick(mChangesMadeInCurrentEvent == null || mChangesMadeInCurrentEvent.isEmpty());
        assert RamonaCoreJavaProject.nick(!hasBeenUndone());
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());

        try {
            final List<UndoableChange> changes = loadChanges(true);
            for (int i = changes.size() - 1; i >= 0; --i) {
                final UndoableChange undoableChange = changes.get(i);
                undoableChange.undo(mUndoManager);
            }
        } catch (final Throwable e) {
            throw new IllegalStateException("Error undoing change "
                + mUndoName + ":\n" + ExceptionUtilities.getStackTrace(e));
        }
    }

    public boolean canRedo() {
        return true;
    }

    /**
     * Applies the changes in the order they were recorded, the opposite of undo. Failures are
     * wrapped with the redo name.
     */
    void redo() {
        assert RamonaCoreJavaProject.nick(canRedo());
        assert RamonaCoreJavaProject.nick(mChangesMadeInCurrentEvent == null || mChangesMadeInCurrentEvent.isEmpty());
        assert RamonaCoreJavaProject.nick(hasBeenUndone());

        try {
            final List<UndoableChange> changes = loadChanges(false);
            for (final UndoableChange undoableChange : changes) {
                undoableChange.redo(mUndoManager);
            }
        } catch (final Throwable e) {
            throw new IllegalStateException("Error redoing change "
                + mRedoName + ":\n" + ExceptionUtilities.getStackTrace(e));
        }
    }

    /**
     * Must run before the value changes, since the old value is read from the object. A change is
     * merged only when the definition can be reduced and the event's last change is an attribute
     * change on the same undo path. Example: with value 1, setting 2 records 1→2. Setting 3 then
     * turns it into 1→3, and setting 1 after that removes it, since the new value equals the
     * recorded old value. Changes already flushed never take part in merging.
     */
    protected void aboutToChangeAttributeValue(final AttributeDefinition attributeDefinition, final ModelObject object,
        final Object newValue, final UndoManager undoManager) {
        assert RamonaCoreJavaProject.nick(attributeDefinition != null);
        assert RamonaCoreJavaProject.nick(object != null);

        final String undoPath = undoManager.getUndoPath(attributeDefinition, object);

        boolean needsToAddChange = true;
        if (mChangesMadeInCurrentEvent != null && !mChangesMadeInCurrentEvent.isEmpty() && attributeDefinition
            .canBeReduced()) {
            final int lastIndex = mChangesMadeInCurrentEvent.size() - 1;

            final UndoableChange lastUndoableChange = mChangesMadeInCurrentEvent.get(lastIndex);
            if (lastUndoableChange instanceof UndoableAttributeChange) {
                final UndoableAttributeChange lastAttributeChange = (UndoableAttributeChange)lastUndoableChange;
                if (lastAttributeChange.getUndoPath().equals(undoPath)) {
                    if (Objects.equals(newValue, lastAttributeChange.getOldValue())) {
                        // The two changes cancel out, so they can both be
                        // removed from the list of changes
                        mChangesMadeInCurrentEvent.remove(lastIndex);
                    } else {
                        // The two changes can be reduced to a single change
                        lastAttributeChange.setNewValue(newValue);
                    }

                    needsToAddChange = false;
                }
            }
        }

        if (needsToAddChange) {
            recordChange(attributeDefinition
                .createUndoableChange(undoPath, attributeDefinition.getValue(object), newValue));
        }
    }

    /**
     * Must run before removal: the assertion expects the item still at index. Deleting, allowed
     * only for strong ownership, stores a serialized copy so undo can rebuild the item. A strong
     * removal that is not a delete stores a pointer path, since the item lives on elsewhere. Other
     * ownerships use UndoableObjectValue.create. Each variant also keeps the index and the item's
     * managed object ID.
     */
    protected void aboutToRemoveItem(
        final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
        final ModelObject object,
        final ModelObject item,
        final int index,
        final boolean isDeleting,
        final UndoManager undoManager) {
        assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
        assert RamonaCoreJavaProject.nick(object != null);
        assert RamonaCoreJavaProject.nick(item != null);
        assert RamonaCoreJavaProject.nick(relationshipDefinition.getValue(object).get(index) == item);
        assert RamonaCoreJavaProject.nick(isDeleting ? relationshipDefinition.getOwnership() == Ownership.STRONG : true);

        final String path = undoManager.getUndoPath(relationshipDefinition, object);

        final UndoableRemoveItemChange change;
        if (isDeleting) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            change = new UndoableDeleteSubHierarchyChange(path, index, new UndoableSerializedObjectValue(
                item,
                undoManager),
                item.getManagedObjectID());
        } else if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
            change = new UndoableDetachSubHierarchyChange(path, index, new UndoablePointerValue(
                undoManager.getUndoPath(item)),
                item.getManagedObjectID());
        } else {
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() != Ownership.STRONG);
            change = new UndoableRemoveSharedOrWeakItemChange(path, index, UndoableObjectValue
                .create(item, undoManager),
                item.getManagedObjectID());
        }

        recordChange(change);
    }

    /**
     * A move, allowed only under strong ownership, is recorded as a reattach that points at the
     * item's existing undo path. A new strong item is serialized so redo can recreate it. Shared
     * or weak items use UndoableObjectValue.create.
     */
    protected void aboutToInsertItem(
        final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
        final ModelObject object,
        final ModelObject item,
        final int index,
        final boolean isMove,
        final UndoManager undoManager) {
        assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
        assert RamonaCoreJavaProject.nick(item != null);
        assert RamonaCoreJavaProject.nick(isMove ? relationshipDefinition.getOwnership() == Ownership.STRONG : true);

        final String path = undoManager.getUndoPath(relationshipDefinition, object);

        if (isMove) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            final String undoPath = undoManager.getUndoPath(item, item);
            final UndoablePointerValue insertedItemValue = new UndoablePointerValue(undoPath);

            recordChange(new UndoableReattachSubHierarchyChange(path, index, insertedItemValue,
                item.getManagedObjectID()));
        } else if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
            recordChange(new UndoableInsertNewSubHierarchyChange(path, index, new UndoableSerializedObjectValue(
                item,
                undoManager),
                item.getManagedObjectID()));
        } else {
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() != Ownership.STRONG);

            recordChange(new UndoableInsertSharedOrWeakItemChange(path, index, UndoableObjectValue
                .create(item, undoManager),
                item.getManagedObjectID()));
        }
    }

    /**
     * Under strong ownership, the old value is serialized when deleting and otherwise kept as a
     * pointer, while the new value is a pointer when moving and otherwise serialized. Non-strong
     * relationships wrap both values through UndoableObjectValue.create, using the new value's
     * model object.
     */
    protected void aboutToChangeOneToOneRelationship(
        final OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, final ModelObject object,
        final ModelObject newValue, final boolean isMove, final boolean isDeleting, final UndoManager undoManager) {
        assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
        assert RamonaCoreJavaProject.nick(isMove ? (newValue != null && relationshipDefinition
            .getOwnership() == Ownership.STRONG) : true);
        assert RamonaCoreJavaProject.nick(isMove ? (relationshipDefinition instanceof MovableOneToOneRelationshipDefinition)
            : true);
        assert RamonaCoreJavaProject.nick(isDeleting ? relationshipDefinition.getOwnership() == Ownership.STRONG : true);

        final String path = undoManager.getUndoPath(relationshipDefinition, object);

        final ModelObject oldValue = (ModelObject)relationshipDefinition.getValue(object);
        final boolean isStrongRelationship = relationshipDefinition.getOwnership() == Ownership.STRONG;

        if (isStrongRelationship) {
            UndoableObjectValue undoableOldValue = null;
            UndoableObjectValue undoableNewValue = null;

            if (oldValue != null) {
                if (isDeleting) {
                    undoableOldValue = new UndoableSerializedObjectValue(oldValue, undoManager);
                } else {
                    undoableOldValue = new UndoablePointerValue(undoManager.getUndoPath(oldValue, oldValue));
                }
            }

            if (newValue != null) {
                if (isMove) {
                    final String undoPath = undoManager.getUndoPath(newValue, newValue);
                    undoableNewValue = new UndoablePointerValue(undoPath);
                } else {
                    undoableNewValue = new UndoableSerializedObjectValue(newValue, undoManager);
                }
            }

            // Example: old X, new null, not deleting gives a release-for-move change, and the cast
            // to a pointer holds because a non-deleting old value was made a pointer. Old X, new
            // null while deleting gives a general change that holds serialized X.
            final boolean isReleaseForMove = oldValue != null && newValue == null && !isDeleting && isStrongRelationship;
            if (isReleaseForMove) {
                assert RamonaCoreJavaProject.nick(undoableNewValue == null);

                recordChange(new UndoableReleaseItemForMoveChange(path, (UndoablePointerValue)undoableOldValue));
            } else if (isMove) {
                assert RamonaCoreJavaProject.nick(isStrongRelationship);
                recordChange(new UndoableMoveItemIntoChange(path, undoableOldValue,
                    (UndoablePointerValue)undoableNewValue));
            } else {
                recordChange(new UndoableOneToOneRelationshipChange(path, undoableOldValue, undoableNewValue));
            }

        } else {
            final UndoableObjectValue undoableOldValue = oldValue == null ?
                null :
                UndoableObjectValue.create(oldValue, undoManager);
            final UndoableObjectValue undoableNewValue = newValue == null ?
                null :
                UndoableObjectValue.create(newValue.getModelObject(), undoManager);

            final UndoableOneToOneRelationshipChange change = new UndoableOneToOneRelationshipChange(path,
                undoableOldValue,
                undoableNewValue);
            recordChange(change);
        }
    }

    /**
     * Every change, snapshots included, raises mChangeCount. Only non-snapshot changes mark the
     * operation non-empty and the event as changed, so an operation holding only snapshots still
     * reports isEmpty.
     */
    private void recordChange(final UndoableChange change) {
        if (mChangesMadeInCurrentEvent == null) {
            mChangesMadeInCurrentEvent = new ArrayList<>();
        }

        mChangesMadeInCurrentEvent.add(change);

        ++mChangeCount;

        if (!change.isSnapshot()) {
            mIsEmpty = false;
            mHasChangesInCurrentEvent = true;
        }
    }

    /**
     * Rolls back only changes still held in memory for this event: they are undone last to first
     * and then dropped, and the count falls by the same number. Changes flushed earlier stay in
     * the file.
     */
    void revertAndDiscardChangesMadeInThisEvent() {
        assert RamonaCoreJavaProject.nick(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(mChangesMadeInCurrentEvent != null);
        assert RamonaCoreJavaProject.nick(!mChangesMadeInCurrentEvent.isEmpty());

        for (int i = mChangesMadeInCurrentEvent.size() - 1; i >= 0; --i) {
            final UndoableChange undoableChange = mChangesMadeInCurrentEvent.get(i);
            undoableChange.undo(mUndoManager);
        }

        mChangeCount -= mChangesMadeInCurrentEvent.size();
        assert RamonaCoreJavaProject.nick(mChangeCount >= 0);

        mChangesMadeInCurrentEvent.clear();
        mHasChangesInCurrentEvent = false;
    }

    boolean hasChangesInCurrentEvent() {
        return mHasChangesInCurrentEvent;
    }

    /**
     * Each snapshotable must be under the manager's root object when the operation starts.
     */
    private void makeSnapshotsAtBeginning() {
        if (mUndoSnapshotables != null) {
            for (final UndoSnapshotable<?> snapshotable : mUndoSnapshotables) {
                assert RamonaCoreJavaProject.nick(snapshotable.hasAncestor(mUndoManager.getRootObject()));

                makeSnapshot(snapshotable, true);
            }
        }
    }

    /**
     * Objects no longer under the root, such as ones removed during the operation, get no end
     * snapshot. Clearing the array makes a second call record nothing.
     */
    private void makeSnapshotsAtEnd() {
        if (mUndoSnapshotables != null) {
            for (final UndoSnapshotable<?> snapshotable : mUndoSnapshotables) {
                if (snapshotable.getModelObject().hasAncestor(mUndoManager.getRootObject())) {
                    makeSnapshot(snapshotable, false);
                }
            }
        }

        mUndoSnapshotables = null;
    }

    /**
     * Builds the snapshot through the object itself, serializes it, and records it as a begin or
     * end change under the snapshotable's undo path.
     */
    @SuppressWarnings("unchecked")
    private <SnapshotType extends ModelObject> void makeSnapshot(final UndoSnapshotable<SnapshotType> snapshotable,
        final boolean isSnapshotAtBeginning) {
        final String snapshotablePath = mUndoManager.getUndoSnapshotablePath(snapshotable);

        final SnapshotType snapshot = snapshotable.createUndoSnapshot();
        final UndoableSerializedObjectValue snapshotValue = new UndoableSerializedObjectValue(snapshot, mUndoManager);

        final UndoableSnapshotChange change = isSnapshotAtBeginning ?
            new UndoableBeginSnapshotChange(snapshotablePath, snapshotValue) :
            new UndoableEndSnapshotChange(snapshotablePath, snapshotValue);

        assert RamonaCoreJavaProject.nick(change.isSnapshotAtBeginning() == isSnapshotAtBeginning);
        assert RamonaCoreJavaProject.nick(isSnapshotAtBeginning ?
            change.getType() == UndoableChangeType.BEGIN_SNAPSHOT :
            change.getType() == UndoableChangeType.END_SNAPSHOT);

        recordChange(change);
    }

    public boolean isMultiEventChange() {
        return mIsMultiEventChange;
    }

    private final User mUser;
    private String mUndoName;
    private String mRedoName;
    private final int mId;
    private final UndoManager mUndoManager;

    /**
     * Starts as an empty list. It becomes null after endUndoChanges or newUndoOperationAddedAfter,
     * and recordChange creates a new one.
     */
    private List<UndoableChange> mChangesMadeInCurrentEvent = new ArrayList<>();
    /**
     * Counts recorded changes, minus any reverted in the current event.
     */
    private int mChangeCount;

    /**
     * Touched only on the writer thread; null while the changes file is closed.
     */
    private BinaryOutputStream mWriteChangesOutputStream;
    /**
     * Set on the object-manager thread when a non-empty batch is queued and cleared once a close
     * is queued.
     */
    private boolean mSentChangesToWrite;

    private UndoSnapshotable<?>[] mUndoSnapshotables;
    private boolean mIsEmpty = true;
    private boolean mHasChangesInCurrentEvent;

    private final boolean mIsMultiEventChange;
}
