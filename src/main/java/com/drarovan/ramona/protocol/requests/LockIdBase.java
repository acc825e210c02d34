package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class LockIdBase, root class of the LockId inheritance hierarchy<br/>
 *
 */
public abstract class LockIdBase extends ModelObject
                                 implements ILockIdBase
{
   /**
    * Default constructor<br/>
    */
   protected LockIdBase() {
      super();
   }
   
   /**
    * Initializes the properties of this element<br/>
    */
   protected final void initLockIdProperties(int objectId, int lockId) {
      mObjectId = objectId; 
      mLockId = lockId; 
   }
   
   /**
    * Returns a clone of this LockId<br/>
    */
   @Override
   public LockId clone() {
      // The cast throws ClassCastException for any subclass of LockIdBase that is not a LockId.
      return new ObjectCloner().cloneObject((LockId) this);
   }
   
   /**
    * Returns the class definition<br/>
    */
   @Override
   public LockIdClass<? extends LockId> getDefinition() {
      return LockIdClass.CLASS_DEFINITION;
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
   
}
