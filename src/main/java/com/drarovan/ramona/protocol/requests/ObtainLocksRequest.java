/*
 * Client request asking the server to lock a list of object members for that client. On the
 * server, applyToServer turns each LockId into the actual Lock object and asks the user to obtain
 * them all. It also passes a callback that, when run, sends a completion response carrying the
 * same request id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.server.ClientHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Request to lock the given objects for a particular client.
 */
public class ObtainLocksRequest extends ObtainLocksRequestBase implements IObtainLocksRequest { 
  /**
   * requestId becomes the obtain_locks_request_id that the completion response sends back.
   */
  public static ObtainLocksRequest create(final int requestId, final List<? extends LockId> locksToObtain) {
    final ObtainLocksRequest object = new ObtainLocksRequest();
    object.initObtainLocksRequest(requestId, locksToObtain);
    object.afterConstruction();
    
    assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
    
    return object;
  }
  
  protected ObtainLocksRequest() {
    // Used by create and by ObtainLocksRequestClass.
  }
  
  protected final void initObtainLocksRequest(final int requestId, final List<? extends LockId> locksToObtain) {
    super.initServerSideRequest();
    initObtainLocksRequestProperties(requestId, locksToObtain);
  }
  
  @Override
  public void applyToServer(final ClientHandler clientHandler) throws InvalidRequestException {
    // Each LockId names an object by id and a member of it by lock id. The member is cast to Lock,
    // and the set keeps each Lock once even if it is listed twice.
    final Set<Lock> locksToObtain = new HashSet<>(mLocksToObtain.size());
    for (final LockId lockIdToObtain : mLocksToObtain) {
      final ModelObject object = clientHandler.getObjectWithId(lockIdToObtain.getObjectId()); 
      final Lock lock = (Lock) object.getMember(lockIdToObtain.getLockId());
      locksToObtain.add(lock);
    }
    
    final Runnable requestLocksCompletedRunnable = new Runnable() {
      @Override
	public void run() {
        clientHandler.sendObtainLocksCompletedResponse(mObtainLocksRequestId);
      }
    };
    
    clientHandler.getUser().requestLocks(locksToObtain, requestLocksCompletedRunnable);
  }
}
