package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class LockOwnershipChangedEventBase, root class of the LockOwnershipChangedEvent inheritance hierarchy<br/>
 *
 */
public abstract class LockOwnershipChangedEventBase extends ClientSideRequest
                                 implements ILockOwnershipChangedEventBase
{
   /**
    * Default constructor<br/>
    */
   protected LockOwnershipChangedEventBase() {
      super();
   }
   
   /**
    * Initializes the properties of this element<br/>
    */
   protected final void initLockOwnershipChangedEventProperties(int objectId, int lockId, int newOwnerUserId) {
      // Stores the ids as given, with no zero or range check.
      mObjectId = objectId; 
      mLockId = lockId; 
      mNewOwnerUserId = newOwnerUserId; 
   }
   
   /**
    * Returns a clone of this LockOwnershipChangedEvent<br/>
    */
   @Override
   public LockOwnershipChangedEvent clone() {
      // The cast throws ClassCastException for any subclass of LockOwnershipChangedEventBase that
      // is not a LockOwnershipChangedEvent.
      return new ObjectCloner().cloneObject((LockOwnershipChangedEvent) this);
   }
   
   /**
    * Returns the class definition<br/>
    */
   @Override
   public LockOwnershipChangedEventClass<? extends LockOwnershipChangedEvent> getDefinition() {
      return LockOwnershipChangedEventClass.CLASS_DEFINITION;
   }
   
   // Implementation of the property: ObjectId
   /**
    * Returns the read-only attribute of the ObjectId property<br/>
    */
   protected Int32Attribute getObjectIdAttribute() {
      // Asserts that the caller is on the object manager thread. A new attribute wrapper is built
      // on every call.
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this, getDefinition().getObjectIdAttributeDefinition());
   }

   /**
    * Returns the value of the ObjectId property<br/>
    */
   @Override
   public int getObjectId() {
      return mObjectId;
   }
   
   /**
     * ObjectId slot<br/>
     */
   protected int mObjectId = 0;
   
   // Implementation of the property: LockId
   /**
    * Returns the read-only attribute of the LockId property<br/>
    */
   protected Int32Attribute getLockIdAttribute() {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this, getDefinition().getLockIdAttributeDefinition());
   }

   /**
    * Returns the value of the LockId property<br/>
    */
   @Override
   public int getLockId() {
      return mLockId;
   }
   
   /**
     * LockId slot<br/>
     */
   protected int mLockId = 0;
   
   // Implementation of the property: NewOwnerUserId
   /**
    * Returns the read-only attribute of the NewOwnerUserId property<br/>
    */
   protected Int32Attribute getNewOwnerUserIdAttribute() {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this, getDefinition().getNewOwnerUserIdAttributeDefinition());
   }

   /**
    * Returns the value of the NewOwnerUserId property<br/>
    */
   @Override
   public int getNewOwnerUserId() {
      return mNewOwnerUserId;
   }
   
   /**
     * NewOwnerUserId slot<br/>
     */
   protected int mNewOwnerUserId = 0;
   
}
