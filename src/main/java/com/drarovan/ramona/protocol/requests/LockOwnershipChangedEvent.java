/*
 * Carries a change of lock owner to the client. create builds the event from an object ID, a lock
 * member ID and the new owner's user ID. applyToClient then replays that change against the
 * client's object model. create calls init first, then afterConstruction, then checks the
 * invariant under assert, so the client-side request base is set up before the three properties
 * are stored.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * Class LockOwnershipChangedEvent<br/>
 * 
 */
public class LockOwnershipChangedEvent extends LockOwnershipChangedEventBase
                    implements ILockOwnershipChangedEvent
{
   /**
    * Factory method to create a new LockOwnershipChangedEvent with the given properties<br/>
    */
   public static LockOwnershipChangedEvent create(int objectId, int lockId, int newOwnerUserId) {
      LockOwnershipChangedEvent result = new LockOwnershipChangedEvent();
      result.initLockOwnershipChangedEvent(objectId, lockId, newOwnerUserId);
      result.afterConstruction();
      assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
      return result;
   } 
   
   /**
    * Default constructor<br/>
    */
   protected LockOwnershipChangedEvent() {
      super();
   }
   
   /**
    * Initializes a new LockOwnershipChangedEvent<br/>
    */
   protected final void initLockOwnershipChangedEvent(int objectId, int lockId, int newOwnerUserId) {
      super.initClientSideRequest();
      initLockOwnershipChangedEventProperties(objectId, lockId, newOwnerUserId);
   }
   
   /**
    * Transfers the lock of the given object to its new owner on the client<br/>
    */
   @Override
   public void applyToClient(Client client)
      throws InvalidRequestException
   {
      // The lock is found in two steps: first the parent object by mObjectId, then its member
      // mLockId. The cast throws ClassCastException if that member is not a Lock. The new owner is
      // looked up separately through the client's object manager.
      ModelObject parent = client.getObjectWithId(mObjectId);
      Lock lockToTransfer = (Lock) parent.getMember(mLockId);
      User newOwner = client.getObjectManager().getUserWithId(mNewOwnerUserId);
      lockToTransfer.transferTo(newOwner);
   }
}
