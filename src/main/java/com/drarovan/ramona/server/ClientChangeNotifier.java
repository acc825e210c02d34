/*
 * Turns pre-change notifications from the object manager's model hierarchy into protocol requests
 * for the other side of a connection, and queues them in a ProtocolReductionBuffer until
 * emptyBuffer sends them out. Two anonymous listeners pass composite-change and hierarchy events
 * to the protected handlers. Each handler first asks the ClientOrServer whether the other side
 * cares about the change. Strongly owned objects removed without deletion are kept in a moved set
 * with their own listener, so a reinsertion in the same composite change sends only an ID. A
 * deletion flag makes the next emptyBuffer drop requests for objects that are gone.
 */
package com.drarovan.ramona.server;

import static com.drarovan.projects.RamonaClientServerJavaProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.collection.IdentityHashSet;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelHierarchyListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.ObjectManagerListener;
import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.ProtocolReductionBuffer;
import com.drarovan.ramona.protocol.requests.DeleteItemChangeRequest;
import com.drarovan.ramona.protocol.requests.InsertItemChangeRequest;
import com.drarovan.ramona.protocol.requests.InsertItemFromDataChangeRequest;
import com.drarovan.ramona.protocol.requests.InsertItemWithIdChangeRequest;
import com.drarovan.ramona.protocol.requests.ReleaseItemForMoveChangeRequest;
import com.drarovan.ramona.protocol.requests.RemoveAllItemsChangeRequest;
import com.drarovan.ramona.protocol.requests.RemoveItemChangeRequest;
import com.drarovan.ramona.protocol.requests.Request;
import com.drarovan.ramona.protocol.requests.SetPointerValueFromDataChangeRequest;
import com.drarovan.ramona.protocol.requests.SetPointerValueToNullChangeRequest;
import com.drarovan.ramona.protocol.requests.SetPointerValueToObjectChangeRequest;
import com.drarovan.ramona.protocol.requests.UserAddedEvent;
import com.drarovan.ramona.protocol.requests.UserRemovedEvent;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;
import com.drarovan.ramona.serial.PropertyFilters;
import com.drarovan.ramona.serial.WriteOptions;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Class that watches a ManagedObject to detect changes that need to be sent to the client.
 */
public class ClientChangeNotifier {

    /**
     * Must run on the object manager thread, as the closing assert checks. The two listener fields
     * are field initializers, so they already exist when this body registers them. Assignment
     * order matters: mClientOrServer must be set before the write options are built, because the
     * ClientHandlerWriteOptions constructor reads the user's display name through it.
     */
    public ClientChangeNotifier(final ClientOrServer clientOrServer) {
        assert nick(clientOrServer != null);

        mClientOrServer = clientOrServer;
        mObjectManager = clientOrServer.getObjectManager();
        // Built only after mClientOrServer is assigned, because the inner class constructor calls
        // mClientOrServer.getUser() and would hit a null field otherwise.
        mWriteOptions = new ClientHandlerWriteOptions();

        mObjectManager.addObjectManagerListener(mObjectManagerListener);

        // The hierarchy listener goes on the root object, so changes anywhere under the root reach
        // the handlers of this class.
        final ModelObject rootObject = mObjectManager.getRootObject();
        rootObject.addModelHierarchyListener(mModelHierarchyListener);

        mProtocolReductionBuffer = new ProtocolReductionBuffer(mClientOrServer);

        assert nick(mObjectManager.isObjectManagerThread());
    }
    
    /**
     * Unregisters from the root object and the object manager. It then also unregisters from each
     * object still in the moved set, because those objects carry their own listener registration
     * from aboutToRemoveSubHierarchy. Clearing the set afterwards drops the references to those
     * detached objects.
     */
    public void dispose() {
        final ModelObject rootObject = mObjectManager.getRootObject();
        rootObject.removeModelHierarchyListener(mModelHierarchyListener);
        mObjectManager.removeObjectManagerListener(mObjectManagerListener);
        
        for (final ModelObject removedObject : mSubHierarchiesBeingMoved) {
            removedObject.removeModelHierarchyListener(mModelHierarchyListener);
        }
        mSubHierarchiesBeingMoved.clear();
    }
    
    public ProtocolReductionBuffer getProtocolReductionBuffer() {
        return mProtocolReductionBuffer;
    }

