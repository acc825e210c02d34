package com.drarovan.ramona.undo;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;

/**
 * An interface to be implemented for model object that can not only save / reload their attribute values to/from disk, but that can also by themselves make and restore undo snapshots (instances of {@link UndoableSnapshotChange} ).
 *
 * This is useful when a model object has to save/load internal structures to files that are not otherwise always saved/loaded by Ramona.
 *
 * @param <SnapshotType> The type that defines the model object on which the snapshot can be restored.  This means that the class should contain just the model object plus all the information required to restore the snapshot.
 */
public interface UndoSnapshotable<SnapshotType extends ModelObject> extends IModelObject
{
    /**
     * Creates an undo snapshot for the model object.
     *
     * @return a snapshot for the model object.
     */
    SnapshotType createUndoSnapshot();

    /**
     * Restores an undo snapshot.
     *
     * This should essentially perform the reverse of the {@link #createUndoSnapshot()} method.
     *
     * @param snapshot The snapshot to restore.
     */
    void restoreUndoSnapshot(final SnapshotType snapshot);
}
