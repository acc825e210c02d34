/*
 * Serves one connected client of an ObjectManager over a Connection, using two threads: a request
 * processor that reads the login and then requests, and a response sender that writes queued
 * responses. Work that touches the model is handed to the object manager's thread. There, requests
 * are applied with the client's user pushed, and the changes the client should see are buffered in
 * a ClientChangeNotifier. A listener on the object manager tracks the composite change level. When
 * the sender finds the queue empty it raises a flag, and the next end of a composite change
 * empties the buffer into mResponseQueue and wakes it; a sync return value, lock transfer or
 * completion response also empties the buffer. The monitor of mResponseQueue also guards the
 * change level and that flag, which both threads read. Semaphores bound how many requests are read
 * ahead of processing and, when the client names one, how many responses are sent ahead of the
 * client; requestStop releases them and closes the connection.
 */
package com.drarovan.ramona.server;

import static com.drarovan.projects.RamonaClientServerJavaProject.claes;
import static com.drarovan.projects.RamonaClientServerJavaProject.nick;

import com.drarovan.base.log.Log;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.platform.NamedSemaphore;
import com.drarovan.base.server.ServiceClientHandler;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.ObjectManagerListener;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.core.UserFactory;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.Connection;
import com.drarovan.ramona.protocol.CustomBuffer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.ProtocolReductionBuffer;
import com.drarovan.ramona.protocol.RemoteConnection;
import com.drarovan.ramona.protocol.requests.ApplyClientSideChangesRequest;
import com.drarovan.ramona.protocol.requests.CompositeRequest;
import com.drarovan.ramona.protocol.requests.LockId;
import com.drarovan.ramona.protocol.requests.LockOwnershipChangedEvent;
import com.drarovan.ramona.protocol.requests.LoginRefusedResponse;
import com.drarovan.ramona.protocol.requests.LoginRequest;
import com.drarovan.ramona.protocol.requests.LoginRequestClass;
import com.drarovan.ramona.protocol.requests.LoginResponse;
import com.drarovan.ramona.protocol.requests.LoginSucceededResponse;
import com.drarovan.ramona.protocol.requests.ObtainLocksCompletedResponse;
import com.drarovan.ramona.protocol.requests.Request;
import com.drarovan.ramona.protocol.requests.RequestClass;
import com.drarovan.ramona.protocol.requests.TransferLocksRequest;
import com.drarovan.ramona.protocol.requests.UserAddedEvent;
import com.drarovan.ramona.protocol.requests.UserInfo;
import com.drarovan.ramona.protocol.requests.UserRemovedEvent;
import com.drarovan.ramona.protocol.values.ErrorValue;
import com.drarovan.ramona.protocol.values.ProtocolValue;
import com.drarovan.ramona.protocol.values.VoidProtocolValue;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.serial.InvalidExternalReferenceException;
import com.drarovan.ramona.serial.PropertyDefinitionFilters;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class ClientHandler implements ClientOrServer, ServiceClientHandler
{
    /********************************************************************************
     * Class
     *******************************************************************************/
    private static Log LOG = Log.get("ramona-server");

    /**
     * Only users of type RemoteClientUser carry a handler; for any other user, including null
     * (instanceof is false for null), the result is null.
     */
    public static ClientHandler getForUser(User user)
    {
        if (user instanceof RemoteClientUser)
        {
            return ((RemoteClientUser) user).getClientHandler();
        }
        return null;
    }

    /********************************************************************************
     * Public
     *******************************************************************************/
    public ClientHandler(ObjectManager objectManager, Connection connection)
    {
        assert RamonaClientServerJavaProject.nick(objectManager != null);
        mObjectManager = objectManager;
        // Both connection fields hold the same connection; all reading, writing and closing in
        // this class goes through mActualConnection.
        mConnection = connection;
        mActualConnection = connection;
    }

    /**
     * Uses the logged-in user, so it needs a successful login first; mUser is null until
     * handleUserLogin sets it.
     */
    @Override public String toString()
    {
        return mUser.toString();
    }

    @Override public User getUser()
    {
        return mUser;
    }

    @Override public ObjectManager getObjectManager()
    {
        return mObjectManager;
    }

    public Connection getConnection()
    {
        return mConnection;
    }

    /**
     * Only a RemoteConnection exposes a socket; for any other connection type the address is null.
     */
    public InetAddress getClientInetAddress()
    {
        if (mConnection instanceof RemoteConnection)
        {
            Socket socket = ((RemoteConnection) mConnection).getSocket();
            return socket.getInetAddress();
        }
        return null;
    }

    @Override public boolean isClient()
    {
        return false;
    }

    /**
     * True only while processApplyClientSideChangesRequest is running, that is while changes sent
     * by the client are being applied.
     */
    @Override public final boolean isActingAsThinClient()
    {
        return mIsApplyingClientSideChanges;
    }

    /**
     * Hook for subclasses: returning true makes startedUpdatingMemberFromOtherSide record the
     * member even outside client-side change application, which the base class never does.
     */
    protected boolean isActingAsThinClientForMember(MemberDefinition memberDefinition, ModelObject parentObject)
    {
        return false;
    }

    @Override public boolean isThickClient()
    {
        return false;
    }

    /**
     * Records the one member being written from the client so that isOtherSideInterestedInChange
     * does not echo that change back. Recording happens only while client-side changes are applied
     * or when the subclass hook asks for it, and the asserts expect these calls not to nest.
     */
    @Override public void startedUpdatingMemberFromOtherSide(MemberDefinition memberDefinition, ModelObject parentObject)
    {
        assert nick(memberDefinition != null);
        assert nick(parentObject != null);
        assert nick(parentObject.getObjectManager() != null ? parentObject.getObjectManager() == mObjectManager : true);
        assert claes(mObjectManager.isObjectManagerThread());

        if (mIsApplyingClientSideChanges || isActingAsThinClientForMember(memberDefinition, parentObject))
        {
            assert claes(mDefinitionOfMemberBeingUpdatedFromOtherSide == null);
            assert claes(mObjectOfMemberBeingUpdatedFromOtherSide == null);
            mDefinitionOfMemberBeingUpdatedFromOtherSide = memberDefinition;
            mObjectOfMemberBeingUpdatedFromOtherSide = parentObject;
        }
    }

    /**
     * Clears the record set by startedUpdatingMemberFromOtherSide; when nothing was recorded the
     * call does nothing, so the pair can be called around every member update.
     */
    @Override public void finishedUpdatingMemberFromOtherSide(MemberDefinition memberDefinition, ModelObject parentObject)
    {
        assert nick(memberDefinition != null);
        assert nick(parentObject != null);
        assert nick(parentObject.getObjectManager() != null ? parentObject.getObjectManager() == mObjectManager : true);
        assert claes(mObjectManager.isObjectManagerThread());

        if (mDefinitionOfMemberBeingUpdatedFromOtherSide != null)
        {
            assert claes(mDefinitionOfMemberBeingUpdatedFromOtherSide == memberDefinition);
            assert claes(mObjectOfMemberBeingUpdatedFromOtherSide == parentObject);
            mDefinitionOfMemberBeingUpdatedFromOtherSide = null;
            mObjectOfMemberBeingUpdatedFromOtherSide = null;
        }
    }

    /**
     * Read options are created at login from the user's display name; the asserts check they still
     * match it.
     */
    @Override public ReadOptions getReadOptions()
    {
        assert nick(mReadOptions != null);
        assert nick(mReadOptions.getDisplayName().equals(mUser.getDisplayName()));
        return mReadOptions;
    }

    @Override public ModelObject getObjectWithId(int id)
    {
        return mObjectManager.getObjectWithId(id);
    }

    /**
     * Write options come from the change notifier, so they exist only after a successful login.
     */
    @Override public WriteOptions getWriteOptions()
    {
        WriteOptions writeOptions = mClientChangeNotifier.getWriteOptions();
        assert nick(writeOptions != null);
        assert nick(writeOptions.getDisplayName().equals(mUser.getDisplayName()));
        return writeOptions;
    }

    @Override public Model getModel()
    {
        return mObjectManager.getRootObject().getDefinition().getModel();
    }

    public ModelObject getRootObject()
    {
        return mObjectManager.getRootObject();
    }

    /**
     * Creates both threads but starts only the request processor; handleUserLogin starts the
     * response sender once a login succeeds, so after a refused login it never runs.
     */
    public void start()
    {
        mProcessRequestsThread = new Thread()
        {
            @Override public void run()
            {
                processRequests();
            }
        };
        mResponseSenderThread = new Thread()
        {
            @Override public void run()
            {
                sendResponses();
            }
        };
        mProcessRequestsThread.start();
    }

    /**
     * Must not be called from either handler thread, because waitForStop would then join that
     * thread to itself and wait forever.
     */
    public void stop()
    {
        requestStop();
        waitForStop();
    }

    /**
     * The body runs once, because setting mShouldStop first makes later calls no-ops. Each later
     * step frees one place a thread can block: the sender's wait on mResponseQueue, the sender's
     * acquire of the client's response semaphore, and the reader's acquire of the read semaphore.
     * Closing the connection then makes a blocked read or write fail, so the threads reach their
     * stop checks.
     */
    @Override public final void requestStop()
    {
        if (!mShouldStop)
        {
            mShouldStop = true;
            synchronized (mResponseQueue)
            {
                mResponseQueue.notifyAll();
            }
            if (mClientResponseQueueCapacitySemaphore != null)
            {
                mClientResponseQueueCapacitySemaphore.release();
            }
            mReadRequestsSemaphore.release();
            try
            {
                mActualConnection.close();
            }
            catch (final IOException e)
            {
                LOG.error(e);
            }
        }
    }

    /**
     * Joining a thread that was never started returns at once, so this also works after a refused
     * login; an interruption is logged and the second join still runs.
     */
    @Override public void waitForStop()
    {
        try
        {
            mProcessRequestsThread.join();
        }
        catch (final InterruptedException e)
        {
            LOG.error(e);
        }
        try
        {
            mResponseSenderThread.join();
        }
        catch (final InterruptedException e)
        {
            LOG.error(e);
        }
    }

    /********************************************************************************
     * Protected
     *******************************************************************************/
    protected void processRequests()
    {
        // Runs on the request processor thread. The first message must be a login request, and its
        // fields are copied out before the long-lived loop below.
        assert nick(mUser == null);
        try
        {
            LoginRequest loginRequest = mActualConnection.readRequest(LoginRequestClass.CLASS_DEFINITION);
            final String userName = loginRequest.getUserName();
            final String password = loginRequest.getPassword();
            final String responseQueueCapacitySemaphoreName = loginRequest.getResponseQueueCapacitySemaphoreName();
            loginRequest = null;
            // A refused authorization falls straight through to requestStop without sending any
            // response.
            if (isLoginAuthorized(userName, password))
            {
                // An empty name means the client offered no response semaphore; if the client side
                // of it cannot be created, responses are sent without that limit.
                if (!responseQueueCapacitySemaphoreName.isEmpty())
                {
                    try
                    {
                        mClientResponseQueueCapacitySemaphore = NamedSemaphore.createClient(responseQueueCapacitySemaphoreName);
                    }
                    catch (final IOException e)
                    {
                        LOG.error("Could not create named semaphore to reduce responses sent to the client", e);
                    }
                }
                // NOTE only run this part on the object manager's thread, the rest off it
                mObjectManager.exec(() -> handleUserLogin(userName));

                // These checks read what handleUserLogin left behind. A refused login leaves mUser
                // null and a LoginRefusedResponse in mLoginResponse, and because the sender thread
                // was never started, the refusal is written and flushed from this thread.
                if (mUser == null && mLoginResponse != null)
                {
                    mActualConnection.writeRequest(mLoginResponse);
                    mActualConnection.flush();
                    mLoginResponse = null;
                }
                if (mUser != null)
                {
                    while (!mShouldStop)
                    {
                        // Takes one of the getRequestQueueCapacity permits (2 by default), which
                        // callProcessRequest gives back after handling the request. With 2
                        // permits, two requests can be read and queued on the object manager while
                        // the third read waits until one of them finishes.
                        mReadRequestsSemaphore.acquire();

                        final Request request = mActualConnection.readRequest(RequestClass.CLASS_DEFINITION);

                        // Once the object manager is disposed, requests are still read but no
                        // longer queued for processing.
                        if (!mObjectManager.hasBeenDisposed())
                        {
                            // each request is processed on the object manager's thread as it comes in
                            final Request finalRequest = request;
                            // The asserts in processRequest expect this task to run inside a
                            // composite change whose level the listener has counted.
                            mObjectManager.asyncExec(() -> callProcessRequest(finalRequest));
                        }
                    }
                }
            }
        }
        catch (final Throwable e)
        {
            // Any failure, including the exception a read throws after requestStop has closed the
            // connection, is reported on the object manager's thread.
            callConnectionBroken(e);
        }

        // From here the order is: stop, wait for the sender thread to end, then remove the user
        // and release resources on the object manager's thread.
        requestStop();

        try
        {
            mResponseSenderThread.join();
        }
        catch (final InterruptedException e)
        {
            LOG.error("Error joining sender thread from request processor thread", e);
        }

        // Pushing mUser attributes the user removal in shutdown to this client; after a refused
        // login mUser is null and shutdown skips the removal.
        mObjectManager.asyncExec(() ->
        {
            // NOTE in case we got here because the connection was broken, we want to remove the user as well.
            mObjectManager.pushUser(mUser);
            shutdown();
            mObjectManager.popUser();
        });
    }

    /**
     * Hands the failure to the object manager's thread, where connectionBroken expects to run.
     */
    private void callConnectionBroken(Throwable t)
    {
        mObjectManager.asyncExec(() -> connectionBroken(t));
    }

    /**
     * Hook called on the object manager's thread; the base version only logs.
     */
    protected void connectionBroken(Throwable t)
    {
        assert nick(getObjectManager().isObjectManagerThread());
        LOG.error("Connection broken with client", t);
    }

    /**
     * Non-null only while callProcessRequest is running a request on the object manager's thread.
     */
    public boolean isProcessingRequest()
    {
        return mCurrentRequest != null;
    }

    public ModelObject getCurrentRequest()
    {
        return mCurrentRequest;
    }

    /**
     * The listener list is only touched on the object manager's thread, where callProcessRequest
     * iterates it. From another thread the add is posted there and takes effect only once that
     * task runs.
     */
    public void addRequestListener(ClientHandlerRequestListener requestListener)
    {
        assert nick(requestListener != null);
        assert nick(!mRequestListeners.contains(requestListener));
        if (mObjectManager.isObjectManagerThread())
        {
            mRequestListeners.add(requestListener);
        }
        else
        {
            mObjectManager.asyncExec(() -> addRequestListener(requestListener));
        }
    }

    /**
     * As with adding, a removal from another thread is deferred, so the listener may still be
     * called for requests processed before the posted task runs.
     */
    public void removeRequestListener(ClientHandlerRequestListener requestListener)
    {
        assert nick(requestListener != null);
        assert nick(mRequestListeners.contains(requestListener));
        if (mObjectManager.isObjectManagerThread())
        {
            mRequestListeners.remove(requestListener);
        }
        else
        {
            mObjectManager.asyncExec(() -> removeRequestListener(requestListener));
        }
    }

    /**
     * Each step checks its field and nulls it afterwards, so a repeated call does nothing more,
     * and resources created only on some paths (semaphores, listener, notifier) are skipped when
     * absent.
     */
    protected void shutdown()
    {
        assert nick(mObjectManager.isObjectManagerThread());
        if (mUser != null && shouldRemoveUserOnShutdown())
        {
            mObjectManager.removeUser(mUser);
        }
        if (mClientChangeNotifier != null)
        {
            mClientChangeNotifier.dispose();
            mClientChangeNotifier = null;
        }
        if (mObjectManagerListener != null)
        {
            mObjectManager.removeObjectManagerListener(mObjectManagerListener);
            mObjectManagerListener = null;
        }
        if (mClientRequestQueueCapacitySemaphore != null)
        {
            mClientRequestQueueCapacitySemaphore.dispose();
            mClientRequestQueueCapacitySemaphore = null;
        }
        if (mClientResponseQueueCapacitySemaphore != null)
        {
            mClientResponseQueueCapacitySemaphore.dispose();
            mClientResponseQueueCapacitySemaphore = null;
        }
    }

    /**
     * Subclasses return false to keep the user in the object manager after this handler shuts
     * down.
     */
    protected boolean shouldRemoveUserOnShutdown()
    {
        // NOTE by default remove user when client handler is shut down
        return true;
    }

    /**
     * Applies one request with this handler as its target. An invalid request met while applying
     * client-side changes ends the whole connection, and trips the assert when assertions are on.
     * Any other invalid request is logged and skipped, and the client stays connected.
     */
    protected void processRequest(Request request)
    {
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mObjectManager.isPerformingCompositeChange());
        assert nick(mCompositeChangeLevel > 0);
        assert nick(mCurrentRequest != null);
        try
        {
            request.apply(this);
        }
        catch (final InvalidRequestException e)
        {
            if (isApplyingClientSideChanges())
            {
                assert nick(false);
                requestStop();
            }
            else
            {
                LOG.error(e);
            }
        }
    }

    /**
     * Each nested element must be a Request; the first that is not aborts the rest with
     * InvalidRequestException. Nested requests go through processRequest, so an invalid nested
     * request is logged on its own and the following ones still run.
     */
    @Override public void processCompositeRequest(CompositeRequest compositeRequest) throws InvalidRequestException
    {
        assert nick(compositeRequest != null);
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mCompositeChangeLevel > 0);
        for (final ModelObject r : compositeRequest.getRequests())
        {
            final Request request;
            try
            {
                request = (Request) r;
            }
            catch (ClassCastException e)
            {
                throw new InvalidRequestException("Expected request objects inside a composite_request", e);
            }
            processRequest(request);
        }
    }

    /**
     * Remembers which operation is running and whether the client implements it too, so
     * isOtherSideInterestedInChange suppresses the changes it makes; the finally block clears this
     * even when invoke throws. The asserts expect no nested invocation. For a sync call the result
     * becomes a protocol value that is passed as the last response when the buffer is emptied.
     */
    @Override
    public void processInvokeOperationRequest(OperationDefinition operationDefinition, ModelObject parentObject, List<Object> arguments,
        boolean isSync)
    {
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mCompositeChangeLevel > 0);
        assert nick(mDefinitionOfOperationCurrentlyBeingInvoked == null);
        assert nick(mObjectOfOperationCurrentlyBeingInvoked == null);
        assert nick(!mIsCurrentOperationImplementedOnClient);
        assert nick(operationDefinition != null);
        assert nick(parentObject != null);

        mDefinitionOfOperationCurrentlyBeingInvoked = operationDefinition;
        mObjectOfOperationCurrentlyBeingInvoked = parentObject;
        mIsCurrentOperationImplementedOnClient = isOperationImplementedOnClient(operationDefinition, parentObject);
        try
        {
            final Object result = operationDefinition.invoke(parentObject, arguments);
            if (isSync)
            {
                final ProtocolValue returnValue = ProtocolValue.create(result, this);
                emptyBufferIntoQueue(returnValue);
            }
        }
        finally
        {
            mDefinitionOfOperationCurrentlyBeingInvoked = null;
            mObjectOfOperationCurrentlyBeingInvoked = null;
            mIsCurrentOperationImplementedOnClient = false;
        }
    }

    /**
     * Fires the signal on the server's object; the assert allows this only while client-side
     * changes are being applied.
     */
    @Override
    public void processFireSignalRequest(SignalDefinition<Object> signalDefinition, ModelObject parentObject, Object event)
    {
        assert nick(isApplyingClientSideChanges());
        signalDefinition.fire(parentObject, event);
    }

    /**
     * While the nested changes are applied, isActingAsThinClient returns true and the object
     * manager is told that remote changes are in progress. Both are reset in the finally block
     * even if processing throws. The asserts expect a thick client and no nesting.
     */
    public void processApplyClientSideChangesRequest(ApplyClientSideChangesRequest request)
    {
        assert nick(request != null);
        assert nick(isThickClient());
        assert nick(!mIsApplyingClientSideChanges);

        mIsApplyingClientSideChanges = true;
        mObjectManager.beginApplyingRemoteChanges();
        try
        {
            processRequest(request.getChangesToApply());
        }
        finally
        {
            assert nick(mIsApplyingClientSideChanges);
            mIsApplyingClientSideChanges = false;
            mObjectManager.endApplyingRemoteChanges();
        }
    }

    public boolean isApplyingClientSideChanges()
    {
        return mIsApplyingClientSideChanges;
    }

    /**
     * Asks the client to hand over locks its user owns. If any requested lock is already part of a
     * pending transfer, nothing is sent and the completion runnable runs at once. Otherwise the
     * transfer is stored under the next id, counting from 0 (first transfer 0, then 1), and the
     * request goes out when the buffer is emptied. The locks change owner only when the client's
     * completion response arrives.
     */
    protected void transferLocksTo(User newOwner, Set<Lock> locks, Runnable transferCompletedRunnable)
    {
        assert nick(newOwner != null);
        assert nick(newOwner != mUser);
        assert nick(locks != null);
        assert nick(!locks.isEmpty());
        assert nick(transferCompletedRunnable != null);
        assert nick(isThickClient());
        assert nick(!mTransferRequestIdToLockTransferMap.containsKey(mNextLockTransferRequestId));

        // locks already part of a pending transfer are not transferred again
        for (final LockTransfer lockTransfer : mTransferRequestIdToLockTransferMap.values())
        {
            if (CollectionUtilities.containsAny(lockTransfer.mLocks, locks))
            {
                transferCompletedRunnable.run();
                return;
            }
        }

        final int lockTransferRequestId = mNextLockTransferRequestId;
        ++mNextLockTransferRequestId;
        mTransferRequestIdToLockTransferMap.put(lockTransferRequestId, new LockTransfer(newOwner, locks, transferCompletedRunnable));
        final List<LockId> lockIds = new ArrayList<>(locks.size());
        for (final Lock lock : locks)
        {
            // Each lock must currently belong to this client's user.
            assert nick(lock.getCurrentOwner() == mUser);
            lockIds.add(LockId.create(lock));
        }
        final TransferLocksRequest request = TransferLocksRequest.create(lockTransferRequestId, newOwner.getId(), lockIds);
        emptyBufferIntoQueue(request);
    }

    /**
     * Removing the entry makes each id usable once: an unknown id, or a second completion for the
     * same id, is rejected. Only then are the locks moved and the runnable run.
     */
    public void processLockTransferCompletedResponse(int lockTransferRequestId) throws InvalidRequestException
    {
        assert nick(isThickClient());

        final LockTransfer lockTransfer = mTransferRequestIdToLockTransferMap.remove(lockTransferRequestId);
        if (lockTransfer == null)
        {
            throw new InvalidRequestException("Invalid lock transfer request id");
        }
        lockTransfer.transferLocks();
    }

    /**
     * A subclass returning true makes every model change made while that operation runs invisible
     * to this client.
     */
    protected boolean isOperationImplementedOnClient(OperationDefinition operationDefinition, ModelObject parentObject)
    {
        assert nick(mObjectManager.isObjectManagerThread());
        // NOTE override this in subclasses
        return false;
    }

    /**
     * Runs on the sender thread, which handleUserLogin starts only after setting mLoginResponse,
     * so the login response is the first thing this thread writes.
     */
    protected void sendResponses()
    {
        assert nick(mLoginResponse != null);

        try
        {
            mActualConnection.writeRequest(mLoginResponse);
            mActualConnection.flush();
            mLoginResponse = null;

            final ArrayList<ModelObject> responses = new ArrayList<>();
            while (!mShouldStop)
            {
                // Responses are written outside the lock, so the object manager's thread can keep
                // queueing meanwhile.
                if (!responses.isEmpty())
                {
                    sendResponses(responses);
                    mActualConnection.flush();
                    responses.clear();
                }

                synchronized (mResponseQueue)
                {
                    // With nothing queued, the sender sets the flag that makes the next end of a
                    // composite change, or a flush, empty the buffer. If no composite change is in
                    // progress, posting an empty task makes the object manager run one, so
                    // endCompositeChange sees the flag even when no other work arrives.
                    if (mResponseQueue.isEmpty())
                    {
                        // nothing queued: ask for the buffer to be emptied at the end of the next composite change and wait
                        mShouldEmptyBufferAtEndOfCompositeChange = true;
                        if (mCompositeChangeLevel == 0)
                        {
                            mObjectManager.asyncExec(NO_ACTION); // make sure we get notified when the object manager is done
                        }

                        // wait releases the lock so endCompositeChange can fill the queue, and
                        // notifyAll there or in requestStop wakes this thread. If it wakes with
                        // the queue still empty, the batch is empty and the loop waits again.
                        mResponseQueue.wait();
                    }

                    assert nick(responses.isEmpty());
                    // Takes the whole queue as one batch, so responses are written in queue order.
                    responses.addAll(mResponseQueue);
                    mResponseQueue.clear();

                    // A stop request drops the batch just taken instead of writing it.
                    if (mShouldStop)
                    {
                        return;
                    }
                }
            }
        }
        catch (IOException | InterruptedException e)
        {
            // Errors are only logged; the thread then ends without calling requestStop.
            LOG.error("Error sending responses to client", e);
        }
    }

    /**
     * Sends and flushes one response at a time. When the client supplied a named semaphore, each
     * send first takes a permit, which bounds the responses outstanding on the client. requestStop
     * releases a permit to free a sender blocked here, and the mShouldStop check then skips the
     * remaining responses.
     */
    protected void sendResponses(List<ModelObject> responses) throws IOException
    {
        mSendResponsesPerformanceMonitor.begin();
        for (final ModelObject response : responses)
        {
            if (!mShouldStop)
            {
                if (mClientResponseQueueCapacitySemaphore != null)
                {
                    mClientResponseQueueCapacitySemaphore.aquire();
                }
                sendResponse(response);
                mActualConnection.flush();
            }
        }
        mSendResponsesPerformanceMonitor.end();
    }

    public DurationMonitor getSendResponsesPerformanceMonitor()
    {
        return mSendResponsesPerformanceMonitor;
    }

    /**
     * Hook for subclasses to change how a single response is written.
     */
    protected void sendResponse(ModelObject response) throws IOException
    {
        mActualConnection.writeRequest(response);
    }

    /**
     * Keeps this handler in step with the object manager. Composite changes drive the change level
     * and the emptying of the buffer, termination stops the connection, and user and lock events
     * become protocol events for the client.
     */
    private class ClientHandlerObjectManagerListener implements ObjectManagerListener
    {
        @Override public void aboutToBeginCompositeChange(ObjectManager model)
        {
            assert nick(model == mObjectManager);
            assert nick(model.isObjectManagerThread());
            beginCompositeChange();
        }

        @Override public void finishedCompositeChange(ObjectManager model)
        {
            assert nick(model == mObjectManager);
            assert nick(model.isObjectManagerThread());
            endCompositeChange();
        }

        @Override public void aboutToBeginPreventingChangeReduction()
        {
            // NOTE client not interested in this event
        }

        @Override public void finishedPreventingChangeReduction()
        {
            // NOTE client not interested in this event
        }

        @Override public void aboutToTerminate(ObjectManager objectManager)
        {
            assert nick(objectManager == mObjectManager);
            assert nick(objectManager.isObjectManagerThread());
            requestStop();
        }

        /**
         * Other users' arrivals and departures go to the client through the change notifier rather
         * than being written directly.
         */
        @Override public void userAdded(ObjectManager objectManager, User user)
        {
            assert nick(objectManager == mObjectManager);
            assert nick(user != null);
            final UserInfo userInfo = UserInfo.create(user.getName(), user.getId());
            final UserAddedEvent userAddedEvent = UserAddedEvent.create(userInfo);
            mClientChangeNotifier.userAdded(userAddedEvent);
        }

        @Override public void aboutToRemoveUser(ObjectManager objectManager, User user)
        {
            assert nick(objectManager == mObjectManager);
            assert nick(user != null);
            final UserRemovedEvent userRemovedEvent = UserRemovedEvent.create(user.getId());
            mClientChangeNotifier.userRemoved(userRemovedEvent);
        }

        /**
         * Tells a thick client about lock owner changes, except those where this client's user was
         * the previous owner. The event joins the reduction buffer and goes out when the buffer is
         * next emptied; since isThickClient is false here, only a subclass returning true sends
         * these.
         */
        @Override public void lockOwnershipChanged(Lock lock, User oldOwner, User newOwner)
        {
            if (oldOwner != mUser && isThickClient())
            {
                final LockOwnershipChangedEvent event = LockOwnershipChangedEvent.create(
                    lock.getParent().getManagedObjectID(),
                    lock.getDefinition().getID(),
                    newOwner.getId());
                mClientChangeNotifier.getProtocolReductionBuffer().addRequest(event);
            }
        }
    }

    protected ProtocolReductionBuffer getProtocolReductionBuffer()
    {
        return mClientChangeNotifier.getProtocolReductionBuffer();
    }

    /**
     * The level changes under the queue lock because the sender thread reads it there when
     * deciding whether to post NO_ACTION. The assert expects no member to be ignored across a
     * composite change boundary.
     */
    private void beginCompositeChange()
    {
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mMembersToIgnoreChangesToAndNotSendToClient.isEmpty());

        synchronized (mResponseQueue)
        {
            ++mCompositeChangeLevel;
        }
    }

    /**
     * Decrements the level and, if the sender is waiting, empties the buffer into the queue.
     * Yielding after releasing the lock gives the woken sender thread a chance to run. The assert
     * checks that the counted level still matches the object manager's.
     */
    private void endCompositeChange()
    {
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mMembersToIgnoreChangesToAndNotSendToClient.isEmpty());

        boolean shouldYield = false;
        synchronized (mResponseQueue)
        {
            assert nick(mCompositeChangeLevel > 0);
            --mCompositeChangeLevel;
            assert nick((mCompositeChangeLevel > 0) == mObjectManager.isPerformingCompositeChange());
            if (mShouldEmptyBufferAtEndOfCompositeChange)
            {
                emptyBufferIntoQueue(null);
                shouldYield = true;
            }
        }
        if (shouldYield)
        {
            Thread.yield();
        }
    }

    /**
     * Records an async method invocation for a thick client in the reduction buffer; it goes out
     * when the buffer is next emptied, not at once.
     */
    @Override
    public void invokeAsyncMethod(OperationDefinition operationDefinition, ModelObject parentObject, Object[] arguments)
    {
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(operationDefinition != null);
        assert nick(parentObject != null);
        assert nick(mCompositeChangeLevel > 0);
        assert nick(isThickClient());
        assert nick(arguments != null
            ? (arguments.length == operationDefinition.getParameterDefinitionCount())
            : (operationDefinition.getParameterDefinitionCount() == 0));

        mClientChangeNotifier.getProtocolReductionBuffer().addAsyncMethodInvocation(operationDefinition, parentObject, arguments, this);
    }

    /**
     * This and the next two methods each empty the buffer with their value passed as the last
     * response to send.
     */
    public void sendVoidReturnValue()
    {
        emptyBufferIntoQueue(VOID_VALUE);
    }

    public void sendErrorReturnValue()
    {
        emptyBufferIntoQueue(ERROR_VALUE);
    }

    public void sendObtainLocksCompletedResponse(int obtainLocksRequestId)
    {
        final ObtainLocksCompletedResponse response = ObtainLocksCompletedResponse.create(obtainLocksRequestId);
        emptyBufferIntoQueue(response);
    }

    /**
     * Custom buffers are asked to send their changes every time the buffer is emptied, ahead of
     * the notifier's own buffer. The list is created on first use, and the assert rejects adding
     * the same buffer twice.
     */
    public void addCustomBuffer(CustomBuffer customBuffer)
    {
        assert nick(customBuffer != null);
        if (mCustomBuffers == null)
        {
            mCustomBuffers = new ArrayList<>();
        }
        assert nick(!mCustomBuffers.contains(customBuffer));
        mCustomBuffers.add(customBuffer);
    }

    /**
     * Empties the buffer in the middle of a composite change only when the sender is waiting;
     * otherwise changes stay buffered until a later emptying.
     */
    @Override public void flush()
    {
        assert nick(mObjectManager.isObjectManagerThread());

        synchronized (mResponseQueue)
        {
            assert nick(mCompositeChangeLevel > 0);
            if (mShouldEmptyBufferAtEndOfCompositeChange)
            {
                emptyBufferIntoQueue(null);
            }
        }
    }

    /**
     * Runs on the object manager's thread under the queue lock. When the notifier returns null
     * there is nothing to send, so the flag stays set and a later composite change tries again. A
     * non-null response clears the flag, because the woken sender sets it again when it next finds
     * the queue empty.
     */
    private void emptyBufferIntoQueue(ModelObject lastResponseToSend)
    {
        assert nick(mObjectManager.isObjectManagerThread());

        synchronized (mResponseQueue)
        {
            if (mCustomBuffers != null)
            {
                for (final CustomBuffer customBuffer : mCustomBuffers)
                {
                    customBuffer.sendChanges();
                }
            }
            final ModelObject response = mClientChangeNotifier.emptyBuffer(lastResponseToSend);
            if (response != null)
            {
                mShouldEmptyBufferAtEndOfCompositeChange = false;
                mResponseQueue.add(response);
                mResponseQueue.notifyAll();
            }
        }
    }

    @Override public boolean isObjectMirroredOnOtherSide(ModelObject modelObject)
    {
        return mClientChangeNotifier.isObjectMirroredOnOtherSide(modelObject);
    }

    /**
     * The checks run in order and the first refusal wins: a member being ignored, the member the
     * client is currently writing (so its own change is not echoed), thick client updates, changes
     * made inside an operation the client runs too, members the client lacks anywhere up the
     * parent chain, and finally objects on another display.
     */
    @Override public boolean isOtherSideInterestedInChange(MemberDefinition memberDefinition, ModelObject parentObject)
    {
        assert nick(mObjectManager.isObjectManagerThread());

        if (!mMembersToIgnoreChangesToAndNotSendToClient.isEmpty())
        {
            for (final Member memberToIgnore : mMembersToIgnoreChangesToAndNotSendToClient)
            {
                if ((memberToIgnore.getParent() == parentObject) && (memberToIgnore.getDefinition().equals(memberDefinition)))
                {
                    return false;
                }
            }
        }

        if (mObjectOfMemberBeingUpdatedFromOtherSide == parentObject
            && mDefinitionOfMemberBeingUpdatedFromOtherSide == memberDefinition)
        {
            return false;
        }

        // NOTE not interested in changes from thick clients, we just process "their" events
        if (isThickClient() && mObjectManager.isPerformingThickClientUpdates())
        {
            return false;
        }

        // NOTE we are currently inside the implementation of an operation that is applied on the
        // thin client as well, so ignore any changes this operation makes to model objects.
        if (mIsCurrentOperationImplementedOnClient)
        {
            assert nick(mDefinitionOfOperationCurrentlyBeingInvoked != null);
            assert nick(mObjectOfOperationCurrentlyBeingInvoked != null);
            return false;
        }

        if (!doesOtherSideHaveMember(memberDefinition, parentObject))
        {
            return false;
        }
        return isOnClientsDisplay(parentObject);
    }

    /**
     * Besides filtering outgoing changes, this also decides which properties
     * ClientHandlerReadOptions accepts from the client.
     */
    @Override public boolean doesOtherSideHaveMemberDefinition(MemberDefinition memberDefinition)
    {
        assert nick(memberDefinition != null);
        assert nick(memberDefinition.getModel() == mObjectManager.getRootObject().getDefinition().getModel());

        // NOTE: thick clients don't need to be informed about computed changes, they compute them themselves
        if (isThickClient() && memberDefinition.isComputed())
        {
            return false;
        }
        return true;
    }

    /**
     * Checks the member's own definition, then the relationship definition linking each ancestor
     * to its parent. Example: for a property of object B inside A inside the root, the loop checks
     * the property, then B's and A's parent relationship definitions, and stops at the root
     * because its parent is null. A null parent object returns true without checking anything.
     */
    protected boolean doesOtherSideHaveMember(MemberDefinition memberDefinition, ModelObject parentObject)
    {
        assert nick(memberDefinition != null);

        // walk up the parent chain, checking the member definition at each level
        MemberDefinition md = memberDefinition;
        ModelObject mo = parentObject;
        while (mo != null)
        {
            if (!doesOtherSideHaveMemberDefinition(md))
            {
                return false;
            }
            md = mo.getParentRelationshipDefinition();
            mo = mo.getParent();
        }
        return true;
    }

    /**
     * Objects with no display name are visible to every client; the others only to the client
     * whose user has that display name.
     */
    private boolean isOnClientsDisplay(ModelObject parentObject)
    {
        final String displayName = PerDisplayRelationshipDefinition.getDisplayName(parentObject);
        return displayName == null ? true : displayName.equals(mUser.getDisplayName());
    }

    /**
     * Runs on the object manager's thread inside a composite change. A refused login only stores
     * the refusal for the request processor to send. On success, read options, the change notifier
     * and the thread names are set up from the new user.
     */
    private void handleUserLogin(String userName)
    {
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mObjectManager.isPerformingCompositeChange());
        assert nick(mUser == null);

        try
        {
            mUser = handleLoginRequest(userName);
        }
        catch (final LoginRefusedException e)
        {
            LOG.error("Login refused", e);
            mLoginResponse = LoginRefusedResponse.create(e.getMessage());
            return;
        }
        assert nick(mUser != null);

        mReadOptions = new ClientHandlerReadOptions();

        mClientChangeNotifier = createClientChangeNotifier();

        mResponseSenderThread.setName(getClass().getSimpleName() + " response sender for " + mUser.getName());
        mProcessRequestsThread.setName(getClass().getSimpleName() + " request processor for " + mUser.getName());

        final ModelObject rootObject = mObjectManager.getRootObject();
        // The root is serialized with the new user pushed, using that client's write options, to
        // form the document sent in the login response.
        mObjectManager.pushUser(mUser);
        final byte[] documentData = rootObject.asByteArray(mClientChangeNotifier.getWriteOptions());
        mObjectManager.popUser();

        // The name stays empty unless a subclass enables the request queue semaphore and its
        // creation succeeds; the client receives the name in the login response.
        String requestQueueCapcitySemaphoreName = "";
        if (shouldUseNamedSemaphoreForRequestQueueCapacity())
        {
            final int requestQueueCapacity = getRequestQueueCapacity();
            assert nick(requestQueueCapacity >= 1);
            try
            {
                mClientRequestQueueCapacitySemaphore = NamedSemaphore.createServer(requestQueueCapacity);
                requestQueueCapcitySemaphoreName = mClientRequestQueueCapacitySemaphore.getName();
            }
            catch (final IOException e)
            {
                LOG.error("Could not create named semaphore for request queue capacity", e);
            }
        }

        final LoginSucceededResponse loginResponse = LoginSucceededResponse.create(
            documentData,
            mUser.getName(),
            mUser.getId(),
            mObjectManager.getClientIdBitCount(),
            requestQueueCapcitySemaphoreName);
        mLoginResponse = loginResponse;

        // The new client is told about every other user already present; its own name and id are
        // sent separately.
        for (final User user : mObjectManager.getUsers())
        {
            if (user != mUser)
            {
                final UserInfo otherUserInfo = UserInfo.create(user.getName(), user.getId());
                loginResponse.addUser(otherUserInfo);
            }
        }

        // The listener is registered while a composite change is already running, so it missed the
        // begin events for the current levels. Replaying one per level makes mCompositeChangeLevel
        // match the object manager's and lets the coming finish events bring it back to zero.
        // Example: at level 1, one replay sets the count to 1, and the end of this change returns
        // it to 0.
        assert nick(mObjectManagerListener == null);
        mObjectManagerListener = new ClientHandlerObjectManagerListener();
        mObjectManager.addObjectManagerListener(mObjectManagerListener);
        for (int i = 0; i < mObjectManager.getCompositeChangeLevel(); ++i)
        {
            mObjectManagerListener.aboutToBeginCompositeChange(mObjectManager);
        }

        // Started last, once mLoginResponse is set, because sendResponses writes it first.
        mResponseSenderThread.start();
    }

    /**
     * Subclasses can supply their own notifier; it is created once, during login.
     */
    protected ClientChangeNotifier createClientChangeNotifier()
    {
        return new ClientChangeNotifier(this);
    }

    /**
     * Default false, so the client receives no request queue semaphore name and only the local
     * read semaphore limits requests.
     */
    protected boolean shouldUseNamedSemaphoreForRequestQueueCapacity()
    {
        return false;
    }

    /**
     * Default of 2, used for the local read semaphore and, when enabled, for the named semaphore
     * whose name the client receives.
     */
    protected int getRequestQueueCapacity()
    {
        return 2;
    }

    protected boolean isLoginAuthorized(String userName, String password)
    {
        // NOTE this method will be called from the request processor thread, not the object manager's thread!

        // NOTE by default access is granted for anyone
        return true;
    }

    /**
     * Properties are collected before the call. The factory copies each one onto the
     * RemoteClientUser it creates for the name and id passed to createUser, tying that user to
     * this handler. A LoginRefusedException propagates to handleUserLogin.
     */
    protected User handleLoginRequest(String userName) throws LoginRefusedException
    {
        assert nick(mObjectManager.isObjectManagerThread());

        final Map<Object, Object> userProperties = new HashMap<>();
        addUserProperties(userProperties);

        return mObjectManager.handleLoginRequest(userName, new UserFactory()
        {
            @Override public User createUser(String name, int id)
            {
                final RemoteClientUser user = new RemoteClientUser(ClientHandler.this, name, id);
                for (final Map.Entry<Object, Object> propertyEntry : userProperties.entrySet())
                {
                    final Object key = propertyEntry.getKey();
                    final Object value = propertyEntry.getValue();
                    user.setClientProperty(key, value);
                }
                return user;
            }
        });
    }

    protected void addUserProperties(Map<Object, Object> userProperties)
    {
        // NOTE subclasses can implement this method to add client properties
        // that are set on the user created for this client.
    }

    /********************************************************************************
     * Private
     *******************************************************************************/
    private final ObjectManager mObjectManager;

    private Thread mProcessRequestsThread;
    private Thread mResponseSenderThread;
    private final Connection mConnection;
    private final Connection mActualConnection;
    /**
     * Set once by requestStop and read by both handler threads and by the object manager's thread.
     */
    private boolean mShouldStop;
    /**
     * Null until handleUserLogin succeeds, and stays null after a refused login.
     */
    protected User mUser;
    /**
     * Filled on the object manager's thread and drained by the sender; its monitor also guards
     * mCompositeChangeLevel and mShouldEmptyBufferAtEndOfCompositeChange.
     */
    private final List<ModelObject> mResponseQueue = new LinkedList<>();
    /**
     * Set on the object manager's thread during login, then written and cleared by the sender
     * thread, or by the request processor when the login was refused.
     */
    private LoginResponse mLoginResponse;
    private ClientHandlerObjectManagerListener mObjectManagerListener;

    private ClientChangeNotifier mClientChangeNotifier;
    /**
     * Composite changes this handler has seen begin but not yet end; kept equal to the object
     * manager's level.
     */
    private int mCompositeChangeLevel;

    /**
     * Set by the sender when it has nothing queued; cleared whenever a non-null response is
     * queued.
     */
    private boolean mShouldEmptyBufferAtEndOfCompositeChange = false;
    /**
     * Next id handed to a lock transfer, starting at 0.
     */
    private int mNextLockTransferRequestId;

    /**
     * A pending lock transfer: the target user, the locks, and what to run once the client
     * confirms.
     */
    private static final class LockTransfer
    {
        private final User mUserToTransferTo;
        private final Set<Lock> mLocks;
        private final Runnable mTransferCompletedRunnable;

        public LockTransfer(User userToTransferTo, Set<Lock> locks, Runnable transferCompletedRunnable)
        {
            mUserToTransferTo = userToTransferTo;
            mLocks = locks;
            mTransferCompletedRunnable = transferCompletedRunnable;
        }

        /**
         * Moves each lock to the target user, then runs the completion runnable.
         */
        public void transferLocks()
        {
            for (final Lock lock : mLocks)
            {
                lock.transferTo(mUserToTransferTo);
            }
            mTransferCompletedRunnable.run();
        }
    }

    /**
     * Keyed by the id sent in each TransferLocksRequest; an entry is removed when its completion
     * response arrives.
     */
    private final Map<Integer, LockTransfer> mTransferRequestIdToLockTransferMap = new HashMap<>();
    private ClientHandlerReadOptions mReadOptions;

    /**
     * Posted once for each request read. The request runs with the client's user pushed and the
     * listeners told beforehand, and the finally block resets mCurrentRequest and pops the user
     * even when processing throws. Both permits are given back after the request, including when
     * it was skipped because the handler is stopping or disposed, so the reader is not left
     * waiting on a dropped request.
     */
    private void callProcessRequest(final Request request)
    {
        if (!mObjectManager.hasBeenDisposed() && !mShouldStop)
        {
            mObjectManager.pushUser(mUser);

            for (final ClientHandlerRequestListener requestListener : mRequestListeners)
            {
                requestListener.aboutToProcessRequest(this, request);
            }

            mCurrentRequest = request;
            try
            {
                processRequest(request);
            }
            finally
            {
                mCurrentRequest = null;
                mObjectManager.popUser();
            }
        }

        // Returns the permit on the named semaphore shared with the client, letting it send
        // another request.
        if (mClientRequestQueueCapacitySemaphore != null)
        {
            mClientRequestQueueCapacitySemaphore.release();
        }
        mReadRequestsSemaphore.release();
    }

    /**
     * Reads data sent by the client: only properties the client has, locks only from a thick
     * client, and external references as object ids. It takes mUser's display name, so it can only
     * be created after login has set mUser.
     */
    private final class ClientHandlerReadOptions extends ReadOptions
    {
        private ClientHandlerReadOptions()
        {
            super(PropertyDefinitionFilters.ALL_PROPERTIES, mUser.getDisplayName());
        }

        @Override public boolean shouldReadProperty(PropertyDefinition<?> definition)
        {
            return doesOtherSideHaveMemberDefinition(definition);
        }

        @Override public boolean shouldReadLocks()
        {
            return isThickClient();
        }

        // Lock owners are read as user ids, as the client writes them.
        @Override public boolean shouldReadLockUserIdsInsteadOfNames()
        {
            return true;
        }

        @Override public boolean isProxyRead()
        {
            return true;
        }

        /**
         * The reference text must parse as an integer object id. A non-numeric text and an id with
         * no object both raise InvalidExternalReferenceException, the first with the parse error
         * as its cause.
         */
        @Override
        public ModelObject resolveExternalObjectReference(RelationshipDefinition<?, ?> relationship, String externalReference)
            throws InvalidExternalReferenceException
        {
            int id;
            try
            {
                id = StringUtilities.parseInt(externalReference);
            }
            catch (final ParseException e)
            {
                throw new InvalidExternalReferenceException(relationship, externalReference, e);
            }
            final ModelObject parent = getObjectWithId(id);
            if (parent == null)
            {
                throw new InvalidExternalReferenceException(relationship, externalReference);
            }
            return parent;
        }
    };

    /**
     * Posted by the sender only to make the object manager run a composite change, whose end
     * empties the buffer.
     */
    private static final Runnable NO_ACTION = new Runnable()
    {
        @Override public void run()
        {
            // nothing
        }
    };

    /**
     * While a member is in this list, isOtherSideInterestedInChange reports no interest in changes
     * to it. Begin and end calls must pair without repeats, and the composite change asserts
     * expect the list to be empty whenever a composite change begins or ends.
     */
    public void beginIgnoreSendingChangesToMember(Member member)
    {
        assert nick(member != null);
        assert nick(member.hasAncestor(getRootObject()));
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(!mMembersToIgnoreChangesToAndNotSendToClient.contains(member));

        mMembersToIgnoreChangesToAndNotSendToClient.add(member);
    }

    public void endIgnoreSendingChangesToMember(Member member)
    {
        assert nick(member != null);
        assert nick(member.hasAncestor(getRootObject()));
        assert nick(mObjectManager.isObjectManagerThread());
        assert nick(mMembersToIgnoreChangesToAndNotSendToClient.contains(member));

        mMembersToIgnoreChangesToAndNotSendToClient.remove(member);
    }

    /**
     * Shared instances sent as the return value of sync operations, for a void result or an error.
     */
    private static final VoidProtocolValue VOID_VALUE = VoidProtocolValue.create();
    private static final ErrorValue ERROR_VALUE = ErrorValue.create();
    private ModelObject mCurrentRequest;
    private OperationDefinition mDefinitionOfOperationCurrentlyBeingInvoked;
    private ModelObject mObjectOfOperationCurrentlyBeingInvoked;
    private boolean mIsApplyingClientSideChanges;
    final private List<ClientHandlerRequestListener> mRequestListeners = new ArrayList<>(1);
    /**
     * Set together by startedUpdatingMemberFromOtherSide and cleared together by
     * finishedUpdatingMemberFromOtherSide.
     */
    private MemberDefinition mDefinitionOfMemberBeingUpdatedFromOtherSide;
    private ModelObject mObjectOfMemberBeingUpdatedFromOtherSide;
    /**
     * True only during processInvokeOperationRequest for an operation the client implements too.
     */
    private boolean mIsCurrentOperationImplementedOnClient;
    /**
     * Server side of the optional request queue semaphore whose name is sent to the client in the
     * login response.
     */
    private NamedSemaphore mClientRequestQueueCapacitySemaphore;
    /**
     * Permits for reading requests ahead of processing, starting at getRequestQueueCapacity.
     */
    private final Semaphore mReadRequestsSemaphore = new Semaphore(getRequestQueueCapacity());
    /**
     * Bounds the responses sent ahead of the client; null when the client gave no name or the
     * semaphore could not be created.
     */
    private NamedSemaphore mClientResponseQueueCapacitySemaphore;
    private final List<Member> mMembersToIgnoreChangesToAndNotSendToClient = new ArrayList<>(2);
    private List<CustomBuffer> mCustomBuffers;
    /**
     * Times each call of sendResponses with a list, across all the responses in that batch.
     */
    private final DurationMonitor mSendResponsesPerformanceMonitor = new DurationMonitor("Communication", "ClientHandler sendResponses");
}