    /**
     * The asserts check that the display name captured when the options were built still matches
     * the current user's display name, so a rename after construction would trip them.
     */
    public WriteOptions getWriteOptions() {
        assert nick(mWriteOptions != null);
        assert nick(mWriteOptions.getDisplayName().equals(mClientOrServer.getUser().getDisplayName()));
        return mWriteOptions;
    }

    /**
     * Called through the object manager listener before a composite change begins. It records
     * nothing and only checks the moved set, which must have been emptied by the previous
     * endCompositeChange.
     */
    protected void beginCompositeChange() {
        // Composite changes should not be nested. So assert that there are no
        // sub-hierarchies being moved because this should always be empty.
        assert nick(mSubHierarchiesBeingMoved.isEmpty());
    }

    /**
     * Anything still in the moved set when the composite change ends was released but never
     * reinserted, so it now counts as gone. Its extra listener is dropped and the set is cleared
     * for the next composite change. The flag for deleted sub-hierarchies is raised here.
     */
    protected void endCompositeChange() {
        // Check if any sub-hierarchies were moved and not re-added into the hierarchy.
        // This indicates that they have now been deleted.
        if (!mSubHierarchiesBeingMoved.isEmpty()) {
            // Setting the flag makes the next emptyBuffer ask the buffer to remove requests for
            // objects that no longer exist, which covers requests queued while these objects were
            // detached.
            mHasDeletedSubHierarchies = true;
            for (final ModelObject removedObject : mSubHierarchiesBeingMoved) {
                // Drops the listener that aboutToRemoveSubHierarchy added, so later changes to
                // these detached objects no longer feed requests into the buffer.
                removedObject.removeModelHierarchyListener(mModelHierarchyListener);
            }
            mSubHierarchiesBeingMoved.clear();
        }
        assert nick(mSubHierarchiesBeingMoved.isEmpty());
    }
    
    /**
     * Sends the buffered requests by calling the buffer's empty with lastResponseToSend, and
     * returns whatever that call returns. It must run on the object manager thread and after the
     * composite change has ended, because the moved set is expected to be empty by then.
     */
    public ModelObject emptyBuffer(final ModelObject lastResponseToSend) {
        assert nick(mClientOrServer.getObjectManager().isObjectManagerThread());
        
        // The flag is cleared before the purge, so one purge covers every deletion recorded since
        // the last flush. The flag is set both by endCompositeChange and by
        // aboutToRemoveSubHierarchy when isDeleting is true.
        if (mHasDeletedSubHierarchies) {
            mHasDeletedSubHierarchies = false;
            mProtocolReductionBuffer.removeRequestsForObjectsThatNoLongerExist();
        }
        
        // The purge above runs first, so requests for deleted objects are removed before the rest
        // are sent.
        final ModelObject emptiedLastResponseObject = mProtocolReductionBuffer.empty(lastResponseToSend);
        
        // Right about now the composite change should be ended and the sub-hierarchies being moved map
        // should be empty - otherwise something has been forgotten. So test for this.
        assert nick(mSubHierarchiesBeingMoved.isEmpty());
        return emptiedLastResponseObject;
    }

    /**
     * Each typed overload of this method follows the same pattern. If ClientOrServer reports no
     * interest in this attribute of this object, nothing is queued. Otherwise the attribute
     * definition, object and new value go to the buffer's updateAttributeValue. Interest implies
     * the object already exists on the other side, which the inner assert checks through
     * isObjectMirroredOnOtherSide.
     */
    protected void aboutToChangeAttributeValue(final BoolAttributeDefinition attributeDefinition, final ModelObject object, final boolean newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());
        
