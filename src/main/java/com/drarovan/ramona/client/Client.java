/*
 * Connects to a server over a Connection, logs in, reads the document the server sends back and
 * mirrors it in a local ObjectManager, then exchanges change requests and replies with the server.
 * Two threads do the I/O: the sender writes the login request and then drains mRequestQueue in
 * batches, and the response processor reads the login reply, builds the object manager and posts
 * each later message to the object manager thread through asyncExec. Code on the object manager
 * thread records asynchronous changes in a ProtocolReductionBuffer, and emptyBufferIntoQueue moves
 * the buffer's contents into mRequestQueue under that list's monitor, which the sender waits on.
 * Synchronous calls set mIsWaitingForResponse, queue their request and keep running object manager
 * events until procesValueResponse or processErrorValue stores a reply. Callers construct the
 * client, call start(), call waitUntilInitialized(), and end with stop() or with requestStop()
 * followed by waitForStop().
 */
package com.drarovan.ramona.client;

import com.drarovan.base.log.Log;
import com.drarovan.base.platform.NamedSemaphore;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.DefaultObjectManager;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.ObjectManagerAdapter;
import com.drarovan.ramona.core.ObjectManagerListener;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.Connection;
import com.drarovan.ramona.protocol.InvalidProtocolValueException;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.protocol.ProtocolReductionBuffer;
import com.drarovan.ramona.protocol.requests.ApplyClientSideChangesRequest;
import com.drarovan.ramona.protocol.requests.AttributeValueChangeRequest;
import com.drarovan.ramona.protocol.requests.CompositeRequest;
import com.drarovan.ramona.protocol.requests.InvokeOperationRequest;
import com.drarovan.ramona.protocol.requests.LockId;
import com.drarovan.ramona.protocol.requests.LockTransferCompletedResponse;
import com.drarovan.ramona.protocol.requests.LoginRefusedResponse;
import com.drarovan.ramona.protocol.requests.LoginRequest;
import com.drarovan.ramona.protocol.requests.LoginResponse;
import com.drarovan.ramona.protocol.requests.LoginResponseClass;
import com.drarovan.ramona.protocol.requests.LoginSucceededResponse;
import com.drarovan.ramona.protocol.requests.ObtainLocksRequest;
import com.drarovan.ramona.protocol.requests.Request;
import com.drarovan.ramona.protocol.requests.SetPointerValueChangeRequest;
import com.drarovan.ramona.protocol.requests.SetPointerValueToNullChangeRequest;
import com.drarovan.ramona.protocol.requests.SetPointerValueToObjectChangeRequest;
import com.drarovan.ramona.protocol.requests.SyncInvokeOperationRequest;
import com.drarovan.ramona.protocol.requests.SyncSetPointerValueToNullChangeRequest;
import com.drarovan.ramona.protocol.requests.SyncSetPointerValueToObjectChangeRequest;
import com.drarovan.ramona.protocol.requests.TransferLocksRequest;
import com.drarovan.ramona.protocol.requests.UserAddedEvent;
import com.drarovan.ramona.protocol.requests.UserInfo;
import com.drarovan.ramona.protocol.requests.UserRemovedEvent;
import com.drarovan.ramona.protocol.values.ErrorValue;
import com.drarovan.ramona.protocol.values.ProtocolValue;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;
import com.drarovan.ramona.serial.InvalidExternalReferenceException;
import com.drarovan.ramona.serial.PropertyDefinitionFilters;
import com.drarovan.ramona.serial.PropertyFilters;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.server.ClientChangeNotifier;
import com.drarovan.ramona.server.LoginRefusedException;
import com.drarovan.ramona.type.VoidType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Semaphore;

public class Client implements ClientOrServer {

    /**
     * Finds the client whose document tree contains the element by looking up the element's root
     * in the static map. The entry is added once the login document has been read and removed when
     * the response thread ends, so the lookup gives null before login and after shutdown. The map
     * is written from the response threads of every client, which is why access is synchronized on
     * it.
     */
    public static Client get(final ModelElement element) {
        synchronized (gClientMap) {
            return gClientMap.get(element.getRoot());
        }
    }

    /**
     * Only stores the arguments and creates the two threads; nothing is sent until start(). The
     * password is not checked here and goes into the login request as given.
     */
    public Client(final Connection connection, final String userName, final String password,
        final Model clientDocumentModel) {
        assert RamonaClientServerJavaProject.nick(connection != null);
        assert RamonaClientServerJavaProject.nick(userName != null);
        assert RamonaClientServerJavaProject.nick(!userName.isEmpty());
        assert RamonaClientServerJavaProject.nick(clientDocumentModel != null);
        mConnection = connection;
        mUserName = userName;
        mPassword = password;
        mClientDocumentModel = clientDocumentModel;
        // Both thread names are replaced with ones carrying the user name the server returns once
        // login succeeds.
        mRequestThread = new Thread(this::sendRequests, "Client Request Sender");
        mResponseThread = new Thread(this::processResponses, "Client Response Processor");
    }

    /**
     * Call this once only: starting a Thread a second time throws IllegalThreadStateException.
     */
    public void start() {
        mRequestThread.start();
        mResponseThread.start();
    }

    @Override
    public boolean isClient() {
        return true;
    }

    @Override
    public boolean isActingAsThinClient() {
        return true;
    }

    /**
     * Hook for deciding per member; it returns false here, so the test in
     * startedUpdatingMemberFromOtherSide is settled by isActingAsThinClient alone.
     */
    protected boolean isActingAsThinClientForMember(final MemberDefinition memberDefinition, final ModelObject object) {
        return false;
    }

    @Override
    public boolean isThickClient() {
        return false;
    }

