package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class InsertItemFromDataChangeRequestBase extends InsertItemChangeRequest implements IInsertItemFromDataChangeRequestBase {
   
   protected InsertItemFromDataChangeRequestBase() {
      // use create to construct instances from other classes
   }
   
   protected final void initInsertItemFromDataChangeRequestProperties(final byte[] objectData) {
      // Stores the caller's array itself, not a copy, so later changes to that array show in this
      // request.
      mObjectData = objectData;
   }
   
   /**
    * Clones this object and returns the clone.
    * 
    * @return A clone of this object.
    */
   public InsertItemFromDataChangeRequest clone() {
      // Any concrete subclass other than InsertItemFromDataChangeRequest fails this cast with
      // ClassCastException.
      return new ObjectCloner().cloneObject((InsertItemFromDataChangeRequest) this);
   }
   
   public InsertItemFromDataChangeRequestClass<? extends InsertItemFromDataChangeRequest> getDefinition() {
      return InsertItemFromDataChangeRequestClass.CLASS_DEFINITION;
      
   }
   
   protected ByteArrayAttribute getObjectDataAttribute() {
      assert checkIsObjectManagerThread();
      // Returns a new wrapper on each call.
      return new ByteArrayAttribute(this, getDefinition().getObjectDataAttributeDefinition());
      
   }
   
   /**
    * @return The value of the object data attribute.
    */
   @Override
   public byte[] getObjectData() {
      return mObjectData;
      
   }
   
   protected byte[] mObjectData = null;
   
}
