package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.Lock;

/**
 * Class LockId<br/>
 * 
 */
public class LockId extends LockIdBase
                    implements ILockId
{
   /**
    * Factory method to create a new LockId with the given properties<br/>
    */
   public static LockId create(int objectId, int lockId) {
      LockId result = new LockId();
      result.initLockId(objectId, lockId);
      result.afterConstruction();
      assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
      return result;
   } 
   
   /**
    * Factory method to create a new LockId from an existing lock<br/>
    */
   public static LockId create(Lock lock) {
      // Keys the lock by its parent's managed object id and its definition id. Both must be
      // non-zero to pass the asserts in initLockId.
      return create(lock.getParent().getManagedObjectID(), lock.getDefinition().getID());
   }
   
   /**
    * Default constructor<br/>
    */
   protected LockId() {
      super();
   }
   
   /**
    * Checks the initialization parameters and creates a new LockId<br/>
    */
   protected final void initLockId(int objectId, int lockId) {
      // Zero ids are rejected only when assertions are enabled. Otherwise they are stored as
      // given.
      assert RamonaClientServerJavaProject.nick(objectId != 0);
      assert RamonaClientServerJavaProject.nick(lockId != 0);
      initLockIdProperties(objectId, lockId);
   }
}