    /**
     * Records which member of which object is being written from a server change, so that
     * isOtherSideInterestedInChange can ignore that write and not report it back. Only one member
     * can be recorded at a time: the assertions expect both fields to be empty, so these updates
     * do not nest.
     */
    @Override
    public void startedUpdatingMemberFromOtherSide(final MemberDefinition memberDefinition, final ModelObject object) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(memberDefinition != null);
        assert RamonaClientServerJavaProject.claes(object != null);
        if (isActingAsThinClient() || isActingAsThinClientForMember(memberDefinition, object)) {
            assert RamonaClientServerJavaProject.claes(mDefinitionOfMemberBeingUpdatedFromOtherSide == null);
            assert RamonaClientServerJavaProject.claes(mObjectOfMemberBeingUpdatedFromOtherSide == null);
            mDefinitionOfMemberBeingUpdatedFromOtherSide = memberDefinition;
            mObjectOfMemberBeingUpdatedFromOtherSide = object;
        }
    }

    /**
     * Clears the record only when one was made, so a finish call that had no matching recorded
     * start leaves both fields unchanged.
     */
    @Override
    public void finishedUpdatingMemberFromOtherSide(final MemberDefinition memberDefinition, final ModelObject object) {
        assert RamonaClientServerJavaProject.claes(mObjectManager.isObjectManagerThread());
        if (mDefinitionOfMemberBeingUpdatedFromOtherSide != null) {
            assert RamonaClientServerJavaProject
                    .claes(mDefinitionOfMemberBeingUpdatedFromOtherSide == memberDefinition);
            assert RamonaClientServerJavaProject.claes(mObjectOfMemberBeingUpdatedFromOtherSide == object);
            mDefinitionOfMemberBeingUpdatedFromOtherSide = null;
            mObjectOfMemberBeingUpdatedFromOtherSide = null;
        }
    }

    /**
     * Turns each lock into a LockId and sends them under a fresh request id, keeping the callback
     * until processObtainLocksCompletedResponse receives that id and runs it. The request goes
     * straight into the queue through emptyBufferIntoQueue rather than waiting in the buffer, so
     * buffered changes are emptied with it.
     */
    public void requestLocks(final Set<Lock> locks, final Runnable requestLocksCompletedRunnable) {
        assert RamonaClientServerJavaProject.nick(locks != null);
        assert RamonaClientServerJavaProject.nick(requestLocksCompletedRunnable != null);
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        final List<LockId> lockIds = new ArrayList<>(locks.size());
        for (final Lock lock : locks) {
            lockIds.add(LockId.create(lock));
        }
        // The id is stored before it is incremented: the first call uses 0, the field's default,
        // and the next one uses 1.
        final ObtainLocksRequest request = ObtainLocksRequest.create(mNextObtainLocksRequestId, lockIds);
        mObtainLocksCompletedRunnableMap.put(mNextObtainLocksRequestId, requestLocksCompletedRunnable);
        ++mNextObtainLocksRequestId;
        emptyBufferIntoQueue(request);
    }

    @Override
    public ObjectManager getObjectManager() {
        return mObjectManager;
    }

    @Override
    public Model getModel() {
        return mClientDocumentModel;
    }

    /**
     * Valid only after login, when processResponses creates mReadOptions; the assertions expect
     * its display name to match the user's.
     */
    @Override
    public ReadOptions getReadOptions() {
        assert RamonaClientServerJavaProject.nick(mReadOptions != null);
        assert RamonaClientServerJavaProject.nick(mReadOptions.getDisplayName().equals(mUser.getDisplayName()));
        return mReadOptions;
    }

    /**
     * A thick client takes its options from the change notifier that initObjectManager creates;
     * otherwise the ClientWriteOptions built after login are used.
     */
    @Override
    public WriteOptions getWriteOptions() {
        final WriteOptions writeOptions;
        if (mClientChangeNotifier != null) {
            writeOptions = mClientChangeNotifier.getWriteOptions();
        } else {
            writeOptions = mWriteOptions;
        }
        assert RamonaClientServerJavaProject.nick(writeOptions != null);
        assert RamonaClientServerJavaProject.nick(writeOptions.getDisplayName().equals(mUser.getDisplayName()));
        return writeOptions;
    }

    /**
     * Comes from the login reply and stays 0 until that reply has been read.
     */
    public int getClientIdBitCount() {
        return mClientIdBitCount;
    }

    @Override
    public ModelObject getObjectWithId(final int objectId) {
        return mObjectManager.getObjectWithId(objectId);
    }

    /**
     * Without a change notifier, an object counts as present on the server when it has a non-zero
     * managed object id, so an object whose id is still 0 is treated as local only.
     */
    @Override
    public boolean isObjectMirroredOnOtherSide(final ModelObject object) {
        if (mClientChangeNotifier != null) {
            assert RamonaClientServerJavaProject.nick(isThickClient());
            return mClientChangeNotifier.isObjectMirroredOnOtherSide(object);
        } else {
            final int managedObjectID = object.getManagedObjectID();
            if (managedObjectID == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The semaphore starts with no permits and notifyInitializationComplete releases one; taking
     * it and at once giving it back lets any number of callers pass without using it up. A failed
     * login also releases it, so returning does not mean that login worked. An interrupt is logged
     * and the method returns without waiting further.
     */
    public void waitUntilInitialized() {
        try {
            mIsInitializedSemaphore.acquire();
            mIsInitializedSemaphore.release();
        } catch (final InterruptedException e) {
            LOG.error(e);
        }
    }

    public ModelObject getRootObject() {
        return mObjectManager.getRootObject();
    }

    @Override
    public User getUser() {
        return mUser;
    }

    public Connection getConnection() {
        return mConnection;
    }

    /**
     * When this returns true, the sender thread creates a named semaphore sized by
     * getResponseQueueCapacity and puts its name into the login request.
     */
    protected boolean shouldUseNamedSemaphoreForResponseQueueCapacity() {
        return false;
    }

    /**
     * Also sizes mReadResponsesSemaphore in a field initializer, which runs while the Client
     * constructor is still executing, so an override must not read fields of a subclass that are
     * not yet set.
     */
    protected int getResponseQueueCapacity() {
        return 2;
    }

    /**
     * Only the first call has any effect. Closing the connection ends the response thread's
     * blocking read, notifyAll wakes a sender waiting on the empty queue, and releasing the
     * capacity semaphore wakes a sender blocked before writing. An IOException from close is
     * ignored.
     */
    public void requestStop() {
        if (!mIsShuttingDown) {
            mIsShuttingDown = true;
            try {
                mConnection.close();
            } catch (final IOException e) {
            }
            synchronized (mRequestQueue) {
                mRequestQueue.notifyAll();
            }
            if (mRequestQueueCapacitySemaphore != null) {
                mRequestQueueCapacitySemaphore.release();
            }
        }
    }

    /**
     * Joins the sender and response threads and only then stops the object manager, which may
     * still be null if login failed. It must not run on either client thread, because a thread
     * that joins itself waits for ever.
     */
    public void waitForStop() {
        try {
            mRequestThread.join();
        } catch (final InterruptedException e) {
            LOG.error(e);
        }
        try {
            mResponseThread.join();
        } catch (final InterruptedException e) {
            LOG.error(e);
        }
        if (mObjectManager != null) {
            mObjectManager.stop();
        }
    }

    /**
     * Requests the stop and then blocks until both threads have ended.
     */
    public void stop() {
        requestStop();
        waitForStop();
    }

    /**
     * Sends one attribute change and blocks until the server replies. The waiting flag is set
     * before anything is queued so that canAddSynchronousRequests refuses a second synchronous
     * request started by events run while waiting. The reply value is discarded. The assertions
     * expect the object to be the root or inside it, the call to be on the object manager thread,
     * and a composite change to be open.
     */
    public void sendAttributeValueChangeRequest(final AttributeDefinition<?> attributeDefinition,
        final ModelObject object, final Object value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(value != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddSynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mIsWaitingForResponse = true;
        final AttributeValueChangeRequest request = AttributeValueChangeRequest
                .createSynchronous(attributeDefinition, object, value);
        try {
            emptyBufferIntoQueue(request);
            waitForResponse();
        } catch (final InterruptedException e) {
            LOG.error(e);
        }
    }

    /**
     * Only records the value in the reduction buffer; nothing reaches the queue until
     * emptyBufferIntoQueue runs at the end of a composite change after the sender found the queue
     * empty, on flush(), or when a synchronous or lock request is queued.
     */
    public void sendAsyncAttributeValueChangeRequest(final BoolAttributeDefinition attributeDefinition,
        final ModelObject object, final boolean value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, passing the int value to the matching
     * updateAttributeValue overload.
     */
    public void sendAsyncAttributeValueChangeRequest(final Int32AttributeDefinition attributeDefinition,
        final ModelObject object, final int value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a long value.
     */
    public void sendAsyncAttributeValueChangeRequest(final Int64AttributeDefinition attributeDefinition,
        final ModelObject object, final long value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a float value.
     */
    public void sendAsyncAttributeValueChangeRequest(final FloatAttributeDefinition attributeDefinition,
        final ModelObject object, final float value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a double value.
     */
    public void sendAsyncAttributeValueChangeRequest(final DoubleAttributeDefinition attributeDefinition,
        final ModelObject object, final double value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Unlike sendAttributeValueChangeRequest, this overload does not assert that the value is
     * non-null.
     */
    public void sendAsyncAttributeValueChangeRequest(final StringAttributeDefinition attributeDefinition,
        final ModelObject object, final String value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for an enum value.
     */
    public void sendAsyncAttributeValueChangeRequest(final EnumAttributeDefinition attributeDefinition,
        final ModelObject object, final EnumValue value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a UUID value.
     */
    public void sendAsyncAttributeValueChangeRequest(final UUIDAttributeDefinition attributeDefinition,
        final ModelObject object, final UUID value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * The array overloads pass the array reference to the buffer just as the scalar overloads pass
     * their values.
     */
    public void sendAsyncAttributeValueChangeRequest(final BoolArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final boolean[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a byte array.
     */
    public void sendAsyncAttributeValueChangeRequest(final ByteArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final byte[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a short array.
     */
    public void sendAsyncAttributeValueChangeRequest(final Int16ArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final short[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for an int array.
     */
    public void sendAsyncAttributeValueChangeRequest(final Int32ArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final int[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a float array.
     */
    public void sendAsyncAttributeValueChangeRequest(final FloatArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final float[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a double array.
     */
    public void sendAsyncAttributeValueChangeRequest(final DoubleArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final double[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Same path as the boolean overload, for a String array.
     */
    public void sendAsyncAttributeValueChangeRequest(final StringArrayAttributeDefinition attributeDefinition,
        final ModelObject object, final String[] value) {
        assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(object == getRootObject() || object.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mProtocolReductionBuffer.updateAttributeValue(attributeDefinition, object, value);
    }

    /**
     * Sends a one-to-one pointer change and blocks for the reply. A null value builds the to-null
     * request from the owner's managed id and the relationship's definition id; otherwise the
     * target's managed id is added. For example, owner 12, definition 3 and target 40 give the
     * to-object request (12, 3, 40).
     */
    public void sendPointerValueChangeRequest(final OneToOneRelationship<?> relationship, final ModelObject value) {
        assert RamonaClientServerJavaProject.nick(relationship != null);
        assert RamonaClientServerJavaProject.nick(value == null || value.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(relationship.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddSynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mIsWaitingForResponse = true;

        final SetPointerValueChangeRequest request = value == null
                ? SyncSetPointerValueToNullChangeRequest.create(relationship.getParent().getManagedObjectID(),
                        relationship.getDefinition().getID())
                : SyncSetPointerValueToObjectChangeRequest.create(relationship.getParent().getManagedObjectID(),
                        relationship.getDefinition().getID(), value.getManagedObjectID());
        assert RamonaClientServerJavaProject.nick(request.isSynchronous());
        try {
            emptyBufferIntoQueue(request);
            waitForResponse();
        } catch (final InterruptedException e) {
            LOG.error(e);
        }
    }

    /**
     * Chooses between null and object targets the same way as the synchronous version, but builds
     * the non-synchronous request classes and adds them to the buffer whole, without going through
     * updateAttributeValue.
     */
    public void sendAsyncPointerValueChangeRequest(final OneToOneRelationship<?> relationship,
        final ModelObject value) {
        assert RamonaClientServerJavaProject.nick(relationship != null);
        assert RamonaClientServerJavaProject.nick(relationship.hasAncestor(getRootObject()));
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        final SetPointerValueChangeRequest request = value == null
                ? SetPointerValueToNullChangeRequest.create(relationship.getParent().getManagedObjectID(),
                        relationship.getDefinition().getID())
                : SetPointerValueToObjectChangeRequest.create(relationship.getParent().getManagedObjectID(),
                        relationship.getDefinition().getID(), value.getManagedObjectID());
        assert RamonaClientServerJavaProject.nick(!request.isSynchronous());
        mProtocolReductionBuffer.addRequest(request);
    }

    /**
     * Runs an operation on the server and returns the value from the reply, converted by
     * procesValueResponse. The result is null when the server answers with an ErrorValue or when
     * the wait is interrupted. The assertions expect the argument count to match the definition,
     * with a null array standing for zero parameters.
     */
    public Object invokeMethod(final OperationDefinition operationDefinition, final ModelObject object,
        final Object[] arguments) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(operationDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(arguments != null
                ? arguments.length == operationDefinition.getParameterDefinitionCount()
                : operationDefinition.getParameterDefinitionCount() == 0);
        assert RamonaClientServerJavaProject.nick(canAddSynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        mIsWaitingForResponse = true;
        final InvokeOperationRequest invokeMethodRequest = SyncInvokeOperationRequest.create(operationDefinition,
                object, arguments, this);
        assert RamonaClientServerJavaProject.nick(invokeMethodRequest.isSynchronous());
        try {
            emptyBufferIntoQueue(invokeMethodRequest);
            return waitForResponse();
        } catch (final InterruptedException e) {
            LOG.error(e);
            return null;
        }
    }

    /**
     * Buffered like the asynchronous attribute changes, so no result comes back.
     */
    @Override
    public void invokeAsyncMethod(final OperationDefinition operationDefinition, final ModelObject object,
        final Object[] arguments) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(operationDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        assert RamonaClientServerJavaProject.nick(arguments != null
                ? arguments.length == operationDefinition.getParameterDefinitionCount()
                : operationDefinition.getParameterDefinitionCount() == 0);
        mProtocolReductionBuffer.addAsyncMethodInvocation(operationDefinition, object, arguments, this);
    }

    /**
     * Queues the acknowledgement straight away through emptyBufferIntoQueue instead of leaving it
     * in the buffer.
     */
    public void sendLockTransferCompletedResponse(final int transferRequestId) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(canAddAsynchronousRequests(),
                "Cannot send new requests while waiting for a response:\n"
                        + "probably the processNextActionOrNonInputEvent " + "allowed an input event to be processed");
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        final LockTransferCompletedResponse response = LockTransferCompletedResponse.create(transferRequestId);
        emptyBufferIntoQueue(response);
    }

    /**
     * Replies reach the object manager thread only as asyncExec tasks posted by the response
     * thread, so this loop keeps running that thread's events instead of blocking. Without that,
     * the task that sets mHasRecievedResponse could not run. The flags are cleared before the
     * value is returned so the next synchronous request starts from a clean state.
     */
    private Object waitForResponse() throws InterruptedException {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(!mHasRecievedResponse);
        assert RamonaClientServerJavaProject.nick(mIsWaitingForResponse);
        assert RamonaClientServerJavaProject.nick(mResponseValue == null);
        while (!mHasRecievedResponse) {
            mObjectManager.processNextActionOrNonInputEvents();
        }
        mIsWaitingForResponse = false;
        mHasRecievedResponse = false;
        final Object result = mResponseValue;
        mResponseValue = null;
        assert RamonaClientServerJavaProject.nick(!mIsWaitingForResponse);
        return result;
    }

    /**
     * Body of the sender thread. It sends the login request, waits on mLoggedInSemaphore until
     * initObjectManager releases it or a failed login does, and then loops, writing each batch
     * taken from mRequestQueue.
     */
    private void sendRequests() {
        try {
            final ArrayList<ModelObject> requests = new ArrayList<>();

            // Stays empty unless a named semaphore is created below.
            String responseQueueCapcitySemaphoreName = "";
            if (shouldUseNamedSemaphoreForResponseQueueCapacity()) {
                final int responseQueueCapacity = getResponseQueueCapacity();
                assert RamonaClientServerJavaProject.nick(responseQueueCapacity >= 1);
                try {
                    // The semaphore is created here, on the sender thread, because its name must
                    // go into the login request; callProcessResponse releases it each time a
                    // response has been processed.
                    mServerResponseQueueCapcitySemaphore = NamedSemaphore.createServer(responseQueueCapacity);
                    responseQueueCapcitySemaphoreName = mServerResponseQueueCapcitySemaphore.getName();
                } catch (final IOException e) {
                    LOG.error("Could not create named semaphore for request queue capacity", e);
                }
            }

            LoginRequest loginRequest = LoginRequest.create(mUserName, mPassword, responseQueueCapcitySemaphoreName);

            mConnection.writeRequest(loginRequest);
            loginRequest = null;
            mConnection.flush();

            // When login fails, mIsShuttingDown is set before this semaphore is released, so the
            // loop below is skipped.
            mLoggedInSemaphore.acquire();

            assert RamonaClientServerJavaProject.nick(mProtocolReductionBuffer != null);

            // The batch taken in the previous pass is written outside the queue's monitor, so code
            // on the object manager thread can keep adding requests during the I/O.
            while (!mIsShuttingDown) {
                if (!requests.isEmpty()) {
                    sendRequests(requests);
                    mConnection.flush();
                    requests.clear();
                }

                synchronized (mRequestQueue) {
                    if (mRequestQueue.isEmpty()) {
                        // Tells endCompositeChange that the sender is idle, so the end of the next
                        // composite change moves the buffer into the queue.
                        mShouldEmptyBufferAtEndOfCompositeChange = true;
                        // The empty task is posted only when no composite change is open; when one
                        // is open, its end sees the flag set above.
                        if (mCompositeChangeLevel == 0) {
                            mObjectManager.asyncExec(NO_ACTION);
                        }

                        // Checked under the monitor that requestStop also takes before its
                        // notifyAll: a stop flagged before this point skips the wait, and one
                        // flagged later cannot notify until the wait has released the monitor.
                        if (!mIsShuttingDown) {
                            mRequestQueue.wait();
                        }
                    }

                    // The whole queue is moved into the local batch under the monitor. If the wait
                    // ended with the queue still empty, the batch is empty and the next pass only
                    // checks again.
                    assert RamonaClientServerJavaProject.nick(requests.isEmpty());
                    requests.addAll(mRequestQueue);
                    mRequestQueue.clear();
                }
            }
        } catch (final Throwable e) {
            // Any failure on this thread, I/O errors included, is logged and the connection is
            // closed.
            LOG.error(e);
            try {
                mConnection.close();
            } catch (final IOException e1) {
                LOG.error(e1);
            }
        }
        // Runs on the object manager thread so that composite-change callbacks stop touching the
        // queue; the object manager is null when login failed before it was created.
        if (mObjectManager != null) {
            mObjectManager.asyncExec(() -> mObjectManager.removeObjectManagerListener(mObjectManagerListener));
        }
    }

    /**
     * Writes the batch in order and stops writing once shutdown begins; any requests left in the
     * batch are not sent.
     */
    private void sendRequests(final List<ModelObject> requests) throws IOException {
        assert RamonaClientServerJavaProject.nick(requests != null);
        for (final ModelObject request : requests) {
            if (!mIsShuttingDown) {
                // With a capacity semaphore, each request needs a permit. Requests already written
                // are flushed first, so the server can receive them and release permits before
                // this thread blocks.
                if (mRequestQueueCapacitySemaphore != null) {
                    // Flush pending requests before blocking on the semaphore
                    mConnection.flush();
                    mRequestQueueCapacitySemaphore.aquire();
                }
                sendRequest(request);
            }
        }
    }

    /**
     * Writes without flushing; the calling loop flushes after each batch. Subclasses can override
     * this to change how one request is written.
     */
    protected void sendRequest(final ModelObject request) throws IOException {
        assert RamonaClientServerJavaProject.nick(request != null);
        mConnection.writeRequest(request);
    }

    /**
     * Body of the response thread, in two phases. The login phase reads the reply, builds the
     * user, read options and document, and on any failure marks shutdown, unblocks the sender and
     * reports the failure. The second phase sets up the object manager and then forwards every
     * later message to it until shutdown.
     */
    private void processResponses() {
        assert RamonaClientServerJavaProject.nick(mObjectManager == null);
        LoginSucceededResponse loginSucceededResponse;
        ModelObject document;
        try {
            final LoginResponse loginResponse = mConnection.readRequest(LoginResponseClass.CLASS_DEFINITION);
            if (loginResponse instanceof LoginRefusedResponse) {
                // A refusal is raised as an exception so that it takes the same failure path as
                // read errors, in the catch below.
                throw new LoginRefusedException(((LoginRefusedResponse) loginResponse).getReason());
            }
            loginSucceededResponse = (LoginSucceededResponse) loginResponse;
            mClientIdBitCount = loginSucceededResponse.getClientIdBitCount();

            final byte[] documentData = loginSucceededResponse.getDocumentData();
            final String actualUserName = loginSucceededResponse.getActualUserName();

            mResponseThread.setName("Client response processor for " + actualUserName);
            mRequestThread.setName("Client request sender for " + actualUserName);

            // mUser must be set before ClientReadOptions is built, because its constructor reads
            // the user's display name.
            mUser = new LocalClientUser(actualUserName, loginSucceededResponse.getUserId(), this);
            mReadOptions = new ClientReadOptions();
            document = mClientDocumentModel.readObject(documentData, mReadOptions);
            final String requestQueueCapacitySemaphoreName = loginSucceededResponse
                    .getRequestQueueCapacitySemaphoreName();
            // The server supplies this semaphore's name; when the name is empty no semaphore is
            // opened and the sender writes without waiting for permits.
            if (!requestQueueCapacitySemaphoreName.isEmpty()) {
                try {
                    mRequestQueueCapacitySemaphore = NamedSemaphore.createClient(requestQueueCapacitySemaphoreName);
                } catch (final IOException e) {
                    LOG.error("Could not create client side request queue semaphore", e);
                }
            }
        } catch (final Throwable e) {
            // Shutdown is flagged before the semaphore is released, so the sender, on waking,
            // skips its loop.
            mIsShuttingDown = true;
            mLoggedInSemaphore.release();
            callLoginFailed(e);
            return;
        }

        assert RamonaClientServerJavaProject.nick(document != null);

        try {
            // The buffer must exist before the sender passes mLoggedInSemaphore; that semaphore is
            // released only in initObjectManager, which is posted after this assignment.
            assert RamonaClientServerJavaProject.nick(mProtocolReductionBuffer == null);

            // Registers the client under the document root, which Client.get looks up.
            synchronized (gClientMap) {
                gClientMap.put(document, this);
            }

            mProtocolReductionBuffer = new ProtocolReductionBuffer(this);
            mWriteOptions = new ClientWriteOptions();
            mObjectManager = createObjectManager(document, mUser);
            // Clears the local reference; from here the document is reached through the object
            // manager.
            document = null;
            assert RamonaClientServerJavaProject.nick(mObjectManager != null);

            // The object manager assigns ids exactly when this is a thick client, and it takes its
            // client id and id bit count from the login reply.
            assert RamonaClientServerJavaProject.nick(isThickClient() == mObjectManager.shouldAssignIds());
            assert RamonaClientServerJavaProject.nick(mObjectManager.getClientIdBitCount() == mClientIdBitCount);
            assert RamonaClientServerJavaProject.nick(mObjectManager.getClientId() == mUser.getId());
            assert RamonaClientServerJavaProject.nick(mObjectManager.getDisplayName().equals(mUser.getDisplayName()));

            // A lambda may capture only an effectively final local, and loginSucceededResponse is
            // set to null just below, so a final copy is captured instead.
            final LoginSucceededResponse finalLoginSucceededResponse = loginSucceededResponse;

            mObjectManager.asyncExec(() -> initObjectManager(finalLoginSucceededResponse));
            loginSucceededResponse = null;
            // Each message is read and then needs a permit before it is posted;
            // callProcessResponse gives the permit back after processing. With the default
            // capacity of 2, messages one and two are posted at once, and message three is read
            // but waits at acquire until message one has been processed.
            while (!mIsShuttingDown) {
                final ModelObject response = mConnection.readRequest();
                mReadResponsesSemaphore.acquire();
                // A message read after shutdown began is dropped instead of being posted.
                if (!mIsShuttingDown) {
                    mObjectManager.asyncExec(() -> callProcessResponse(response));
                }
            }
            // Reached only when the loop ends because of a stop; the object manager thread then
            // disposes the semaphores and notifier.
            mObjectManager.asyncExec(this::shutdown);
        } catch (final Throwable e) {
            // Read errors, including those that follow a closed connection, go here;
            // callConnectionBroken uses mIsShuttingDown to tell a requested stop from a lost
            // connection.
            callConnectionBroken(e);
        }
        // requestStop has no effect if a stop was already requested, so calling it here is
        // harmless after a normal stop.
        requestStop();
        synchronized (gClientMap) {
            gClientMap.remove(mObjectManager.getRootObject());
        }
    }

    /**
     * The first task the response thread posts, run on the object manager thread. It initializes
     * the manager, lets the sender start, adds the other logged-in users, attaches the listener,
     * creates the change notifier for thick clients, and runs the init hook before signalling that
     * initialization is complete.
     */
    private void initObjectManager(final LoginSucceededResponse loginResponse) {
        assert RamonaClientServerJavaProject.nick(mObjectManager != null);
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        mObjectManager.init(); // must be done from the object manager thread!!!
        mLoggedInSemaphore.release();
        for (final UserInfo userInfo : loginResponse.getUsers()) {
            mObjectManager.addUser(new LocalClientUser(userInfo.getUserName(), userInfo.getUserId(), this));
        }
        mObjectManager.addObjectManagerListener(mObjectManagerListener);
        // The listener is attached while composite changes may already be open, so one begin call
        // is replayed per open level. For example, at level 1 this brings mCompositeChangeLevel to
        // 1, and the matching finish later brings both counts back to 0, as the assertion in
        // endCompositeChange expects.
        for (int i = 0; i < mObjectManager.getCompositeChangeLevel(); ++i) {
            mObjectManagerListener.aboutToBeginCompositeChange(mObjectManager);
        }

        if (isThickClient()) {
            mClientChangeNotifier = new ClientChangeNotifier(this);
        }

        init();
        notifyInitializationComplete();
    }

    /**
     * Releases the one permit that waitUntilInitialized passes along to each waiting caller.
     */
    private void notifyInitializationComplete() {
        mIsInitializedSemaphore.release();
    }

    /**
     * Dispatches one server message on the object manager thread. Requests apply themselves to
     * this client, which calls back into the process methods here; a ProtocolValue is the reply to
     * the pending synchronous request; anything else is rejected. Messages that arrive after the
     * object manager has been disposed are ignored.
     */
    protected void processResponse(final ModelObject response) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(response != null);
        if (mObjectManager.hasBeenDisposed()) {
            return;
        }
        try {
            if (response instanceof Request) {
                ((Request) response).apply(this);
            } else if (response instanceof ProtocolValue) {
                procesValueResponse((ProtocolValue) response);
            } else {
                throw new InvalidRequestException(
                        "Unknown response from server " + response.getDefinition().getFullName());
            }
        } catch (final InvalidRequestException e) {
            handleInvalidResponseFromServer(response, e);
        }
    }

    /**
     * Default handling of a rejected message: it is thrown as an IllegalStateException that
     * carries the message as UTF-8 JSON text. Subclasses can override this to react in another
     * way.
     */
    protected void handleInvalidResponseFromServer(final ModelObject response, final InvalidRequestException e) {
        final String responseJSON = response.asText(JSONSerializationFormat.getUTF8());
        throw new IllegalStateException("Invalid response from server\n" + responseJSON, e);
    }

    /**
     * An error reply completes the pending synchronous request with a null value, which is why
     * invokeMethod returns null in that case.
     */
    public void processErrorValue(final ErrorValue response) {
        assert RamonaClientServerJavaProject.nick(mIsWaitingForResponse,
                "Server sent back a response but this client is not waiting for a response");
        assert RamonaClientServerJavaProject.nick(!mHasRecievedResponse);
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        mResponseValue = null;
        mHasRecievedResponse = true;
    }

    /**
     * Each nested message goes through processResponse, so nested composites are handled
     * recursively, all inside the single remote-changes bracket opened by callProcessResponse.
     */
    @Override
    public void processCompositeRequest(final CompositeRequest compositeRequest) {
        assert RamonaClientServerJavaProject.nick(compositeRequest != null);
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        for (final ModelObject request : compositeRequest.getRequests()) {
            processResponse(request);
        }
    }

    /**
     * Converts the reply with this client as context and stores it for waitForResponse. A value
     * that cannot be converted becomes an InvalidRequestException and leaves mHasRecievedResponse
     * false.
     */
    protected void procesValueResponse(final ProtocolValue response) throws InvalidRequestException {
        assert RamonaClientServerJavaProject.nick(mIsWaitingForResponse,
                "Server sent back a response but this client is not waiting for a response");
        assert RamonaClientServerJavaProject.nick(!mHasRecievedResponse);
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        try {
            mResponseValue = response.getValueAsObject(this);
        } catch (final InvalidProtocolValueException e) {
            throw new InvalidRequestException(
                    "Server sent back an invalid value for a synchronous request: " + e.getLocalizedMessage());
        }
        mHasRecievedResponse = true;
    }

    /**
     * Adds the announced user to the object manager as a LocalClientUser.
     */
    public void processUserAddedEvent(final UserAddedEvent event) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        final UserInfo userInfo = event.getUserInfo();
        mObjectManager.addUser(new LocalClientUser(userInfo.getUserName(), userInfo.getUserId(), this));
    }

    /**
     * Looks up the user by the id in the event and removes that user.
     */
    public void processUserRemovedEvent(final UserRemovedEvent event) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        final User removedUser = mObjectManager.getUserWithId(event.getUserId());
        mObjectManager.removeUser(removedUser);
    }

    /**
     * Handles only asynchronous, void operations sent to a thick client. The operation runs
     * outside the remote-changes bracket that callProcessResponse opened, and the bracket is then
     * reopened so that the end call in callProcessResponse stays balanced.
     */
    @Override
    public void processInvokeOperationRequest(final OperationDefinition operationDefinition, final ModelObject object,
        final List<Object> arguments, final boolean isSync) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
        assert RamonaClientServerJavaProject.nick(operationDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        assert RamonaClientServerJavaProject.nick(!isSync);
        assert RamonaClientServerJavaProject.nick(isThickClient());
        assert RamonaClientServerJavaProject.nick(operationDefinition.getReturnType() == VoidType.getInstance());
        assert RamonaClientServerJavaProject.nick(mObjectManager.isApplyingChangesMadeRemotely());
        mObjectManager.endApplyingRemoteChanges();
        assert RamonaClientServerJavaProject.nick(!mObjectManager.isApplyingChangesMadeRemotely());
        operationDefinition.invoke(object, arguments);
        mObjectManager.beginApplyingRemoteChanges();
        assert RamonaClientServerJavaProject.nick(mObjectManager.isApplyingChangesMadeRemotely());
    }

    /**
     * Fires the signal directly on the calling thread, with no thread assertion.
     */
    @Override
    public void processFireSignalRequest(final SignalDefinition<Object> signalDefinition, final ModelObject object,
        final Object event) {
        signalDefinition.fire(object, event);
    }

    /**
     * Each id is removed when it is used, so its callback runs once. A repeated or unknown id
     * finds nothing and is rejected: for example, a second reply for id 0 throws
     * InvalidRequestException.
     */
    public void processObtainLocksCompletedResponse(final int obtainLocksRequestId) throws InvalidRequestException {
        final Runnable runnable = mObtainLocksCompletedRunnableMap.remove(obtainLocksRequestId);
        if (runnable == null) {
            throw new InvalidRequestException("Unknown obtain locks transfer id");
        }
        runnable.run();
    }

    /**
     * Hands every listed lock that this client holds over to the named user. Locks whose object
     * cannot be found by id are skipped, and the acknowledgement is sent afterwards in every case.
     */
    public void processTransferLocksRequest(final TransferLocksRequest request) {
        final User userToTransferTo = getObjectManager().getUserWithId(request.getUserIdToTransferTo());
        for (final LockId lockToTransfer : request.getLocksToTransfer()) {
            final ModelObject object = getObjectWithId(lockToTransfer.getObjectId());
            if (object != null) {
                final Lock lock = (Lock) object.getMember(lockToTransfer.getLockId());
                assert RamonaClientServerJavaProject.nick(lock.getCurrentOwner() == mUser);
                lock.transferTo(userToTransferTo);
            }
        }
        sendLockTransferCompletedResponse(request.getTransferRequestId());
    }

    /**
     * Read options for the login document. Properties are kept or skipped by
     * doesClientHaveMemberDefinition, proxy reading and lock reading apply only to thick clients,
     * and external references are resolved as managed object ids.
     */
    private final class ClientReadOptions extends ReadOptions {

        private ClientReadOptions() {
            super(PropertyDefinitionFilters.ALL_PROPERTIES, mUser.getDisplayName());
        }

        @Override
        public boolean isProxyRead() {
            return isThickClient();
        }

        @Override
        public boolean shouldReadProperty(final PropertyDefinition<?> propertyDefinition) {
            return doesClientHaveMemberDefinition(propertyDefinition);
        }

        @Override
        public boolean shouldReadLocks() {
            return isThickClient();
        }

        /**
         * Lock owners are read as user ids, as the server writes them.
         */
        @Override
        public boolean shouldReadLockUserIdsInsteadOfNames() {
            return true;
        }

        /**
         * Reverses ClientWriteOptions.getExternalReference, which writes String.valueOf of a
         * managed object id. Text that does not parse becomes an exception with the parse error as
         * its cause; an id with no object becomes an exception without a cause.
         */
        @Override
        public ModelObject resolveExternalObjectReference(final RelationshipDefinition<?, ?> relationshipDefinition,
            final String externalReference) throws InvalidExternalReferenceException {
            final int objectId;
            try {
                objectId = StringUtilities.parseInt(externalReference);
            } catch (final ParseException e) {
                throw new InvalidExternalReferenceException(relationshipDefinition, externalReference, e);
            }
            final ModelObject object = getObjectWithId(objectId);
            if (object == null) {
                throw new InvalidExternalReferenceException(relationshipDefinition, externalReference);
            }
            return object;
        }
    }

    /**
     * Closes the connection, ignoring errors, and calls the hook. It then releases the
     * initialization semaphore so that waitUntilInitialized does not block for ever after a failed
     * login.
     */
    private void callLoginFailed(final Throwable e) {
        try {
            mConnection.close();
        } catch (final IOException e1) {
        }
        loginFailed(e);
        notifyInitializationComplete();
    }

    /**
     * Hook for a failed login; it runs on the response thread, and the assertion expects that no
     * object manager exists yet.
     */
    protected void loginFailed(final Throwable e) {
        assert RamonaClientServerJavaProject.nick(mObjectManager == null);
    }

    /**
     * Four cases: with the connection lost and a manager present, connectionBroken runs on its
     * thread; lost with no manager means login never finished, so loginFailed runs here; with a
     * stop requested and a manager present, only shutdown is posted; otherwise loginFailed runs.
     */
    private void callConnectionBroken(final Throwable e) {
        if (!mIsShuttingDown) {
            try {
                mConnection.close();
            } catch (final IOException e1) {
            }
            if (mObjectManager != null) {
                mObjectManager.asyncExec(() -> connectionBroken(e));
            } else {
                loginFailed(e);
            }
        } else if (mObjectManager != null) {
            mObjectManager.asyncExec(this::shutdown);
        } else {
            loginFailed(e);
        }
    }

    /**
     * Hook run on the object manager thread after the listener and any change notifier are in
     * place and before waiters are released.
     */
    protected void init() {
    }

    /**
     * Default reaction to a lost connection: log the error and release resources. Subclasses can
     * override it.
     */
    protected void connectionBroken(final Throwable e) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        LOG.error(e);
        shutdown();
    }

    /**
     * Setting each field to null after disposing it means a second call does nothing. Once
     * mRequestQueueCapacitySemaphore is null, the sender also stops waiting for permits.
     */
    protected void shutdown() {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());

        if (mClientChangeNotifier != null) {
            mClientChangeNotifier.dispose();
            mClientChangeNotifier = null;
        }

        if (mServerResponseQueueCapcitySemaphore != null) {
            mServerResponseQueueCapcitySemaphore.dispose();
            mServerResponseQueueCapcitySemaphore = null;
        }

        if (mRequestQueueCapacitySemaphore != null) {
            mRequestQueueCapacitySemaphore.dispose();
            mRequestQueueCapacitySemaphore = null;
        }
    }

    /**
     * Counted under the queue's monitor because the sender thread reads mCompositeChangeLevel
     * under the same monitor.
     */
    private void beginCompositeChange() {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        synchronized (mRequestQueue) {
            ++mCompositeChangeLevel;
        }
    }

    /**
     * Every end of a composite change, nested or not, moves the buffer into the queue if the
     * sender has found the queue empty since the last request was queued.
     */
    private void endCompositeChange() {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        boolean shouldYield = false;
        synchronized (mRequestQueue) {
            assert RamonaClientServerJavaProject.nick(mCompositeChangeLevel > 0);
            --mCompositeChangeLevel;
            assert RamonaClientServerJavaProject.nick(
                    mCompositeChangeLevel > 0 == mObjectManager.isPerformingCompositeChange());
            if (mShouldEmptyBufferAtEndOfCompositeChange) {
                // The flag is cleared only when a request is actually queued, so when the buffer
                // is empty it stays set and the next end of a change tries again.
                emptyBufferIntoQueue(null);
                shouldYield = true;
            }
        }
    }

    /**
     * Moves whatever is buffered into the queue without adding a request.
     */
    @Override
    public void flush() {
        emptyBufferIntoQueue(null);
    }

    protected void emptyBufferIntoQueue(final ModelObject lastRequestToSend) {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        // Java monitors are re-entrant, so this also runs when endCompositeChange already holds
        // the monitor.
        synchronized (mRequestQueue) {
            // For a thick client, the change notifier's pending local changes are wrapped in one
            // request and placed at the start of the buffer, ahead of the requests already in it.
            if (mClientChangeNotifier != null) {
                final Request clientSideChanges = (Request) mClientChangeNotifier.emptyBuffer(null);
                if (clientSideChanges != null) {
                    mProtocolReductionBuffer
                            .addRequestAtStart(ApplyClientSideChangesRequest.create(clientSideChanges));
                }
            }
            // The buffer is emptied together with the extra request, if one was given; a null
            // result means nothing needs sending.
            final ModelObject request = mProtocolReductionBuffer.empty(lastRequestToSend);
            if (request != null) {
                mShouldEmptyBufferAtEndOfCompositeChange = false;
                mRequestQueue.add(request);
                mRequestQueue.notifyAll();
            }
        }
    }

    /**
     * Builds a DefaultObjectManager that assigns ids only for a thick client and takes the client
     * id and id bit count from the login reply, then registers the local user. Subclasses can
     * override this to supply another manager.
     */
    protected ObjectManager createObjectManager(final ModelObject document, final LocalClientUser user) {
        final ObjectManager objectManager = new DefaultObjectManager(document, isThickClient(), user.getId(),
                getClientIdBitCount(), "Client object manager for " + user.getName());
        objectManager.addUser(user);
        return objectManager;
    }

    /**
     * There is only one slot for a reply, so a second synchronous request started while events run
     * inside waitForResponse would share it with the first; this is refused until the pending
     * reply has been taken.
     */
    protected boolean canAddSynchronousRequests() {
        assert RamonaClientServerJavaProject.nick(mObjectManager.isObjectManagerThread());
        return !mIsWaitingForResponse;
    }

    /**
     * Asynchronous requests only go into the buffer, so they are allowed even while a reply is
     * pending.
     */
    protected boolean canAddAsynchronousRequests() {
        return true;
    }

    /**
     * A thick client does not read computed members; a thin client reads every member.
     */
    protected boolean doesClientHaveMemberDefinition(final MemberDefinition memberDefinition) {
        if (isThickClient()) {
            if (memberDefinition.isComputed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Declines the member currently being written from a server change, so that change is not sent
     * back, and declines everything during thick-client updates. Otherwise the answer depends on
     * the member and on every relationship above its object.
     */
    @Override
    public boolean isOtherSideInterestedInChange(final MemberDefinition memberDefinition, final ModelObject object) {
        assert RamonaClientServerJavaProject.nick(isThickClient());
        if (mObjectOfMemberBeingUpdatedFromOtherSide == object
                && mDefinitionOfMemberBeingUpdatedFromOtherSide == memberDefinition) {
            return false;
        }
        if (mObjectManager.isPerformingThickClientUpdates()) {
            return false;
        }
        return doesOtherSideHaveMember(memberDefinition, object);
    }

    /**
     * The same rule as doesClientHaveMemberDefinition: a thick client leaves computed members out
     * on both sides.
     */
    @Override
    public boolean doesOtherSideHaveMemberDefinition(final MemberDefinition definition) {
        if (isThickClient() && definition.isComputed()) {
            return false;
        }
        return true;
    }

    /**
     * Checks the member and then each parent relationship that holds the current object, walking
     * up to the root. For property p on object c, held by relationship r of root a, it checks p
     * and then r; the root's own parent relationship is never checked, because the loop stops once
     * the object becomes null.
     */
    protected boolean doesOtherSideHaveMember(final MemberDefinition memberDefinition, final ModelObject object) {
        assert RamonaClientServerJavaProject.nick(memberDefinition != null);
        assert RamonaClientServerJavaProject.nick(object != null);
        MemberDefinition currentMemberDefinition = memberDefinition;
        ModelObject currentObject = object;
        while (currentObject != null) {
            if (!doesOtherSideHaveMemberDefinition(currentMemberDefinition)) {
                return false;
            }
            currentMemberDefinition = currentObject.getParentRelationshipDefinition();
            currentObject = currentObject.getParent();
        }
        return true;
    }

    /**
     * Wraps processing in the remote-changes bracket. It then returns a permit to the server-side
     * semaphore, if there is one, so the server may send more, and returns the read permit that
     * lets the response thread post its next message.
     */
    private void callProcessResponse(final ModelObject response) {
        mObjectManager.beginApplyingRemoteChanges();
        processResponse(response);
        mObjectManager.endApplyingRemoteChanges();
        if (mServerResponseQueueCapcitySemaphore != null) {
            mServerResponseQueueCapcitySemaphore.release();
        }
        mReadResponsesSemaphore.release();
    }

    private static Log LOG = Log.get("ramona-client");

    /**
     * Maps each document root to its client; shared by all clients, and accessed only while
     * synchronized on the map.
     */
    private static final Map<ModelObject, Client> gClientMap = new HashMap<>();

    private final Connection mConnection;
    private ObjectManager mObjectManager;
    private final Model mClientDocumentModel;
    private final String mUserName;
    private final String mPassword;
    private LocalClientUser mUser;

    private final Thread mRequestThread;
    private final Thread mResponseThread;
    /**
     * Also serves as the monitor that guards mCompositeChangeLevel,
     * mShouldEmptyBufferAtEndOfCompositeChange and the sender's waits.
     */
    private final List<ModelObject> mRequestQueue = new LinkedList<>();
    /**
     * Reply handshake for synchronous requests: the waiting flag is set by the sending method, and
     * the received flag and value are set by the reply handlers, all on the object manager thread.
     */
    private boolean mHasRecievedResponse;
    private boolean mIsWaitingForResponse;
    private Object mResponseValue;
    /**
     * Set by requestStop or by a failed login and read by both client threads to end their loops.
     */
    private boolean mIsShuttingDown;
    /**
     * Kept equal to the object manager's composite-change depth through the listener's begin and
     * finish callbacks.
     */
    private int mCompositeChangeLevel;
    /**
     * Set by the sender when it finds the queue empty and cleared when emptyBufferIntoQueue queues
     * a request.
     */
    private boolean mShouldEmptyBufferAtEndOfCompositeChange = false;

    /**
     * Created only after the login document has been read; until then no asynchronous change can
     * be buffered.
     */
    private ProtocolReductionBuffer mProtocolReductionBuffer;
    /**
     * Starts with no permits and is released once, either by initObjectManager or by the
     * failed-login path, to let the sender go on.
     */
    private final Semaphore mLoggedInSemaphore = new Semaphore(0);
    private final Semaphore mIsInitializedSemaphore = new Semaphore(0);
    private int mClientIdBitCount;

    /**
     * Links the object manager's composite changes to this client's level count and stops the
     * client when the manager is about to terminate. Lock ownership changes are ignored.
     */
    private final ObjectManagerListener mObjectManagerListener = new ObjectManagerAdapter() {
        @Override
        public void aboutToBeginCompositeChange(final ObjectManager objectManager) {
            assert RamonaClientServerJavaProject.nick(objectManager == mObjectManager);
            assert RamonaClientServerJavaProject.nick(objectManager.isObjectManagerThread());
            beginCompositeChange();
        }

        @Override
        public void finishedCompositeChange(final ObjectManager objectManager) {
            assert RamonaClientServerJavaProject.nick(objectManager == mObjectManager);
            assert RamonaClientServerJavaProject.nick(objectManager.isObjectManagerThread());
            endCompositeChange();
        }

        @Override
        public void aboutToTerminate(final ObjectManager objectManager) {
            assert RamonaClientServerJavaProject.nick(objectManager == mObjectManager);
            assert RamonaClientServerJavaProject.nick(objectManager.isObjectManagerThread());
            requestStop();
        }

        @Override
        public void lockOwnershipChanged(final Lock lock, final User oldOwner, final User currentOwner) {
        }
    };

    private ReadOptions mReadOptions;

    /**
     * Write options for data sent to the server. They keep only members the server has, write lock
     * owners as user ids for thick clients, and give each mirrored object outside the written tree
     * as an external reference.
     */
    private class ClientWriteOptions extends WriteOptions {
        public ClientWriteOptions() {
            super(PropertyFilters.ALL_PROPERTIES, mUser.getDisplayName());
        }

        @Override
        public boolean shouldWriteProperty(final PropertyDefinition<?> propertyDefinition, final ModelObject object) {
            return doesOtherSideHaveMemberDefinition(propertyDefinition);
        }

        @Override
        public String getExternalReference(final ModelObject object, final ModelObject rootObject) {
            // Objects inside the tree being written need no reference. Outside objects are
            // referenced by their managed id only when the server has them; otherwise null is
            // returned.
            if (object == rootObject || object.hasAncestor(rootObject)) {
                return null;
            } else {
                if (isObjectMirroredOnOtherSide(object)) {
                    assert RamonaClientServerJavaProject.nick(object.getManagedObjectID() != 0);
                    return String.valueOf(object.getManagedObjectID());
                }
                return null;
            }
        }

        @Override
        public boolean shouldWriteLocks() {
            return isThickClient();
        }

        @Override
        public boolean shouldWriteLockUserIdsInsteadOfNames() {
            return true;
        }
    }

    /**
     * Empty task the sender posts to the object manager thread when it goes idle outside a
     * composite change.
     */
    private static final Runnable NO_ACTION = new Runnable() {
        @Override
        public void run() {
        }
    };

    private WriteOptions mWriteOptions;

    private ClientChangeNotifier mClientChangeNotifier;

    /**
     * Starts at 0 and increases by one for each lock request.
     */
    private int mNextObtainLocksRequestId;

    /**
     * Callbacks waiting for the server to confirm a lock request, keyed by request id.
     */
    private final Map<Integer, Runnable> mObtainLocksCompletedRunnableMap = new HashMap<>();

    private MemberDefinition mDefinitionOfMemberBeingUpdatedFromOtherSide;
    private ModelObject mObjectOfMemberBeingUpdatedFromOtherSide;

    /**
     * Opened from the name in the login reply; the sender needs one of its permits for each
     * request it writes.
     */
    private NamedSemaphore mRequestQueueCapacitySemaphore;
    /**
     * Created by the client when named semaphores are enabled, and released once for each
     * processed response.
     */
    private NamedSemaphore mServerResponseQueueCapcitySemaphore;
    /**
     * Limits how many read responses can be posted to the object manager thread but not yet
     * processed.
     */
    private final Semaphore mReadResponsesSemaphore = new Semaphore(getResponseQueueCapacity());

    static {
        // Runs once, when the class is initialized, before any client is constructed.
        ProtocolModel.init();
    }
}