        // Interest is decided per attribute definition and object by ClientOrServer, not by this
        // class.
        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final Int32AttributeDefinition attributeDefinition, final ModelObject object, final int newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final Int64AttributeDefinition attributeDefinition, final ModelObject object, final long newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final FloatAttributeDefinition attributeDefinition, final ModelObject object, final float newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }
    
    protected void aboutToChangeAttributeValue(final DoubleAttributeDefinition attributeDefinition, final ModelObject object, final double newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    /**
     * A null newValue is passed to the buffer unchanged; this overload does not check it.
     */
    protected void aboutToChangeAttributeValue(final StringAttributeDefinition attributeDefinition, final ModelObject object, final String newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    /**
     * The EnumValue is passed through unchanged; this overload does no conversion.
     */
    protected void aboutToChangeAttributeValue(final EnumAttributeDefinition attributeDefinition, final ModelObject object, final EnumValue newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final ColorAttributeDefinition attributeDefinition, final ModelObject object, final Color newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final UUIDAttributeDefinition attributeDefinition, final ModelObject object, final UUID newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    /**
     * The array reference is handed to the buffer as it is; this method makes no copy of it.
     */
    protected void aboutToChangeAttributeValue(final BoolArrayAttributeDefinition attributeDefinition, final ModelObject object, final boolean[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final ByteArrayAttributeDefinition attributeDefinition, final ModelObject object, final byte[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final Int16ArrayAttributeDefinition attributeDefinition, final ModelObject object, final short[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final Int32ArrayAttributeDefinition attributeDefinition, final ModelObject object, final int[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final Int64ArrayAttributeDefinition attributeDefinition, final ModelObject object, final long[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final FloatArrayAttributeDefinition attributeDefinition, final ModelObject object, final float[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    protected void aboutToChangeAttributeValue(final DoubleArrayAttributeDefinition attributeDefinition, final ModelObject object, final double[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    /**
     * As with the other array overloads, the String array and its elements are passed on without
     * copying or null checks.
     */
    protected void aboutToChangeAttributeValue(final StringArrayAttributeDefinition attributeDefinition, final ModelObject object, final String[] newValue) {
        assert nick(attributeDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());

        if (mClientOrServer.isOtherSideInterestedInChange(attributeDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, newValue);
        }
    }

    /**
     * Queues an insert into a one-to-many relationship. It chooses between sending the item's full
     * serialized data and sending only its managed object ID. The index may equal the current
     * count, which means append: inserting at index 3 into a list of 3 items passes the assert and
     * adds a fourth item.
     */
    protected void aboutToInsertItem(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item,
            final int index) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(item != null);
        assert nick((index >= 0) && (index <= relationshipDefinition.getCount(object)));

        if (mClientOrServer.isOtherSideInterestedInChange(relationshipDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            // The default is to send the data. Only a strongly owned item found in the moved set,
            // or a weakly referenced item that is already mirrored, switches the request to an ID.
            boolean needsToSendCopyOfItem = true;

            // If the relation is a strong relation there may be a need to send the
            // object data (perhaps the object is new or perhaps the object is being
            // moved).
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                // Check if the item being inserted is a sub-hierarchy that is being moved.
                if (mSubHierarchiesBeingMoved.remove(item)) {
                    // A moved item keeps a nonzero managed ID that still resolves to the same
                    // object. That is what lets the ID-only request stand in for the full data.
                    assert nick(item.getManagedObjectID() != 0);
                    assert nick(mObjectManager.getObjectWithId(item.getManagedObjectID()) == item);

                    // Matches the removal from the moved set: the listener added when the item was
                    // released is dropped now that the item is back under an owner.
                    item.removeModelHierarchyListener(mModelHierarchyListener);
                    needsToSendCopyOfItem = false;
                }
            } else {
                // For weak references to object that already exist on the other side, don't
                // send them either.
                if (isObjectMirroredOnOtherSide(item)) {
                    // A weak relationship only refers to the item, so an item the other side
                    // already has is sent by ID. An unmirrored item still goes as data.
                    needsToSendCopyOfItem = false;
                }
            }

            final InsertItemChangeRequest request;
            if (needsToSendCopyOfItem) {
                // If this is the first time that this object or it's sub-hierarchy object are being sent
                // then send it with its own object data.
                final byte[] objectData = item.asByteArray(mWriteOptions);
                // The data is serialized with mWriteOptions, so only properties the other side has
                // definitions for are written. References to mirrored objects outside the item
                // become ID strings through getExternalReference.
                request = InsertItemFromDataChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID(), index, objectData);
            } else {
                // If it already exists then just send its managed object ID.
                request = InsertItemWithIdChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID(), index, item.getManagedObjectID());
            }

            // The request is queued in the buffer rather than sent at once, so it goes out with
            // the other changes when emptyBuffer runs.
            mProtocolReductionBuffer.addRequest(request);
        }
    }

    /**
     * Queues a remove or a delete for the item at index, which must be an existing position. For a
     * list of 3 items, indexes 0 to 2 pass the assert and 3 does not. Deleting is allowed only on
     * strong relationships. For strong relationships the item first goes through
     * aboutToRemoveSubHierarchy, so a removal that is not a deletion is remembered as a possible
     * move.
     */
    protected void aboutToRemoveItem(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item, final int index,
            final boolean isDeleting) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(item != null);
        assert nick((index >= 0) && (index < relationshipDefinition.getCount(object)));
        assert nick(isDeleting ? (relationshipDefinition.getOwnership() == Ownership.STRONG) : true);

        if (mClientOrServer.isOtherSideInterestedInChange(relationshipDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            // Weak relationships skip this step, because removing a weak reference neither
            // detaches nor deletes the item.
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                aboutToRemoveSubHierarchy(item, isDeleting);
            }

            final RemoveItemChangeRequest request;
            // The request type follows isDeleting, in step with how aboutToRemoveSubHierarchy
            // treated the item: a deleted item raises the purge flag, while a removed one joins
            // the moved set.
            if (isDeleting) {
                request = DeleteItemChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID(), index);
            } else {
                request = RemoveItemChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID(), index);
            }
            mProtocolReductionBuffer.addRequest(request);
        }
    }

    /**
     * The relationship must be non-empty. For a strong relationship every item is treated as
     * deleted and never as moved, so none of them enters the moved set and the purge flag is
     * raised. A single request then covers the whole relationship, whatever its ownership.
     */
    protected void aboutToRemoveAllItems(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(relationshipDefinition.getCount(object) > 0);

        if (mClientOrServer.isOtherSideInterestedInChange(relationshipDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            // If it's a strong reference then it needs to be removed.
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                // This runs before the change, so the relationship is still intact and index i
                // addresses the i-th item throughout the loop.
                final int count = relationshipDefinition.getCount(object);
                for (int i = 0; i < count; ++i) {
                    final ModelObject item = relationshipDefinition.getItemAt(object, i);
                    aboutToRemoveSubHierarchy(item, true);
                }
            }

            final RemoveAllItemsChangeRequest request = RemoveAllItemsChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID());
            mProtocolReductionBuffer.addRequest(request);
        }
    }

    /**
     * Queues a change of a one-to-one pointer from its current value to newValue, and the two must
     * differ. A strongly owned old value first goes through aboutToRemoveSubHierarchy, so with
     * isDeleting false it joins the moved set. If that object is then assigned elsewhere in the
     * same composite change, it is sent by ID rather than as data.
     */
    protected void aboutToChangeOneToOneRelationship(final OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, final ModelObject object, final ModelObject newValue,
            final boolean isDeleting) {
        assert nick(relationshipDefinition != null);
        assert nick(object != null);
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(isDeleting ? (relationshipDefinition.getOwnership() == Ownership.STRONG) : true);

        if (mClientOrServer.isOtherSideInterestedInChange(relationshipDefinition, object)) {
            assert nick(isObjectMirroredOnOtherSide(object));

            // The current value is read before the change happens and cast to ModelObject for the
            // checks below.
            final ModelObject oldValue = (ModelObject) relationshipDefinition.getValue(object);
            assert nick(oldValue != newValue);

            // Is the old object going away?
            final boolean isStrongRelationship = (relationshipDefinition.getOwnership() == Ownership.STRONG);
            // A null old value means the pointer owned nothing, so nothing is released or deleted.
            if ((oldValue != null) && isStrongRelationship) {
                aboutToRemoveSubHierarchy(oldValue, isDeleting);
            }

            final Request request;
            if (newValue != null) {
                // Same choice as in aboutToInsertItem: send data unless the new value is a moved
                // strongly owned object, or a mirrored object behind a weak pointer.
                boolean needsToSendCopyOfItem = true;

                // If the relation is a strong relation then there may be a need to send the
                // object data (perhaps the object is new or perhaps the object is being
                // moved).
                if (isStrongRelationship) {
                    // Check if the item being inserted is a sub-hierarchy that is being moved.
                    if (mSubHierarchiesBeingMoved.remove(newValue)) {
                        assert nick(newValue.getManagedObjectID() != 0);
                        assert nick(mObjectManager.getObjectWithId(newValue.getManagedObjectID()) == newValue);

                        // The listener added when this object was released is dropped, in step
                        // with its removal from the moved set.
                        newValue.removeModelHierarchyListener(mModelHierarchyListener);
                        needsToSendCopyOfItem = false;
                    }
                } else {
                    // For weak references to object that already exist on the other side, don't
                    // send them either.
                    if (isObjectMirroredOnOtherSide(newValue)) {
                        needsToSendCopyOfItem = false;
                    }
                }

                if (needsToSendCopyOfItem) {
                    // If this is the first time that this object or it's sub-hierarchy object are being sent
                    // then send it with its own object data.
                    final byte[] objectData = newValue.asByteArray(mWriteOptions);
                    // The new value is serialized with the same write options as inserted items,
                    // so external references to mirrored objects become ID strings.
                    request = SetPointerValueFromDataChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID(), objectData);
                } else {
                    // If it already exists then just send its managed object ID.
                    request = SetPointerValueToObjectChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID(), newValue.getManagedObjectID());
                }
            } else {
                // Clearing a strong pointer without deleting is sent as a release for move. When
                // the old value is non-null it has just joined the moved set. Deleting, or
                // clearing a weak pointer, sends a plain set-to-null. For example, a strong
                // pointer holding object A set to null with isDeleting false puts A in the moved
                // set and queues ReleaseItemForMoveChangeRequest.
                if (isStrongRelationship && !isDeleting) {
                    request = ReleaseItemForMoveChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID());
                } else {
                    request = SetPointerValueToNullChangeRequest.create(object.getManagedObjectID(), relationshipDefinition.getID());
                }
            }

            assert nick(request != null);

            mProtocolReductionBuffer.addRequest(request);
        }
    }

    /**
     * Forwards a fired signal as an asynchronous method invocation through the buffer, but only if
     * the other side is interested. A SignalEvent supplies its own parameter list. Any other event
     * object, including null, becomes a one-element list. For example, a plain String event
     * becomes an array holding just that string.
     */
    protected void signalFired(final SignalDefinition<?> signalDefinition, final ModelObject object, final Object event) {
        assert nick(mObjectManager.isObjectManagerThread());

        if (!mClientOrServer.isOtherSideInterestedInChange(signalDefinition, object)) {
            return;
        }

        final List<Object> params;
        if (event instanceof SignalEvent) {
            params = ((SignalEvent) event).getParams();
        } else {
            params = Collections.singletonList(event);
        }
        // The list is copied into an exact-size Object array, the form addAsyncMethodInvocation
        // takes.
        final Object[] array = params.toArray(new Object[params.size()]);
        mProtocolReductionBuffer.addAsyncMethodInvocation(signalDefinition, object, array, mClientOrServer);
    }

    /**
     * An object counts as mirrored only when it has a nonzero managed ID and the object manager
     * still resolves that ID. The check relies only on the object manager's registry, not on any
     * record of what this notifier has sent. The assert checks that a resolvable ID never maps to
     * a different object.
     */
    public boolean isObjectMirroredOnOtherSide(final ModelObject object) {
        // If the object has no managed object ID then it is definitely new.
        final int managedObjectID = object.getManagedObjectID();
        if (managedObjectID == 0) {
            return false;
        }

        // Check if the managed ID can be used to retrieve the original managed object.
        // If it can't then it is not mirrored.
        final ModelObject objectWithId = mObjectManager.getObjectWithId(managedObjectID);
        // An ID that no longer resolves returns false. So does an object whose ID resolves to
        // nothing after it was unregistered.
        assert nick((objectWithId == null) || (objectWithId == object));
        return objectWithId != null;
    }

    /**
     * Records how a strongly owned object is leaving its owner. A deletion only raises the purge
     * flag. A removal without deletion adds the object to the moved set and registers the
     * hierarchy listener on it, so changes made to it while detached still reach the handlers of
     * this class. The object must not already be in the set; releasing it twice in one composite
     * change trips the assert.
     */
    protected void aboutToRemoveSubHierarchy(final ModelObject subHierarchy, final boolean isDeleting) {
        assert nick(subHierarchy != null);
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(!mSubHierarchiesBeingMoved.contains(subHierarchy));

        // If the sub-hierarchy is being deleted then mark sub-hierarchies as having been deleted.
        if (isDeleting) {
            mHasDeletedSubHierarchies = true;
        }
        // If it's not being deleted then use this as a marker so if the sub-hierarchy is
        // re-added to the hierarchy then the object will be sent with only the object reference
        // rather than the object data (allowing for the client to use its existing object rather
        // that deleting and re-adding).
        else {
            subHierarchy.addModelHierarchyListener(mModelHierarchyListener);
            mSubHierarchiesBeingMoved.add(subHierarchy);
            assert nick(mSubHierarchiesBeingMoved.contains(subHierarchy));
        }
    }

    /**
     * User events bypass the interest check and are always queued.
     */
    public void userAdded(final UserAddedEvent userAddedEvent) {
        mProtocolReductionBuffer.addRequest(userAddedEvent);
    }

    /**
     * Queued the same way as userAdded, with no interest check.
     */
    public void userRemoved(final UserRemovedEvent userRemovedEvent) {
        mProtocolReductionBuffer.addRequest(userRemovedEvent);
    }

    /**
     * Objects released from a strong relationship without deletion during the current composite
     * change. An object leaves the set early when it is reinserted. Whatever remains is treated as
     * deleted by endCompositeChange. The set is cleared there and in dispose.
     */
    private final IdentityHashSet<ModelObject> mSubHierarchiesBeingMoved = new IdentityHashSet<ModelObject>();
    /**
     * Set when a strongly owned object is deleted, or when a moved one is never reinserted.
     * Cleared by emptyBuffer after it asks the buffer to purge.
     */
    private boolean mHasDeletedSubHierarchies;

    /**
     * Brackets each composite change with the moved-set bookkeeping, and flushes the connection
     * when change reduction is switched off and back on. The user, lock and termination callbacks
     * are empty here.
     */
    private final ObjectManagerListener mObjectManagerListener = new ObjectManagerListener() {

        @Override
        public void aboutToBeginCompositeChange(final ObjectManager objectManager) {
            beginCompositeChange();
        }

        @Override
        public void finishedCompositeChange(final ObjectManager objectManager) {
            endCompositeChange();
        }

        @Override
        public void userAdded(final ObjectManager objectManager, final User user) {

        }

        @Override
        public void lockOwnershipChanged(final Lock lock, final User oldOwner, final User currentOwner) {

        }

        @Override
        public void aboutToTerminate(final ObjectManager objectManager) {

        }

        @Override
        public void aboutToRemoveUser(final ObjectManager objectManager, final User user) {

        }

        @Override
        public void aboutToBeginPreventingChangeReduction() {
            // Flush is called on ClientOrServer both when the period starts and when it ends, so
            // buffered requests are pushed out at each switch.
            mClientOrServer.flush();
        }

        @Override
        public void finishedPreventingChangeReduction() {
            mClientOrServer.flush();
        }
    };

    /**
     * Registered on the root object and on each object in the moved set. Every callback passes its
     * arguments unchanged to the handler of the same name in the outer class.
     */
    private final ModelHierarchyListener mModelHierarchyListener = new ModelHierarchyListener() {

        @Override
        public void aboutToChangeAttributeValue(final BoolAttributeDefinition attributeDefinition, final ModelObject object, final boolean newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final Int32AttributeDefinition attributeDefinition, final ModelObject object, final int newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final Int64AttributeDefinition attributeDefinition, final ModelObject object, final long newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final DoubleAttributeDefinition attributeDefinition, final ModelObject object, final double newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final FloatAttributeDefinition attributeDefinition, final ModelObject object, final float newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final StringAttributeDefinition attributeDefinition, final ModelObject object, final String newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final EnumAttributeDefinition attributeDefinition, final ModelObject object, final EnumValue newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final ColorAttributeDefinition attributeDefinition, final ModelObject object, final Color newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final UUIDAttributeDefinition attributeDefinition, final ModelObject object, final UUID newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final BoolArrayAttributeDefinition attributeDefinition, final ModelObject object, final boolean[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final ByteArrayAttributeDefinition attributeDefinition, final ModelObject object, final byte[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final Int16ArrayAttributeDefinition attributeDefinition, final ModelObject object, final short[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final Int32ArrayAttributeDefinition attributeDefinition, final ModelObject object, final int[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final Int64ArrayAttributeDefinition attributeDefinition, final ModelObject object, final long[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final FloatArrayAttributeDefinition attributeDefinition, final ModelObject object, final float[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final DoubleArrayAttributeDefinition attributeDefinition, final ModelObject object, final double[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(final StringArrayAttributeDefinition attributeDefinition, final ModelObject object, final String[] newValue) {
            ClientChangeNotifier.this.aboutToChangeAttributeValue(attributeDefinition, object, newValue);
        }

        // Structural callbacks forward every argument, including index and isDeleting, so the
        // outer handlers see exactly what the hierarchy reported.
        @Override
        public void aboutToInsertItem(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item, final int index) {
            ClientChangeNotifier.this.aboutToInsertItem(relationshipDefinition, object, item, index);
        }

        @Override
        public void aboutToRemoveItem(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item, final int index,
                final boolean isDeleting) {
            ClientChangeNotifier.this.aboutToRemoveItem(relationshipDefinition, object, item, index, isDeleting);
        }

        @Override
        public void aboutToRemoveAllItems(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object) {
            ClientChangeNotifier.this.aboutToRemoveAllItems(relationshipDefinition, object);
        }

        @Override
        public void aboutToChangeOneToOneRelationship(final OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, final ModelObject object, final ModelObject newValue,
                final boolean isDeleting) {
            ClientChangeNotifier.this.aboutToChangeOneToOneRelationship(relationshipDefinition, object, newValue, isDeleting);
        }

        // Signals take the same path as the other callbacks and are filtered by interest in the
        // outer signalFired.
        @Override
        public void signalFired(final SignalDefinition<?> signalDefinition, final ModelObject object, final Object event) {
            ClientChangeNotifier.this.signalFired(signalDefinition, object, event);
        }

    };

    /**
     * Decides interest in a change, reports which member definitions and client kind the other
     * side has, and supplies the user whose display name the write options carry.
     */
    private final ClientOrServer mClientOrServer;
    private final ObjectManager mObjectManager;
    /**
     * Serialization settings for object data embedded in insert and pointer requests, and also
     * returned by getWriteOptions.
     */
    private final ClientHandlerWriteOptions mWriteOptions;
    /**
     * Holds queued requests until emptyBuffer. Created in the constructor after the listeners are
     * registered.
     */
    private final ProtocolReductionBuffer mProtocolReductionBuffer;

    /**
     * Write options for the connected side. Every property is a candidate but is written only if
     * the other side has its definition. Locks are written only for a thick client and use user
     * IDs rather than names. Mirrored objects outside the written sub-tree are referenced by their
     * managed ID string.
     */
    private class ClientHandlerWriteOptions extends WriteOptions {

        public ClientHandlerWriteOptions() {
            // The display name is captured once here, which is why getWriteOptions asserts it
            // still matches the current user.
            super(PropertyFilters.ALL_PROPERTIES, mClientOrServer.getUser().getDisplayName());
        }

        @Override
        public boolean shouldWriteProperty(final PropertyDefinition<?> propertyDefinition, final ModelObject object) {
            // Only write properties that the other side knows about.
            return mClientOrServer.doesOtherSideHaveMemberDefinition(propertyDefinition);
        }

        @Override
        public boolean shouldWriteLocks() {
            // Locks should always be written if the receiving end is a thick client so
            // that local copies of the locks can be created and used to check lock ownership.
            return mClientOrServer.isThickClient();
        }

        @Override
        public boolean shouldWriteLockUserIdsInsteadOfNames() {
            return true;
        }

        /**
         * Returns null for objects inside the sub-tree being written, and otherwise the decimal
         * managed ID if the object is mirrored. For example, a reference from the written item to
         * a mirrored object with ID 42 becomes the string "42".
         */
        @Override
        public String getExternalReference(final ModelObject object, final ModelObject rootObject) {
            // The root object and its descendants are part of what is being written,
            // so they don't need to be externally referenced.
            if ((object == rootObject) || object.hasAncestor(rootObject)) {
                return null;
            }

            // If the object is already mirrored on the other side then its object ID
            // can be returned.
            if (isObjectMirroredOnOtherSide(object)) {
                assert nick(object.getManagedObjectID() != 0);
                return String.valueOf(object.getManagedObjectID());
            }

            // An object outside the written tree that the other side does not have also gets null,
            // the same result as an object inside the tree.
            return null;
        }
    }
}
